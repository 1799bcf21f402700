/*
 * Binds a feed screen to a FeedViewModel by observing two LiveData from the model: one drives the
 * floating button's visibility and one is passed to an included action layout, and two clicks are
 * routed back to the model. Every change sets a bit in mDirtyFlags and requestRebind schedules
 * executeBindings. executeBindings clears the flags under the lock, updates only the views whose
 * bits were set, then runs the included binding. The bits are 0x1 for the login LiveData, 0x2 for
 * the header LiveData, 0x4 for the view model and 0x8 for full invalidation.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.feed.vm.FeedViewModel;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.widgets.recyclerview.StatefulRecyclerView;

public class FeedFragmentBindingImpl extends FragmentFeedBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are six binding slots: 0 root, 1 coordinator, 2 button, 3 included layout, 4 tab row
    // and 5 list; the include sits inside slot 1 and its binding lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[]{"layout_all_connection"}, new int[]{3}, new int[]{R.layout.layout_all_connection});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.categories_tab, 4);
    sViewsWithIds.put(R.id.rcv, 5);
  }

  @Nullable
  private final io.welsabex.glamour.legacy.widgets.InsetLayout mboundView0;
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
  @NonNull
  private final LegacyActionBinding mboundView11;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8, which still
   * selects every branch in executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FeedFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FeedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (TabLayout) bindings[4], (StatefulRecyclerView) bindings[5], (ExtendedFloatingActionButton) bindings[2]);
    this.mboundView0 = (io.welsabex.glamour.legacy.widgets.InsetLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (LegacyActionBinding) bindings[3];
    setContainedBinding(this.mboundView11);

    this.fab.setTag(null);
    setRootTag(root);
    // The source id decides what a click does in onViewClick: id 2 belongs to the floating button
    // and opens the account, and id 1 belongs to the included layout and reloads the feed.
    this.mCallback1 = new io.welsabex.glamour.generated.callback.ClickListener(this, 2);
    this.mCallback2 = new io.welsabex.glamour.generated.callback.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included binding keeps its own flags, so a pending change there also counts as pending
    // here.
    if (mboundView11.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the LiveData from isLoggedInData and field 1 the one from getHeaderData, as
    // registered in executeBindings; any other id is ignored and returns false.
    switch (localFieldId) {
      case 0: {
        return onEnabledChanged((LiveData<Boolean>) object, fieldId);
      }
      case 1: {
        return onItemChanged((LiveData<ResourceStatus>) object, fieldId);
      }
    }
    return false;
  }

  private boolean onEnabledChanged(LiveData<Boolean> Enabled, int fieldId) {
    switch (fieldId) {
      // field id 0 stands for all properties
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onItemChanged(LiveData<ResourceStatus> Item, int fieldId) {
    switch (fieldId) {
      // field id 0 stands for all properties
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included layout's LiveData observers follow the same lifecycle.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 32 is the variable id of the view model
    if (32 == variableId) {
      setViewModel((FeedViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void onViewClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 2: {
        io.welsabex.glamour.feature.feed.vm.FeedViewModel ViewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, a click does nothing.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          ViewModel.navigateToAccount();
        }
        break;
      }
      case 1: {
        io.welsabex.glamour.feature.feed.vm.FeedViewModel ViewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          ViewModel.reloadFeed();
        }
        break;
      }
    }
  }

  public void setViewModel(@Nullable FeedViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 0x4 makes both LiveData lookups run again, because the masks 0xd and 0xe both include
      // it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResourceStatus resourceStatus = null;
    androidx.lifecycle.LiveData<Boolean> fabVisibleData = null;
    java.lang.Boolean fabVisible = null;
    io.welsabex.glamour.feature.feed.vm.FeedViewModel viewModel = this.viewModel;
    androidx.lifecycle.LiveData<ResourceStatus> resourceStatusData = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is 0x1, 0x4 and 0x8, so visibility is fetched again when the login LiveData fires,
        // the view model changes or everything is invalidated, but not when only the header
        // changes (0x2).
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
              fabVisibleData = viewModel.isLoggedInData();
            }
            // Registering null, as happens when the view model is null, drops the previous
            // observer, and a different LiveData replaces the old observation under id 0.
            updateLiveDataRegistration(0, fabVisibleData);

            if (fabVisibleData != null) {
              fabVisible = fabVisibleData.getValue();
            }
        }
        // 0xe is 0x2, 0x4 and 0x8, the header counterpart of the check above.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
              resourceStatusData = viewModel.getHeaderData();
            }
            updateLiveDataRegistration(1, resourceStatusData);

            if (resourceStatusData != null) {
              resourceStatus = resourceStatusData.getValue();
            }
        }
    }
    // Listeners are attached only on full invalidation, since the callbacks are fixed for the
    // object's life.
    if ((dirtyFlags & 0x8L) != 0) {
        this.mboundView11.setClickHandler(mCallback2);
        this.fab.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.mboundView11.setLegacyItem(resourceStatus);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.fab, fabVisible);
    }
    // Runs after the setters above so the included layout binds with the status just passed in.
    executeBindingsOn(mboundView11);
  }
}
