/*
 * Abstract binding for one deal item with a title, price, subtitle, image and container frame. It
 * also carries a DealsCallback and a deal view model in protected fields, which the subclass that
 * binds them to the views reads.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.deals.deals_tab.deals.DealsCallback;
import io.welsabex.glamour.feature.deals.vm.DealViewItem;

public abstract class DealsTabItemBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView image;
    public final TextView priceView;
    public final TextView subtitleView;
    public final FrameLayout container;

    protected DealsTabItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, ImageView image, TextView priceView, TextView subtitleView, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.image = image;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.container = container;
    }

    /**
     * Both fields start as null, so any binding pass that runs before they are assigned sees no
     * callback and no view model.
     */
    protected DealsCallback adapter = null;
    protected DealViewItem.DealViewModel viewModel = null;

}
