/*
 * Exposes the views of the fragment_shopping_card layout: the card container, a close button, and
 * four included bindings for the active, inactive, loading and error card states. It holds two
 * bindable variables, the pager state as a Result of ShoppingCardItem and the
 * ShoppingCardViewModel. They have plain getters and abstract setters that a subclass implements
 * to mark them dirty and rebind. The static inflate methods build the binding from the layout
 * resource, and the three-argument form uses DataBindingUtil's default component.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;
import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardItem;
import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardViewModel;

public abstract class FragmentShoppingCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageButton closeButton;

  /**
   * The four included bindings are declared nullable and are stored exactly as the subclass passes
   * them.
   */
  @Nullable
  public final ShoppingCardBinding activeCard;

  @Nullable
  public final ShoppingCardItemBinding errorCard;

  @Nullable
  public final ShoppingCardLayoutBinding inactiveCard;

  @Nullable
  public final ProgressBarBinding loadingCard;

  /**
   * Returned by getPagerState; setPagerState in a subclass is the path that also schedules a
   * rebind.
   */
  @Bindable
  protected Result<ShoppingCardItem> mPagerState;

  @Bindable
  protected ShoppingCardViewModel mCardViewModel;

  protected FragmentShoppingCardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout cardLayout, @NonNull ImageButton closeButton,
      @Nullable ShoppingCardBinding activeCard, @Nullable ShoppingCardItemBinding errorCard,
      @Nullable ShoppingCardLayoutBinding inactiveCard,
      @Nullable ProgressBarBinding loadingCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.closeButton = closeButton;
    this.activeCard = activeCard;
    this.errorCard = errorCard;
    this.inactiveCard = inactiveCard;
    this.loadingCard = loadingCard;
  }

  @Nullable
  public Result<ShoppingCardItem> getPagerState() {
    return mPagerState;
  }

  public abstract void setPagerState(@Nullable Result<ShoppingCardItem> pagerState);

  @Nullable
  public ShoppingCardViewModel getCardViewModel() {
    return mCardViewModel;
  }

  public abstract void setCardViewModel(@Nullable ShoppingCardViewModel cardViewModel);

  @NonNull
  public static FragmentShoppingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shopping_card, root, attachToRoot, component);
  }
}
