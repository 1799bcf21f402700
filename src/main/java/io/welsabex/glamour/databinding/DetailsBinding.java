/*
 * Abstract data-binding base for a details layout. It exposes a barrier, two image views and three
 * text views as public final fields, and keeps protected slots for a product-teaser view model and
 * a DetailsViewModel for subclasses to fill.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.ProductTeaserViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;

public abstract class DetailsBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final ImageView icon;

    public final ImageView image;

    public final TextView titleText;

    public final TextView subtitleText;
    public final TextView bodyText;

    protected ProductTeaserViewModel infoViewModel;

    protected DetailsViewModel viewModel;

    /**
     * The i argument goes straight to ViewDataBinding as its count of observable local fields. The
     * six views are stored in parameter order, so a subclass must pass barrier, icon, image,
     * title, subtitle and body in that sequence.
     */
    protected DetailsBinding(Object obj, View view, int i, Barrier barrier2, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.barrier = barrier2;
        this.icon = imageView;
        this.image = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.bodyText = textView3;
    }
}
