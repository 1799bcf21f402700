/*
 * Holds the views of a shop detail layout for subclasses that bind them. These are the name,
 * address, distance, opening, phone and website texts, a logo, a button, a divider, a guideline
 * and a list of other locations. Two view models can be attached through the abstract setters, one
 * of the list type and one of the details type. Both are kept in protected fields.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.welsabex.glamour.feature.shopfinder.vm.ShopDetailsViewModel;
import io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel;

public abstract class ShopFinderBinding2 extends ViewDataBinding {
    public final Button button;

    public final View divider;

    public final Guideline guideline;

    public final ImageView logoImage;

    public final TextView addressText;

    public final TextView distanceText;

    public final TextView openingText;

    public final TextView phoneText;

    /**
     * Each view model has its own setter below; both fields stay null until a subclass sets them.
     */
    protected ShopFinderViewModel listViewModel;
    protected ShopDetailsViewModel mapViewModel;

    public final TextView nameText;

    public final RecyclerView listOtherLocations;

    public final ConstraintLayout rootLayout;

    public final TextView websiteText;

    /**
     * root is the ConstraintLayout passed in and is stored as rootLayout, separate from _root; the
     * shopList argument is stored as listOtherLocations.
     */
    protected ShopFinderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout root, Button button, View divider, Guideline guideline,
            ImageView logoImage, RecyclerView shopList, TextView nameText, TextView addressText, TextView distanceText,
            TextView openingText, TextView phoneText, TextView websiteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.button = button;
        this.divider = divider;
        this.guideline = guideline;
        this.logoImage = logoImage;
        this.listOtherLocations = shopList;
        this.nameText = nameText;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.openingText = openingText;
        this.phoneText = phoneText;
        this.websiteText = websiteText;

    }

    public abstract void setListViewModel(ShopFinderViewModel viewModel);

        public abstract void setMapViewModel(ShopDetailsViewModel viewModel);
}
