/*
 * Holds typed references to the views of the lost-purchase dialog layout and creates them by
 * inflating that layout through the data binding runtime. The runtime chooses the concrete
 * subclass, and callers take an instance from inflate and then reach the two buttons, the two
 * texts and the three guidelines through the public fields.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

public abstract class DialogPurchaseLostBinding extends ViewDataBinding {

    public final MaterialButton confirmButton;
    public final Guideline startGuideline;
    public final Guideline centerGuideline;
    public final Guideline endGuideline;
    public final TextView titleText;
    public final MaterialButton dismissButton;
    public final TextView messageText;

    /**
     * Called by the runtime-chosen subclass with views it has already located; each argument is
     * stored as given, so the fields point at views inside the inflated root.
     */
    protected DialogPurchaseLostBinding(Object component, View view, int fieldId, MaterialButton confirmButton2, Guideline startGuideline2, Guideline centerGuideline2, Guideline endGuideline2, TextView titleText2, MaterialButton dismissButton2, TextView messageText2) {
        super(component, view, fieldId);
        this.confirmButton = confirmButton2;
        this.startGuideline = startGuideline2;
        this.centerGuideline = centerGuideline2;
        this.endGuideline = endGuideline2;
        this.titleText = titleText2;
        this.dismissButton = dismissButton2;
        this.messageText = messageText2;
    }

    /**
     * Same as the four-argument form, with the app's default binding component; z is the usual
     * attach-to-parent flag and is passed on to the inflater.
     */
    public static DialogPurchaseLostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPurchaseLostBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // inflateInternal builds the binding for R.layout.dialog_purchase_lost, and the result is
        // cast to this abstract type.
        return (DialogPurchaseLostBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_purchase_lost, viewGroup, z, obj);
    }
}
