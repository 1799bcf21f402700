/*
 * Declares the views of the fill-in-address dialog layout and its ClickableViewModel variable, and
 * inflates that layout through the data binding library. The library returns a concrete subclass,
 * which receives the views through the constructor and implements setViewModel. getViewModel
 * returns whatever that subclass last stored.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.feed.vm.ClickableViewModel;

public abstract class DialogFillInAddressBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final ImageButton closeButton;
    public final Guideline contentGuideline;
    public final Guideline bottomGuideline;
    public final ImageView iconView;
    public final TextView messageView;
    public final TextView titleView;
    public final Guideline topGuideline;
    protected ClickableViewModel viewModel;

    public abstract void setViewModel(ClickableViewModel viewModel);

    public ClickableViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The three guidelines arrive in the order top, content, bottom; the two text views arrive
     * title first, then message.
     */
    protected DialogFillInAddressBinding(Object obj, View view, int i, Button button, ImageButton buttonImageButton, Guideline guideline, Guideline guideline2, Guideline guideline3, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.cancelButton = button;
        this.closeButton = buttonImageButton;
        this.topGuideline = guideline;
        this.contentGuideline = guideline2;
        this.bottomGuideline = guideline3;
        this.iconView = imageView;
        this.titleView = textView;
        this.messageView = textView2;
    }

    public static DialogFillInAddressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Delegates with the app-wide default binding component; the four-argument overload is
        // deprecated and takes the component explicitly.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFillInAddressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The boolean is passed through as the attach-to-parent flag for the inflated
        // dialog_fill_in_address layout.
        return (DialogFillInAddressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_fill_in_address, viewGroup, z, obj);
    }
}
