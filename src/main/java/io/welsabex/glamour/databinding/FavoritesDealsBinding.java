/*
 * Keeps a favourite-deals screen in step with a FavoriteDealsViewModel by showing or hiding a
 * progress bar, a deals list and an included error layout from three LiveData sources. Observed
 * LiveData changes and view-model swaps only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose inputs changed. The deals list is read only while loading is false, and the included error
 * layout is shown when that read finds no deals. The included binding shares this binding's
 * lifecycle owner, invalidation and pending state.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.favorites.deals.FavoriteDealsViewModel;
import io.welsabex.glamour.feature.deals.vm.DealViewItem;
import io.welsabex.glamour.feature.general_error_display.ErrorDisplayData;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

import java.util.List;

public class FavoritesDealsBinding extends FragmentFavoriteDealsBinding  {

    /**
     * The root in slot 0 includes layout_general_error, and that layout's binding fills slot 3 of
     * the four-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final ProgressBar progressBar;
    /**
     * Binding of the included error layout; its root view is also what gets shown or hidden as the
     * empty state.
     */
    @NonNull
    private final LayoutGeneralErrorBinding errorLayout;
    /**
     * Pending-change bits: 0x1 loading, 0x2 deals, 0x4 error, 0x8 view model, 0x10 full
     * invalidate. It starts at -1, so everything counts as pending until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts localj = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = localj;
        localj.setIncludes(0, new String[]{"layout_general_error"}, new int[]{3}, new int[]{R.layout.layout_general_error});
        sViewsWithIds = null;
    }

    public FavoritesDealsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree and fills a four-entry array, from which the
        // private constructor takes each view by slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FavoritesDealsBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The 3 is the number of LiveData slots this binding observes (0 loading, 1 deals, 2
        // error); slot 1's RecyclerView becomes the inherited recyclerView field.
        super(bindingComponent, root0, 3
                , (RecyclerView) bindings[1]
        );
        this.container = (ConstraintLayout) bindings[0];
        // Clears the tag markers mapBindings used to find views; setRootTag then stores this
        // binding on the root.
        this.container.setTag(null);
        this.errorLayout = (LayoutGeneralErrorBinding) bindings[3];
        // Registering the included binding lets the base class rebind it as part of this one.
        setContainedBinding(this.errorLayout);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root0);
        // Schedules the first full bind; until it runs, no view reflects a view model.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any own bit is set or if the included error binding has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone is enough: every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x10L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData observers follow the same lifecycle.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration; returning true
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeDeals((LiveData<List<DealViewItem>>) object, fieldId);
            case 2:
                return onChangeError((LiveData<ErrorDisplayData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        // fieldId 0 means the whole value changed; any other id leaves the flags alone and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeals(LiveData<List<DealViewItem>> Deals, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(LiveData<ErrorDisplayData> Error, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 32 is the only variable id accepted; any other id returns false, so the caller knows it
        // was not applied.
        if (32 == variableId) {
            setViewModel((FavoriteDealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FavoriteDealsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in every read mask, so a new view model re-reads all three sources and
            // re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives mid-bind sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteDealsViewModel viewModel = this.viewModel;
        boolean showDeals = true;
        List<DealViewItem> dealsValue = null;
        Boolean loadingValue;
        boolean notLoading;
        ErrorDisplayData errorValue;
        // 0x1f covers bits 0x1 to 0x10; when none is set, every value falls back to null or false
        // and no view is changed below.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1b is every bit except the error bit: a deals change also re-reads loading,
            // because deals visibility depends on it.
            long loadingFlags = dirtyFlags & 0x1bL;
            if (loadingFlags != 0) {
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.isLoading();
                } else {
                    viewModelLoading = null;
                }
                // Points slot 0 at the current LiveData, dropping the observer on a previous one;
                // null just unregisters.
                updateLiveDataRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    loadingValue = viewModelLoading.getValue();
                } else {
                    loadingValue = null;
                }
                // safeUnbox turns a null loading value into false, so missing data counts as not
                // loading.
                notLoading = !ViewDataBinding.safeUnbox(loadingValue);
                if (loadingFlags != 0) {
                    // the deals are only read while not loading
                    if (notLoading) {
                        // Not loading sets 0x40, which allows the list to show, and 0x100, which
                        // allows the empty state; loading sets the other pair, which allows
                        // neither. Example: loading false with 3 deals gives showDeals true and
                        // showEmpty false.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                notLoading = false;
                loadingValue = null;
            }
            // The error source is re-read only for an error change, a new view model or a full
            // invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<ErrorDisplayData> viewModelError;
                if (viewModel != null) {
                    viewModelError = viewModel.getErrorDisplay();
                } else {
                    viewModelError = null;
                }
                updateLiveDataRegistration(2, viewModelError);
                if (viewModelError != null) {
                    errorValue = viewModelError.getValue();
                } else {
                    errorValue = null;
                }
            } else {
                errorValue = null;
            }
        } else {
            errorValue = null;
            loadingValue = null;
            notLoading = false;
        }
        boolean showEmpty;
        // 0x140 is set only in the not-loading branch, so while loading the deals slot is neither
        // read nor re-registered.
        if ((dirtyFlags & 0x140L) != 0) {
            LiveData<List<DealViewItem>> viewModelDeals;
            if (viewModel != null) {
                viewModelDeals = viewModel.getDeals();
            } else {
                viewModelDeals = null;
            }
            updateLiveDataRegistration(1, viewModelDeals);
            if (viewModelDeals != null) {
                dealsValue = viewModelDeals.getValue();
            }
            int dealsSize;
            if (dealsValue != null) {
                dealsSize = dealsValue.size();
            } else {
                dealsSize = 0;
            }
            // Example: when not loading, an empty or null list gives dealsSize 0, so showEmpty is
            // true and showDeals false.
            showEmpty = (dirtyFlags & 0x100L) != 0 && dealsSize == 0;
            if ((dirtyFlags & 0x40L) == 0 || dealsSize <= 0) {
                showDeals = false;
            }
        } else {
            showEmpty = false;
            showDeals = false;
        }
        // Visibility is applied only when loading, deals, the view model or a full invalidate
        // changed; an error-only change leaves the views as they are.
        long visibilityFlags = dirtyFlags & 0x1bL;
        boolean showError;
        if (visibilityFlags != 0) {
            if (!notLoading) {
                showDeals = false;
            }
            // While loading, both the list and the error layout are hidden, leaving only the
            // progress bar.
            showError = notLoading ? showEmpty : false;
        } else {
            showError = false;
            showDeals = false;
        }
        if (visibilityFlags != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.errorLayout.getRoot(), showError);
            ViewExtensionsKt.setVisibleOrGone(this.recyclerView, showDeals);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Null is passed through when there is no view model or no error value yet.
            this.errorLayout.setErrorData(errorValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // loadingValue may be null; 0x19 leaves out deals and error changes, which don't move
            // the spinner.
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, loadingValue);
        }
        // Runs the included binding's own pending work, such as the error data just set, in the
        // same pass.
        ViewDataBinding.executeBindingsOn(errorLayout);
    }
}
