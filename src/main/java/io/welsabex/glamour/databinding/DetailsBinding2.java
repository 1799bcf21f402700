/*
 * Abstract base for a details layout binding that keeps the action button and description text
 * passed to its constructor. It also has two nullable protected slots, a
 * DetailViewModel.RegisterViewModel state and a DetailsViewModel, for binding logic to read.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;

public abstract class DetailsBinding2 extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final TextView descriptionText;

    @Nullable
    protected DetailViewModel.RegisterViewModel detailsState;

    @Nullable
    protected DetailsViewModel detailsViewModel;

    /**
     * The base receives the component, root and local field count unchanged, then both views are
     * stored once and never reassigned.
     */
    protected DetailsBinding2(Object bindingComponent, View root, int localFieldCount, MaterialButton actionButton, TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
    }
}
