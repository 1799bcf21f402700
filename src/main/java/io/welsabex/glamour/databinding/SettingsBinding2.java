/*
 * Binds a settings screen built around a CallbackWebView to an AboutViewModel, observing three of
 * its LiveData values: HTML content, a ResourceStatus and a toolbar title resource. The included
 * layout_all_connection binding receives the status and a click listener whose handler calls
 * loadData. The web view gets a URL callback whose handler defers to handleUrl. Changes set bits
 * in mDirtyFlags, and executeBindings re-reads only the LiveData those bits cover, then runs the
 * included binding's own pass.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.settings.vm.AboutViewModel;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.generated.callback.WebViewUrlListener;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.legacy.widgets.InsetLayout;
import io.welsabex.glamour.widgets.CallbackWebView;

public class SettingsBinding2 extends FragmentAboutBinding implements WebViewUrlListener.WebViewUrlHandler, ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The included layout sits under the view at index 1 and its binding is stored at index 4;
    // appBar is found by id at index 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(
        1
        , new String[] {"layout_all_connection"}
        , new int[] {4}
        , new int[] {R.layout.layout_all_connection});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 5);
  }

  // views
  private final InsetLayout mboundView0;

  private final LegacyActionBinding mboundView01;

  // listeners
  private final View.OnClickListener mCallback3;

  private final CallbackWebView.LinkClickCallback mCallback2;

  public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SettingsBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local fields, for the html, state and titleRes LiveData in onFieldChange order.
    super(bindingComponent, root, 3
        , (AppBarLayout) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (Toolbar) bindings[2]
        , (CallbackWebView) bindings[3]
        );
    this.contentLayout.setTag(null);
    this.mboundView0 = (InsetLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (LegacyActionBinding) bindings[4];
    // Contained, so invalidation, pending checks, the lifecycle owner and binding passes are
    // forwarded to it below.
    setContainedBinding(this.mboundView01);
    this.toolbar.setTag(null);
    this.webView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new WebViewUrlListener(this, 1);
    // Both listeners take this binding as their handler, with ids 1 and 2 that the handler methods
    // here ignore; they are built once and attached only on a full refresh.
    mCallback3 = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the only bit that attaches the listeners, and it lies in every LiveData mask, so
        // the next pass does everything.
        mDirtyFlags = 0x10L;
    }
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (32 == variableId) {
      setViewModel((AboutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeHtml((LiveData<String>) object, fieldId);
        case 1 :
            return onChangeState((LiveData<ResourceStatus>) object, fieldId);
        case 2 :
            return onChangeTitleRes((LiveData<Integer>) object, fieldId);
    }
    return false;
  }

  @Override
  public final void onViewClick(int sourceId, View callbackArg_0) {
    // The view model is read when the click arrives, so a click while none is set does nothing.
    AboutViewModel settingsViewModel = mSettingsViewModel;
    if (settingsViewModel != null) {
        settingsViewModel.loadData();
    }
  }

  @Override
  public final boolean onOverrideUrl(int sourceId, String callbackArg_0) {
    // Returns the view model's result, or false when none is set.
    AboutViewModel settingsViewModel = mSettingsViewModel;
    if (settingsViewModel != null) {
        return settingsViewModel.handleUrl(callbackArg_0);
    }
    return false;
  }

  private boolean onChangeHtml(LiveData<String> share, int fieldId) {
    // Marks its bit only for fieldId 0, and the other two onChange methods follow the same rule.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
    }

  private boolean onChangeState(LiveData<ResourceStatus> share, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
    }

  private boolean onChangeTitleRes(LiveData<Integer> share, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
    }

  public void setViewModel(AboutViewModel ViewModel) {
    this.mSettingsViewModel = ViewModel;
    synchronized(this) {
      // 0x8 lies in all three LiveData masks but not in 0x10, so a new view model re-reads and
      // re-registers every value without reattaching the listeners.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Every value starts null and stays null when the view model or its LiveData is missing, so
    // the views then receive null.
    ResourceStatus stateGetValue = null;
    String htmlGetValue = null;
    LiveData<ResourceStatus> State = null;
    AboutViewModel settingsViewModel = mSettingsViewModel;
    LiveData<String> Html = null;
    Integer titleResGetValue = null;
    LiveData<Integer> TitleRes = null;

    if ((dirtyFlags & 0x1fL) != 0) {
        // 0x19 means html, view model or full refresh; the html LiveData is the one returned by
        // getTitle().
        if ((dirtyFlags & 0x19L) != 0) {
            if (settingsViewModel != null) {
                Html = settingsViewModel.getTitle();
            }
            updateLiveDataRegistration(0, Html);

            if (Html != null) {
                htmlGetValue = Html.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (settingsViewModel != null) {
                State = settingsViewModel.getState();
            }
            updateLiveDataRegistration(1, State);

            if (State != null) {
                stateGetValue = State.getValue();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (settingsViewModel != null) {
                TitleRes = settingsViewModel.getTitleRes();
            }
            updateLiveDataRegistration(2, TitleRes);

            if (TitleRes != null) {
                titleResGetValue = TitleRes.getValue();
            }
        }
    }
    // Example: setViewModel alone leaves 0x8; 0x8 & 0x10 is 0, so the listeners stay as they were,
    // while 0x1a, 0x1c and 0x19 all match.
    if ((dirtyFlags & 0x10L) != 0) {
        this.mboundView01.setClickHandler(mCallback3);
        this.webView.setLinkClickCallback(mCallback2);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // Set before executeBindingsOn at the end so the included layout applies the new status in
        // this pass.
        this.mboundView01.setLegacyItem(stateGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        ViewBindingAdaptersKt.setToolbarTitle(this.toolbar, titleResGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.webView.setHtml(htmlGetValue);
    }
    executeBindingsOn(mboundView01);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): html
      flag 1 (0x2L): state
      flag 2 (0x4L): titleRes
      flag 3 (0x8L): settingsViewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
