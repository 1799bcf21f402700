/*
 * Binds the detail screen layout to a DetailsViewModel2. The view model's page title, status and
 * bottom action LiveData drive the title text, the back button's visibility, an included
 * layout_all_connection binding, and the bottom text and action button. LiveData changes and
 * setViewModel set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of the bits, clears them, re-reads only the dirty expressions and re-registers the
 * LiveData it reads. Clicks on the included layout call refresh2 and toolbar menu items go to
 * isPageSelected, each through the view model present when the event fires.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel2;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.generated.callback.MenuItemClickListener;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.legacy.widgets.ParallaxToolbarLayout;
import io.welsabex.glamour.widgets.HiddenByDefaultBottomAppBar;
import io.welsabex.glamour.widgets.PagerIndicatorView;
import io.welsabex.glamour.widgets.ViewExtensionsKt;
import io.welsabex.glamour.widgets.recyclerview.AutoScrollPagerRecyclerView;

public class ActivityDetailsBinding extends FragmentDetailBinding implements ClickListener.ClickHandler,
        MenuItemClickListener.MenuItemClickHandler {

    /**
     * Thirteen view slots: 0 to 6 are views tagged for binding, 7 is the included
     * layout_all_connection binding, and 8 to 12 are views found only by id.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Maps layout view ids to binding slots for views that carry no binding expressions;
     * mapBindings uses it to fill slots 8 to 12.
     */
    private static final SparseIntArray viewsWithIds;
    // Dirty mask values for expression invalidation; executeBindings uses the set bits
    // to decide which views to update.
    private long mDirtyFlags = -1L;
    // views
    private final LegacyActionBinding mboundView7;
    /**
     * Bottom title text view, set from the bottom action's title.
     */
    private final TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback42;
    /**
     * Both listeners are created once in the constructor and attached only on a full invalidation
     * (bit 0x10). Each reads this.viewModel when its event fires, so they keep working after
     * setViewModel without being reattached.
     */
    private final Toolbar.OnMenuItemClickListener mCallback43;

    static {
        // The include sits inside the root view (slot 0), and its binding lands in slot 7.
        includes.setIncludes(0
            , new String[] {"layout_all_connection"}
            , new int[] {7}
            , new int[] {de.lanvevio.android.R.layout.layout_all_connection});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(de.lanvevio.android.R.id.appBar, 8);
        viewsWithIds.put(de.lanvevio.android.R.id.collapsing_toolbar, 9);
        viewsWithIds.put(de.lanvevio.android.R.id.indicator, 10);
        viewsWithIds.put(de.lanvevio.android.R.id.rcv, 11);
        viewsWithIds.put(de.lanvevio.android.R.id.bottom_appbar, 12);
    }

    public ActivityDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root once and returns the slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private ActivityDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching onFieldChange cases 0 to 2. The
        // slot indices here must agree with the includes and viewsWithIds tables above.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[8]
            , (ImageButton) bindings[4]
            , (HiddenByDefaultBottomAppBar) bindings[12]
            , (ParallaxToolbarLayout) bindings[9]
            , (PagerIndicatorView) bindings[10]
            , (Button) bindings[6]
            , (RecyclerView) bindings[11]
            , (AutoScrollPagerRecyclerView) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (Toolbar) bindings[2]
            , (TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.backButton.setTag(null);
        this.mboundView7 = (LegacyActionBinding) bindings[7];
        // Registers the included binding as contained in this one, so it shares this binding's
        // rebinds.
        setContainedBinding(this.mboundView7);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.actionButton.setTag(null);
        this.pagerRecyclerView.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new ClickListener(this, 2);
        mCallback43 = new MenuItemClickListener(this, 1);
        // Starts with only bit 0x10 set, so the first executeBindings reads every expression and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Bit 0x4 marks the bottom action LiveData; 0x1 is the title, 0x2 the status, 0x8 a new view
     * model and 0x10 a full invalidation. Only fieldId 0, the value-changed notice, marks anything
     * dirty; any other id returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelInfo(LiveData<DetailViewModel.BottomActionViewModel> viewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2: status changes affect the back button and the included layout (mask 0x1a).
     */
    private boolean onChangeViewModelStatus(LiveData<ResourceStatus> viewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1: title changes affect only titleText (mask 0x19).
     */
    private boolean onChangeViewModelTitle(LiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any local bit is set or the included binding still has work.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Because 0x10 lies in every mask below, this one bit forces
            // a full pass.
            mDirtyFlags = 0x10L;
        }
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration calls in executeBindings: 0 is the
        // title, 1 the status and 2 the bottom action.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelStatus((LiveData<ResourceStatus>) object, fieldId);
            case 2:
                return onChangeViewModelInfo((LiveData<DetailViewModel.BottomActionViewModel>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 33 is handled, the same id that setViewModel notifies. Any other id
        // returns false, so a caller can try another binding.
        if (33 == variableId) {
            setViewModel((DetailsViewModel2) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DetailsViewModel2 viewModel) {
        // Bit 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new view model re-reads and re-registers
        // all three LiveData. Setting null unregisters them and blanks the views.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final boolean onMenuItemSelected(int sourceId, MenuItem item) {
        DetailsViewModel2 viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull && item != null) {
            return viewModel.isPageSelected(item.getItemId());
        }
        return false;
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        DetailsViewModel2 viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.refresh2();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes arriving during binding
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DetailsViewModel2 viewModel = this.viewModel;
        ResourceStatus viewModelStatus = null;
        String viewModelInfoTitle;
        String viewModelTitle;
        String viewModelInfoUrlText;
        boolean viewModelStatusIsFailed;
        // 0x1f covers every source bit. When none is set, all values keep their null or false
        // defaults, and only the included binding runs below.
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<String> viewModelTitleData;
                if (viewModel != null) {
                    viewModelTitleData = viewModel.getPageTitle();
                } else {
                    viewModelTitleData = null;
                }
                // Re-registering on each read moves the observer to the current LiveData, or drops
                // it when the view model or LiveData is null.
                updateLiveDataRegistration(0, viewModelTitleData);
                if (viewModelTitleData != null) {
                    viewModelTitle = viewModelTitleData.getValue();
                } else {
                    viewModelTitle = null;
                }
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<ResourceStatus> viewModelStatusData;
                if (viewModel != null) {
                    viewModelStatusData = viewModel.getAlerts();
                } else {
                    viewModelStatusData = null;
                }
                updateLiveDataRegistration(1, viewModelStatusData);
                if (viewModelStatusData != null) {
                    viewModelStatus = viewModelStatusData.getValue();
                } else {
                    viewModelStatus = null;
                }
                if (viewModelStatus != null) {
                    // A null status counts as not failed, which hides the back button. For
                    // example, a failed status gives true, which makes it visible.
                    viewModelStatusIsFailed = viewModelStatus.isFailed();
                } else {
                    viewModelStatusIsFailed = false;
                }
            } else {
                viewModelStatus = null;
                viewModelStatusIsFailed = false;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<DetailViewModel.BottomActionViewModel> viewModelInfoData;
                if (viewModel != null) {
                    viewModelInfoData = viewModel.getBottomAction();
                } else {
                    viewModelInfoData = null;
                }
                updateLiveDataRegistration(2, viewModelInfoData);
                DetailViewModel.BottomActionViewModel viewModelInfo;
                if (viewModelInfoData != null) {
                    viewModelInfo = viewModelInfoData.getValue();
                } else {
                    viewModelInfo = null;
                }
                if (viewModelInfo != null) {
                    viewModelInfoUrlText = viewModelInfo.getUrlText();
                    viewModelInfoTitle = viewModelInfo.getTitle();
                } else {
                    viewModelInfoTitle = null;
                    viewModelInfoUrlText = null;
                }
            } else {
                viewModelInfoTitle = null;
                viewModelInfoUrlText = null;
            }
        } else {
            viewModelInfoTitle = null;
            viewModelInfoUrlText = null;
            viewModelTitle = null;
            viewModelStatusIsFailed = false;
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.backButton, viewModelStatusIsFailed);
            this.mboundView7.setLegacyItem(viewModelStatus);
        }
        // Listeners and the pager-indicator link do not depend on data, so they are set only on a
        // full invalidation.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.mboundView7.setClickHandler(mCallback42);
            this.pagerRecyclerView.setPagerIndicator(this.pagerIndicator);
            this.toolbar.setOnMenuItemClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelInfoTitle);
            TextViewBindingAdapter.setText(this.actionButton, viewModelInfoUrlText);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        // Runs the included binding after its variables were set above, so it binds in the same
        // pass.
        executeBindingsOn(mboundView7);
    }
}
