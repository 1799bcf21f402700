/*
 * Binds an address confirmation dialog layout to ConfirmAddressViewModel. Four buttons call the
 * view model's primary, secondary or tertiary click handlers, and a pager list shows the view
 * model's user list. A content area is shown or hidden from the view model's loading LiveData.
 * Setting the view model, or an emission of either LiveData, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then updates only the views whose mask matches. Three small
 * listener classes are each created once and pointed at the current view model on every rebind
 * that touches the buttons.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import io.welsabex.glamour.feature.feed.vm.ConfirmAddressViewModel;
import io.welsabex.glamour.repository.firebase.UserData;
import io.welsabex.glamour.widgets.PagerIndicatorView;
import io.welsabex.glamour.widgets.recyclerview.AutoScrollPagerRecyclerView;

import java.util.List;

public class FeedItemBinding5 extends DialogConfirmAddressBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id are stored at indices 7 to 12 of the 13-entry view array. sIncludes is
    // null, so no other layout is included.
    sViewsWithIds.put(de.lanvevio.android.R.id.contentStart, 7);
    sViewsWithIds.put(de.lanvevio.android.R.id.contentTop, 8);
    sViewsWithIds.put(de.lanvevio.android.R.id.contentEnd, 9);
    sViewsWithIds.put(de.lanvevio.android.R.id.header, 10);
    sViewsWithIds.put(de.lanvevio.android.R.id.indicator, 11);
    sViewsWithIds.put(de.lanvevio.android.R.id.title, 12);
  }
  private final ConstraintLayout rootLayout;
  private final LinearLayout contentLayout;
  private final MaterialButton headerButton;
  /**
   * Cached click adapters, created on first use and reused across rebinds.
   */
  private FeedYClickListener feedClickListenerY;
  private FeedWClickListener feedClickListenerW;
  private FeedXClickListener feedClickListenerX;

  /**
   * Bits: 0x1 users list, 0x2 loading flag, 0x4 view model, 0x8 full rebind.
   */
  private long mDirtyFlags = -1L;

  public FeedItemBinding5(DataBindingComponent bindings, View root) {
    this(bindings, root, mapBindings(bindings, root, 13, sIncludes, sViewsWithIds));
  }

  private FeedItemBinding5(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are 2 observed local fields: 0 is the users LiveData and 1 the loading LiveData. The
    // remaining views are handed to the superclass in its parameter order.
    super(bindingComponent, root, 2
        , (ImageButton) bindings[6]
        , (Guideline) bindings[9]
        , (Guideline) bindings[7]
        , (Guideline) bindings[8]
        , (MaterialButton) bindings[2]
        , (ImageView) bindings[10]
        , (PagerIndicatorView) bindings[11]
        , (MaterialButton) bindings[3]
        , (TextView) bindings[12]
        , (AutoScrollPagerRecyclerView) bindings[1]
        );
    // Tags are cleared on each captured view, including those stored by the superclass.
    this.closeButton.setTag(null);
    this.primaryButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[4];
    this.contentLayout.setTag(null);
    this.headerButton = (MaterialButton) bindings[5];
    this.headerButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.pagerList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit alone is enough, because every mask tested in executeBindings
        // includes 0x8.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 33 is the binding id of the feed view model variable
      if (33 == variableId) {
          setFeedViewModel((ConfirmAddressViewModel) variable);
      }
      else  {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setFeedViewModel(ConfirmAddressViewModel FeedViewModel) {
    this.mFeedViewModel = FeedViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    // Tells listeners that variable 33 changed, then schedules executeBindings.
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the updateLiveDataRegistration calls in executeBindings. Other slots return
    // false and trigger no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeFeedViewModelItems((LiveData<List<UserData>>) object, fieldId);
        case 1 :
            return onChangeFeedViewModelContentVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  // field id 0 means that the whole observed object changed
  private boolean onChangeFeedViewModelItems(LiveData<List<UserData>> FeedViewModelItems, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeFeedViewModelContentVisible(androidx.lifecycle.MutableLiveData<Boolean> FeedViewModelContentVisible, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The flags are copied and cleared under the lock, so changes made during this pass
        // schedule a new pass.
        mDirtyFlags = 0;
    }
    java.lang.Boolean feedViewModelContentVisibleGet = null;
    java.util.List<io.welsabex.glamour.repository.firebase.UserData> feedViewModelItemsGet = null;
    androidx.lifecycle.MutableLiveData<Boolean> feedViewModelContentVisible = null;
    ConfirmAddressViewModel feedViewModel = mFeedViewModel;
    me.tatarka.bindingcollectionadapter2.OnItemBind<io.welsabex.glamour.repository.firebase.UserData> feedViewModelItemBinding = null;
    FeedYClickListener feedViewModelOnPrimaryClickedAndroidViewViewOnClickListener = null;
    FeedWClickListener feedViewModelOnTertiaryClickedAndroidViewViewOnClickListener = null;
    LiveData<List<UserData>> feedViewModelItems = null;
    FeedXClickListener feedViewModelOnSecondaryClickedAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // The listeners depend only on which view model is set. They are refreshed on bit 0x4 or a
        // full rebind, not on LiveData emissions.
        if ((dirtyFlags & 0xcL) != 0) {
            // With no view model all three listener locals stay null, so the buttons below lose
            // their click handlers.
            if (feedViewModel != null) {
                // read feedViewModel::onPrimaryClicked
                feedViewModelOnPrimaryClickedAndroidViewViewOnClickListener = (((feedClickListenerY == null) ? (feedClickListenerY = new FeedYClickListener()) : feedClickListenerY).setValue(feedViewModel));
                // read feedViewModel::onTertiaryClicked
                feedViewModelOnTertiaryClickedAndroidViewViewOnClickListener = (((feedClickListenerW == null) ? (feedClickListenerW = new FeedWClickListener()) : feedClickListenerW).setValue(feedViewModel));
                // read feedViewModel::onSecondaryClicked
                feedViewModelOnSecondaryClickedAndroidViewViewOnClickListener = (((feedClickListenerX == null) ? (feedClickListenerX = new FeedXClickListener()) : feedClickListenerX).setValue(feedViewModel));
            }
        }

        // 0xd matches a users change, a replaced view model or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {
            if (feedViewModel != null) {
                // read feedViewModel.getItems()
                feedViewModelItems = feedViewModel.getUsers();
                // read feedViewModel.getItemBinding()
                feedViewModelItemBinding = feedViewModel.getItemBinding();
            }
            // Moves slot 0 to the current users LiveData, or clears it when there is none, so that
            // later emissions set bit 0x1.
            updateLiveDataRegistration(0, feedViewModelItems);

            if (feedViewModelItems != null) {
                // read feedViewModel.getItems().getValue()
                feedViewModelItemsGet = feedViewModelItems.getValue();
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            if (feedViewModel != null) {
                // read feedViewModel.getContentVisible()
                feedViewModelContentVisible = feedViewModel.getLoading();
            }
            // Moves slot 1 to the view model's loading LiveData, so that later emissions set bit
            // 0x2.
            updateLiveDataRegistration(1, feedViewModelContentVisible);

            if (feedViewModelContentVisible != null) {
                // read feedViewModel.getContentVisible().getValue()
                feedViewModelContentVisibleGet = feedViewModelContentVisible.getValue();
            }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // The close button and the header button share the tertiary listener, so both call
        // onTertiaryClicked.
        this.closeButton.setOnClickListener(feedViewModelOnTertiaryClickedAndroidViewViewOnClickListener);
        this.primaryButton.setOnClickListener(feedViewModelOnPrimaryClickedAndroidViewViewOnClickListener);
        this.headerButton.setOnClickListener(feedViewModelOnTertiaryClickedAndroidViewViewOnClickListener);
        this.secondaryButton.setOnClickListener(feedViewModelOnSecondaryClickedAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // Visibility follows the current value of the loading LiveData.
        io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.contentLayout, feedViewModelContentVisibleGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The pager indicator is attached only on a full rebind.
        this.pagerList.setPagerIndicator(this.pagerIndicator);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // The adapter is set from the view model's item binding and the current list value; with
        // no view model both are null.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.pagerList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(feedViewModelItemBinding), feedViewModelItemsGet, null, null, null, null);
    }
  }

  /**
   * Forwards a click to onSecondaryClicked of the view model set last; used by the secondary
   * button.
   */
  public static class FeedXClickListener implements android.view.View.OnClickListener{
      private ConfirmAddressViewModel value;
      public FeedXClickListener setValue(ConfirmAddressViewModel value) {
          this.value = value;
          // Returning null for a null view model makes the caller install a null listener, so the
          // button is not left holding this listener with a null value.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View view) {
          this.value.onSecondaryClicked(view); 
      }
  }
  /**
   * Forwards a click to onTertiaryClicked; shared by the close and header buttons.
   */
  public static class FeedWClickListener implements android.view.View.OnClickListener{
      private ConfirmAddressViewModel value;
      public FeedWClickListener setValue(ConfirmAddressViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View view) {
          this.value.onTertiaryClicked(view); 
      }
  }
  /**
   * Forwards a click to onPrimaryClicked; used by the primary button.
   */
  public static class FeedYClickListener implements android.view.View.OnClickListener{
      private ConfirmAddressViewModel value;
      public FeedYClickListener setValue(ConfirmAddressViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View view) {
          this.value.onPrimaryClicked(view); 
      }
  }
}
