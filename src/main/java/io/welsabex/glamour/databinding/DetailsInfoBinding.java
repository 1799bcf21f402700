/*
 * Holds the views of a detail info row, namely a barrier, an image, a title and a subtitle, for
 * subclasses that bind them. The teaser state and the view model are protected fields that those
 * subclasses set and read.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;

public abstract class DetailsInfoBinding extends ViewDataBinding {
    protected DetailViewModel.ArticleTeaserViewModel detailsState;
    public final Barrier barrier;

    public final ImageView imageView;

    public final TextView titleText;

    public final TextView subtitleText;

    protected DetailsViewModel viewModel;

    protected DetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, ImageView imageView, TextView titleText, TextView subtitleText) {
        // Stores the views as given; nothing is bound here.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
