/*
 * Abstract binding for a details action area with one MaterialButton. It carries two protected
 * variables: a DetailsViewModel and the CardViewModel nested in DetailViewModel.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DetailsActionsBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  protected io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel detailsViewModel;

  protected io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.CardViewModel sharedViewModel;

  protected DetailsActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }
}
