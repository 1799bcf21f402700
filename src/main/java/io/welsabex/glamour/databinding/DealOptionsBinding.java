/*
 * Holds the views of an option row, namely a barrier, a check box, an image and three texts, for
 * subclasses that do the binding. The checked and expanded flags live in protected fields.
 * Subclasses implement their setters, and the getters return whatever was last stored, null before
 * any set. The option state and the view model are also protected fields for subclasses to fill.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;

public abstract class DealOptionsBinding extends ViewDataBinding {
    protected Boolean checked;
    protected DetailViewModel.ProductInfoViewModel optionState;
    protected Boolean expanded;
    public final Barrier barrier;

    public final CheckBox checkBox;

    public final ImageView imageView;

    public final TextView priceText;

    public final TextView subtitleText;

    public final TextView titleText;

    protected DetailsViewModel viewModel;

    protected DealOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, CheckBox checkBox, ImageView imageView, TextView titleText,
            TextView subtitleText, TextView priceText) {
        // _localFieldCount tells ViewDataBinding how many observed fields to track; the views are
        // stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    public abstract void setChecked(Boolean bool);
    public abstract void setExpanded(Boolean bool);

    public Boolean getChecked() { return checked; }
    public Boolean getExpanded() { return expanded; }
}
