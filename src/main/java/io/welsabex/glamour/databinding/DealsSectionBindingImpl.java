/*
 * Binds the deals section layout to a DealsTabViewModel. The constructor maps the inflated views.
 * setDealsTab and the LiveData change callbacks set bits in mDirtyFlags and request a rebind, and
 * executeBindings later consumes those bits to refresh the views. The view model's empty LiveData
 * drives the floating button's visibility and its loading LiveData drives the tab layout's
 * visibility. The header image and floating button each get a ClickListener built with this
 * binding as handler and its own source id, and onViewClick forwards the click to the view model
 * when one is set. Flag reads and writes happen under the binding's own lock.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.deals.deals_tab.DealsTabViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.legacy.widgets.InsetLayout;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class DealsSectionBindingImpl extends FragmentDealsSectionBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The app bar and pager have no binding tags, so they get slots 4 and 5 here, after the
        // four tagged views in slots 0 to 3, filling the six-slot array requested in the public
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.viewpager_deals_tab, 5);
    }

    private final InsetLayout insetLayout;
    private final View.OnClickListener fabClickListener;
    private final View.OnClickListener tabClickListener;
    // bit 0: empty, bit 1: loading, bit 2: viewModel, bit 3: initial bind
    private long mDirtyFlags = -1L;

    public DealsSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DealsSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the empty and loading LiveData slots used
        // by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[4]
                , (ImageView) bindings[1]
                , (ExtendedFloatingActionButton) bindings[3]
                , (TabLayout) bindings[2]
                , (ViewPager2) bindings[5]
        );
        this.insetLayout = (InsetLayout) bindings[0];
        // Clearing the tags removes the layout's binding tags from the bound views; setRootTag
        // then ties the root view to this binding.
        this.insetLayout.setTag(null);
        this.headerImage.setTag(null);
        this.floatingButton.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);

        // Source id 2 belongs to the floating button and 1 to the header image; onViewClick
        // switches on these ids, so they must stay in step.
        this.fabClickListener = new ClickListener(this, 2);
        this.tabClickListener = new ClickListener(this, 1);
        // needed for rebind after inflation
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 3 alone is enough because both masks 0xd and 0xe
            // include it, so every view is refreshed and the listeners are attached.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeFirstObservable((LiveData<Boolean>) object, fieldId);
                break;
            case 1:
                result = onChangeSecondObservable((LiveData<Boolean>) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeFirstObservable(LiveData<Boolean> Observable, int fieldId) {
        // Only fieldId 0 counts as a change; it sets bit 0 so the next executeBindings rereads the
        // empty value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondObservable(LiveData<Boolean> Observable, int fieldId) {
        // Only fieldId 0 counts; it sets bit 1 so the loading value is reread.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 32:
                setDealsTab((DealsTabViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        boolean dealsTabJavaLangObjectNull = false;

        switch (sourceId) {
            case 2: {
                final DealsTabViewModel dealsTab = this.viewModel;
                dealsTabJavaLangObjectNull = (dealsTab) != (null);
                if (dealsTabJavaLangObjectNull) {
                    dealsTab.openTrackedDirection();
                }
                break;
            }
            case 1: {
                final DealsTabViewModel dealsTab = this.viewModel;
                dealsTabJavaLangObjectNull = (dealsTab) != (null);
                if (dealsTabJavaLangObjectNull) {
                    dealsTab.requestScrollToTop();
                }
                break;
            }
        }
    }

    public void setDealsTab(DealsTabViewModel dealsTab) {
        // Bit 2 falls in both masks 0xd and 0xe, so the next pass re-subscribes to both LiveData
        // and refreshes both views. notifyPropertyChanged(32) reports the change to property
        // listeners.
        this.viewModel = dealsTab;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change arriving during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final DealsTabViewModel viewModel = this.viewModel;
        Boolean viewModelEmptyValue = null;
        Boolean viewModelLoadingValue = null;

        // 0xf is every bit defined here. 0xd covers empty, view model and initial bind, and 0xe
        // covers loading, view model and initial bind. For example, flags 0x2 after a loading
        // change skip the empty block and only touch the tab layout.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> viewModelEmpty = null;
                if (viewModel != null) {
                    // read dealsTab.empty
                    viewModelEmpty = viewModel.getEmpty();
                }
                // Re-points observer slot 0 at the current LiveData. When there is no view model a
                // null is passed and the value stays null.
                updateLiveDataRegistration(0, viewModelEmpty);

                if (viewModelEmpty != null) {
                    // read dealsTab.empty.getValue()
                    viewModelEmptyValue = viewModelEmpty.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read dealsTab.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);

                if (viewModelLoading != null) {
                    // read dealsTab.loading.getValue()
                    viewModelLoadingValue = viewModelLoading.getValue();
                }
            }
        }
        // The listeners never change, so they are attached only on the initial bind or after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.headerImage.setOnClickListener(this.tabClickListener);
            this.floatingButton.setOnClickListener(this.fabClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The floating button follows the empty value, which is null when there is no view
            // model or no LiveData.
            ViewExtensionsKt.setVisibleOrGone(this.floatingButton, viewModelEmptyValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.tabLayout, viewModelLoadingValue);
        }
    }
}
