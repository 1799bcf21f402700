/*
 * Abstract binding for a card row that exposes an image, a message and a MaterialButton, and keeps
 * a ShoppingCardViewModel in mViewModel for a subclass's setViewModel to store and bind.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardViewModel;

public abstract class ShoppingCardItemBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final ImageView image;

  public final TextView message;

  protected ShoppingCardViewModel mViewModel;

  /**
   * Parameters come in the order image, actionButton, message, which differs from the field order,
   * so subclasses must pass the views in this order.
   */
  protected ShoppingCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, MaterialButton actionButton, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.actionButton = actionButton;
    this.message = message;
  }

  public abstract void setViewModel(ShoppingCardViewModel viewModel);
}
