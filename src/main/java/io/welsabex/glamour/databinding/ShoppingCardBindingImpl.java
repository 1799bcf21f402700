/*
 * Implements the shopping card fragment binding. It shows at most one of four included card
 * layouts, chosen by the pager state's Result type and, on success, by the item's granted flag,
 * and it hands the item and the ShoppingCardViewModel to the included bindings. setPagerState,
 * setCardViewModel, invalidateAll and changes reported by the includes each set a bit in
 * dirtyFlags and request a rebind. executeBindings reads and clears the mask, derives visibility
 * flags, updates only what its bits cover, then runs all four includes. Lifecycle owner,
 * invalidation and pending checks are forwarded to each include.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.lanvevio.android.R;
import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardItem;
import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardViewModel;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class ShoppingCardBindingImpl extends FragmentShoppingCardBinding {
  /**
   * Six slots; the root, slot 0, contains four includes placed in slots 1 to 4 in the order
   * active, inactive, loading, error.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

  static {
    sIncludes.setIncludes(0, new String[] {"layout_shopping_card_active", "layout_shopping_card_inactive", "layout_shopping_card_loading", "layout_shopping_card_error"}, new int[] {1, 2, 3, 4}, new int[] {R.layout.layout_shopping_card_active, R.layout.layout_shopping_card_inactive, R.layout.layout_shopping_card_loading, R.layout.layout_shopping_card_error});
  }

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The close button is found by id and goes to slot 5.
    sViewsWithIds.put(R.id.btn_close, 5);
  }

  /**
   * Bits: 0x1 to 0x8 mark a change in the loading, inactive, active or error include; 0x10 means
   * the card view model was set, 0x20 the pager state was set, 0x40 a full invalidation. 0x80 to
   * 0x400 are added only inside executeBindings to mark the success and non-success branches.
   */
  private long dirtyFlags = -1L;

  public ShoppingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ShoppingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four observed local fields, one per included binding, matching ids 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4
        , (ConstraintLayout) bindings[0]
        , (ImageButton) bindings[5]
        , (ShoppingCardBinding) bindings[1]
        , (ShoppingCardItemBinding) bindings[4]
        , (ShoppingCardLayoutBinding) bindings[2]
        , (ProgressBarBinding) bindings[3]
        );
    this.cardLayout.setTag(null);
    // Each include is registered as a child binding of this one.
    setContainedBinding(this.activeCard);
    setContainedBinding(this.errorCard);
    setContainedBinding(this.inactiveCard);
    setContainedBinding(this.loadingCard);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending if this binding's own bits are set or any of the four includes still has unbound
    // changes.
    if (activeCard.hasPendingBindings()) {
        return true;
    }
    if (inactiveCard.hasPendingBindings()) {
        return true;
    }
    if (loadingCard.hasPendingBindings()) {
        return true;
    }
    if (errorCard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns 0x40, which passes both the 0x60 pager mask and the 0x50 view model mask, so the
        // next pass recomputes everything.
        dirtyFlags = 0x40L;
    }
    activeCard.invalidateAll();
    inactiveCard.invalidateAll();
    loadingCard.invalidateAll();
    errorCard.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local fields 0 to 3 are the loading, inactive, active and error includes, and each handler
    // marks only its own bit for fieldId 0. Those bits (0x1 to 0x8) match none of the masks that
    // executeBindings tests, so such a change only leads to a pass that re-runs the includes.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingCard((io.welsabex.glamour.databinding.ProgressBarBinding) object, fieldId);
      case 1 :
        return onChangeInactiveCard((io.welsabex.glamour.databinding.ShoppingCardLayoutBinding) object, fieldId);
      case 2 :
        return onChangeActiveCard((io.welsabex.glamour.databinding.ShoppingCardBinding) object, fieldId);
      case 3 :
        return onChangeErrorCard((io.welsabex.glamour.databinding.ShoppingCardItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingCard(io.welsabex.glamour.databinding.ProgressBarBinding LoadingCard, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeInactiveCard(io.welsabex.glamour.databinding.ShoppingCardLayoutBinding InactiveCard, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeActiveCard(io.welsabex.glamour.databinding.ShoppingCardBinding ActiveCard, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeErrorCard(io.welsabex.glamour.databinding.ShoppingCardItemBinding ErrorCard, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // All four includes follow this binding's lifecycle owner.
    activeCard.setLifecycleOwner(lifecycleOwner);
    inactiveCard.setLifecycleOwner(lifecycleOwner);
    loadingCard.setLifecycleOwner(lifecycleOwner);
    errorCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 33 selects the card view model and 7 the pager state; any other id returns false.
    if (33 == variableId) {
      setCardViewModel((io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardViewModel) variable);
    }
    else if (7 == variableId) {
      setPagerState((io.welsabex.glamour.feature.shared.Result<io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardItem>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPagerState(@Nullable io.welsabex.glamour.feature.shared.Result<io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardItem> PagerState) {
    // Marks bit 0x20, so the next pass recomputes the visibility and item for every card.
    this.mPagerState = PagerState;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setCardViewModel(@Nullable io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardViewModel CardViewModel) {
    // Marks bit 0x10, which only refreshes the model handed to the active, error and inactive
    // includes.
    this.mCardViewModel = CardViewModel;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the mask under the lock; bits set during the pass wait for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    ShoppingCardItem pagerStateValue = null;
    ShoppingCardViewModel cardViewModel = this.mCardViewModel;
    Result<ShoppingCardItem> pagerState = this.mPagerState;
    long pagerStateDirty = dirtyFlags & 0x60L;
    boolean pagerStateLoading;
    boolean pagerStateFail;
    boolean pagerStateSuccess;
    // pagerStateDirty is nonzero for a new pager state or a full invalidation. A null state gives
    // a null item and all three type checks false, so every card is hidden.
    if (pagerStateDirty != 0) {
      if (pagerState != null) {
        // The item is read whatever the subtype, and it is passed to the active and inactive
        // includes even while they are hidden.
        pagerStateValue = pagerState.getData();
      }
      pagerStateLoading = pagerState instanceof Result.Loading;
      pagerStateFail = pagerState instanceof Result.Failure;
      pagerStateSuccess = pagerState instanceof Result.Success;
      if (pagerStateDirty != 0) {
        // success marks the granted/not granted branches as dirty
        if (pagerStateSuccess) {
          // Success adds 0x100 and 0x400, which the 0x500 test below needs. Any other state adds
          // 0x80 and 0x200 instead, leaving successGranted and successNotGranted false.
          dirtyFlags = dirtyFlags | 0x100L | 0x400L;
        } else {
          dirtyFlags = dirtyFlags | 0x80L | 0x200L;
        }
      }
    } else {
      pagerStateSuccess = false;
      pagerStateFail = false;
      pagerStateLoading = false;
    }
    boolean successGranted;
    boolean successNotGranted;
    // Runs only after a success, and a null item counts as not granted. For example, Success with
    // granted true gives successGranted true and successNotGranted false, while Success with a
    // null item gives the opposite.
    if ((dirtyFlags & 0x500L) != 0) {
      boolean cardGranted;
      if (pagerStateValue != null) {
        cardGranted = pagerStateValue.getGranted();
      } else {
        cardGranted = false;
      }
      successGranted = (dirtyFlags & 0x100L) != 0 && cardGranted;
      successNotGranted = (dirtyFlags & 0x400L) != 0 ? !cardGranted : false;
    } else {
      successNotGranted = false;
      successGranted = false;
    }
    long visibilityDirty = dirtyFlags & 0x60L;
    boolean inactiveVisible;
    boolean activeVisible;
    // Both flags also require success. For example, Success with granted false gives
    // inactiveVisible true and activeVisible false; Loading gives both false and shows only the
    // loading card; Failure shows only the error card.
    if (visibilityDirty != 0) {
      inactiveVisible = pagerStateSuccess ? successNotGranted : false;
      activeVisible = !pagerStateSuccess ? false : successGranted;
    } else {
      inactiveVisible = false;
      activeVisible = false;
    }
    // Every card's visibility is set in the same step, so the previous state's card is hidden
    // whenever the state changes.
    if (visibilityDirty != 0) {
      ViewExtensionsKt.setVisibleOrGone(this.activeCard.getRoot(), activeVisible);
      this.activeCard.setCardViewModel(pagerStateValue);
      ViewExtensionsKt.setVisibleOrGone(this.errorCard.getRoot(), pagerStateFail);
      ViewExtensionsKt.setVisibleOrGone(this.inactiveCard.getRoot(), inactiveVisible);
      this.inactiveCard.setSummaryViewModel(pagerStateValue);
      ViewExtensionsKt.setVisibleOrGone(this.loadingCard.getRoot(), pagerStateLoading);
    }
    // 0x50 covers a new card view model or a full invalidation; the loading include never receives
    // the model.
    if ((dirtyFlags & 0x50L) != 0) {
      this.activeCard.setItemViewModel(cardViewModel);
      this.errorCard.setViewModel(cardViewModel);
      this.inactiveCard.setItemViewModel(cardViewModel);
    }
    // The includes' own bindings run last, after their variables are set above, whether or not
    // anything here was dirty.
    executeBindingsOn(this.activeCard);
    executeBindingsOn(this.inactiveCard);
    executeBindingsOn(this.loadingCard);
    executeBindingsOn(this.errorCard);
  }
}
