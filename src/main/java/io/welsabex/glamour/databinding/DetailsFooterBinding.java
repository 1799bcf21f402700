/*
 * Declares the views and bound variables of the details footer layout. The constructor receives
 * four views from a subclass and keeps them as public fields, while the card and details view
 * models are protected fields for subclasses to fill.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;

public abstract class DetailsFooterBinding extends ViewDataBinding {
    public final MaterialButton activateButton;
    public final MaterialButton purchaseButton;
    public final TextView nameText;
    public final TextView statusText;
    protected DetailViewModel.CardViewModel cardViewModel;
    protected DetailsViewModel viewModel;

    /**
     * Arguments alternate text and button: the first text view becomes nameText, the first button
     * activateButton, the second text view statusText and the second button purchaseButton.
     */
    protected DetailsFooterBinding(Object obj, View view, int i, TextView textView, MaterialButton materialButton, TextView textView2, MaterialButton materialButton2) {
        super(obj, view, i);
        this.nameText = textView;
        this.activateButton = materialButton;
        this.statusText = textView2;
        this.purchaseButton = materialButton2;
    }
}
