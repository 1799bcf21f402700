/*
 * Abstract data-binding base for a detail header layout: it holds final references to a barrier,
 * two image views and two text views, plus two protected variable slots (a deal-teaser state and a
 * details view model) that a concrete subclass fills and binds. The constructor only forwards the
 * binding component, root and local field count to ViewDataBinding and stores the views.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;

public abstract class DetailsHeaderBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final ImageView headerImage;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView subtitleText;
    protected DetailViewModel.DealTeaserViewModel headerState;
    protected DetailsViewModel detailsViewModel;

    protected DetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, ImageView headerImage, ImageView logoImage, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.headerImage = headerImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
