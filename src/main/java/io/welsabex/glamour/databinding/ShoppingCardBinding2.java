/*
 * Binds a ShoppingCardItem and a ShoppingCardViewModel to a card with a Lottie animation, two
 * buttons and two title texts, and forwards the button taps to the view model. mDirtyFlags uses
 * bit 1 for a new view model, bit 2 for a new card and bit 4 for a full refresh; setters OR in
 * their bit and request a rebind, and executeBindings takes and clears the bits. Only the
 * animation URL is bound from the card, while the view model is read when a tap happens.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardItem;
import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.widgets.LottieExtensionsKt;

public class ShoppingCardBinding2 extends ShoppingCardBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.txt_subtitle, 5);
  }
  private final View.OnClickListener primaryClickListener;

  private final View.OnClickListener secondaryClickListener;

  private final ConstraintLayout rootLayout;

  /**
   * Starts fully set; the constructor's invalidateAll replaces it with 4, so the first pass is a
   * full one.
   */
  private long mDirtyFlags = -1L;

  public ShoppingCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ShoppingCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[1]
        , (Button) bindings[3]
        , (Button) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    // Clears the lookup tags on the views that were found by tag.
    this.animationView.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.primaryClickListener = new ClickListener(this, 2);
    this.secondaryClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean hasTasks = true;
    if (33 == variableId) {
      setItemViewModel((ShoppingCardViewModel) variable);
    }
    else if (7 == variableId) {
      setCardViewModel((ShoppingCardItem) variable);
    }
    else {
      hasTasks = false;
    }
    return hasTasks;
  }

  @Override
  public void setCardViewModel(ShoppingCardItem CardViewModel) {
    this.viewModelCard = CardViewModel;
    synchronized(this) {
        mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setItemViewModel(ShoppingCardViewModel ItemViewModel) {
    this.viewModelItem = ItemViewModel;
    synchronized(this) {
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public final void onViewClick(int sourceId, View view) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        final ShoppingCardViewModel viewModelItem = this.viewModelItem;
        final boolean viewModelItemJavaLangObjectNull = (viewModelItem != null);
        if (viewModelItemJavaLangObjectNull) {
          viewModelItem.openRewards();
        }

        break;
      }
      case 2: {
        // localize variables for thread safety
        final ShoppingCardViewModel viewModelItem = this.viewModelItem;
        final ShoppingCardItem viewModelCard = this.viewModelCard;
        final boolean viewModelItemJavaLangObjectNull = (viewModelItem != null);
        final boolean viewModelCardJavaLangObjectNull = (viewModelCard != null);
        final boolean viewModelItemJavaLangObjectNullViewModelCardJavaLangObjectNull = viewModelItemJavaLangObjectNull && viewModelCardJavaLangObjectNull;
        if (viewModelItemJavaLangObjectNullViewModelCardJavaLangObjectNull) {
          // Uses the card's getIapId() and getTitle() values at the moment of the tap, not at the
          // last bind.
          viewModelItem.openPurchasedItem(viewModelCard.getIapId(), viewModelCard.getTitle());
        }

        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelCardLottieAnimationUrl = null;
    // read viewModelCard
    final ShoppingCardItem viewModelCard = this.viewModelCard;

    // Mask 6 fires for a new card (bit 2) or a full refresh (bit 4); for example, flags 2 give 2 &
    // 6 = 2 and the URL is read again, while flags 1 give 0 and the animation is left alone.
    if ((dirtyFlags & 0x6L) != 0 && viewModelCard != null) {
      // read viewModelCard.lottieAnimationUrl
      viewModelCardLottieAnimationUrl = viewModelCard.getLottieAnimationUrl();
    }
    // Also runs when the card is null, passing a null URL to setUrl.
    if ((dirtyFlags & 0x6L) != 0) {
      LottieExtensionsKt.setUrl(this.animationView, viewModelCardLottieAnimationUrl);
    }
    // Listeners are attached only on a full refresh and stay in place because later passes never
    // clear them.
    if ((dirtyFlags & 0x4L) != 0) {
      this.primaryButton.setOnClickListener(this.primaryClickListener);
      this.secondaryButton.setOnClickListener(this.secondaryClickListener);
    }
  }
}
