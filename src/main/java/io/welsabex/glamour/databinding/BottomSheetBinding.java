/*
 * Holds references to the views of a bottom sheet layout: a favorite button, a close button, two
 * guidelines, an icon, and title and subtitle text. The class is abstract, so a subclass passes in
 * the concrete views through the protected constructor and does the actual binding.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BottomSheetBinding extends ViewDataBinding {

    public final MaterialButton favoriteButton;
    public final ImageButton closeButton;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then stores
     * each view. The fields are final, so these view references cannot change after construction.
     */
    protected BottomSheetBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton favoriteButton, ImageButton closeButton, Guideline startGuideline, Guideline endGuideline, ImageView icon, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.favoriteButton = favoriteButton;
        this.closeButton = closeButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
