/*
 * Drives the deals tab from a DealsTabViewModel: the pager toolbar, the deals RecyclerView, a
 * progress bar and an included error layout are each shown or hidden from LiveData values.
 * setViewModel sets bit 0x20 and requests a rebind. executeBindings then reads isEmpty,
 * dealsUiState, isFiltered and deals and registers each on its own slot (0, 2, 4, 3), so a later
 * LiveData change comes back through onFieldChange as one dirty bit and only the views depending
 * on it are rewritten. The two included bindings, toolbar and error layout, follow this binding's
 * lifecycle owner, invalidation and pending state, and both are executed at the end of every pass.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

public class DealsTabBinding extends FragmentDealsTabBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // Sized for the eight binding slots: the root (index 0) includes the error layout in slot
        // 5, and the collapsing toolbar (index 1) includes the pager layout in slot 4.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(
            0,
            new String[]{"layout_general_error"},
            new int[]{5},
            new int[]{R.layout.layout_general_error});
        INCLUDES.setIncludes(
            1,
            new String[]{"layout_all_pager"},
            new int[]{4},
            new int[]{R.layout.layout_all_pager});
        // These two views have ids but no expressions; mapBindings places them in slots 6 and 7 so
        // the parent constructor can receive them.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.appbar, 6);
        VIEWS_WITH_IDS.put(R.id.filters_recycler_view, 7);
    }

    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final io.welsabex.glamour.databinding.LayoutGeneralErrorBinding mboundView5;
    private final android.widget.ProgressBar mboundView3;

    private long mDirtyFlags = -1L;

    public DealsTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private DealsTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, that onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (io.welsabex.glamour.databinding.LayoutAllPagerBinding) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
        // Makes the included pager binding a child of this one, so it can be observed through slot
        // 1.
        setContainedBinding(this.toolbarBinding);
        this.toolbarCollapsingView.setTag(null);
        this.dealsRecyclerView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (io.welsabex.glamour.databinding.LayoutGeneralErrorBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so a full invalidation
                // refreshes every view. Both included bindings are invalidated as well.
                mDirtyFlags = 0x40L;
        }
        toolbarBinding.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings (0 isEmpty, 2
        // dealsUiState, 3 deals, 4 isFiltered); slot 1 is the included toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((io.welsabex.glamour.databinding.LayoutAllPagerBinding) object, fieldId);
            case 2 :
                return onChangeDealsUiState((androidx.lifecycle.LiveData<io.welsabex.glamour.feature.deals.deals_tab.deals.DealsPagerViewModel>) object, fieldId);
            case 3 :
                return onChangeDeals((androidx.lifecycle.LiveData<java.util.List<io.welsabex.glamour.feature.deals.vm.DealViewItem>>) object, fieldId);
            case 4 :
                return onChangeIsFiltered((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(io.welsabex.glamour.databinding.LayoutAllPagerBinding ToolbarBinding, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks this binding dirty; any other field
        // id is ignored and false is returned.
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings includes 0x2, so a toolbar change only leads to
                    // the closing executeBindingsOn calls on the children.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDealsUiState(androidx.lifecycle.LiveData<io.welsabex.glamour.feature.deals.deals_tab.deals.DealsPagerViewModel> DealsUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeals(androidx.lifecycle.LiveData<java.util.List<io.welsabex.glamour.feature.deals.vm.DealViewItem>> Deals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsFiltered(androidx.lifecycle.LiveData<java.lang.Boolean> IsFiltered, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> IsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both included bindings so LiveData inside them is observed for
        // the same lifetime.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 32 is the id of the viewModel variable; any other id returns false.
        if (32 == variableId) {
            setViewModel((io.welsabex.glamour.feature.deals.deals_tab.deals.DealsTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(io.welsabex.glamour.feature.deals.deals_tab.deals.DealsTabViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Listeners on this binding are notified of the new value before the rebind is scheduled.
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
        io.welsabex.glamour.feature.deals.deals_tab.deals.DealsTabViewModel viewModel = this.viewModel;
        boolean viewModelDealsEmpty = true;
        java.lang.Boolean viewModelIsEmptyValue;
        boolean viewModelIsEmptyNot;
        boolean viewModelDealsUiStateHasItems;
        boolean viewModelIsFilteredValue;

        // 0x7d covers every source bit except the toolbar bit 0x2; with none of them set, no
        // LiveData is read and every derived value keeps its default.
        if ((dirtyFlags & 0x7dL) != 0) {
            // 0x69 is invalidate 0x40, view model 0x20, deals 0x8 and isEmpty 0x1. Deals is
            // included because error visibility combines isEmpty with the deals list, so a deals
            // change alone still re-reads isEmpty.
            long isEmptyDirtyFlags = dirtyFlags & 0x69L;
            if (isEmptyDirtyFlags != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty = (viewModel != null ? viewModel.isEmpty() : null);

                // Registering slot 0 ties later isEmpty changes to onChangeIsEmpty and bit 0x1.
                updateLiveDataRegistration(0, viewModelIsEmpty);

                viewModelIsEmptyValue = ((viewModelIsEmpty != null) ? viewModelIsEmpty.getValue() : null);
                // safeUnbox turns a null Boolean into false, so an unset isEmpty counts as not
                // empty: the list is shown and the deals are read.
                viewModelIsEmptyNot = !ViewDataBinding.safeUnbox(viewModelIsEmptyValue);
                if (isEmptyDirtyFlags != 0) {
                    // 0x400 makes the deals list be read below
                    if (viewModelIsEmptyNot) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            else {
                viewModelIsEmptyNot = false;
                viewModelIsEmptyValue = null;
            }
            // 0x64 is invalidate, view model and dealsUiState (0x4).
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.lifecycle.LiveData<io.welsabex.glamour.feature.deals.deals_tab.deals.DealsPagerViewModel> viewModelDealsUiState = (viewModel != null ? viewModel.getDealsUiState() : null);

                updateLiveDataRegistration(2, viewModelDealsUiState);

                io.welsabex.glamour.feature.deals.deals_tab.deals.DealsPagerViewModel viewModelDealsUiStateValue = ((viewModelDealsUiState != null) ? viewModelDealsUiState.getValue() : null);
                java.util.List<io.welsabex.glamour.feature.shared.vm.PagerItemViewModel> viewModelDealsUiStateItems = ((viewModelDealsUiStateValue != null) ? viewModelDealsUiStateValue.getItems() : null);
                // True only when the LiveData, its value and the items list are all non-null and
                // the list has at least one entry. Any null along the way gives a size of 0, and
                // therefore false.
                viewModelDealsUiStateHasItems = ((viewModelDealsUiStateItems != null ? viewModelDealsUiStateItems.size() : 0) > 0);
            }
            else {
                viewModelDealsUiStateHasItems = false;
            }
            // 0x70 is invalidate, view model and isFiltered (0x10).
            long isFilteredDirtyFlags = dirtyFlags & 0x70L;
            if (isFilteredDirtyFlags != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFiltered = (viewModel != null ? viewModel.isFiltered() : null);

                updateLiveDataRegistration(4, viewModelIsFiltered);

                // A null isFiltered value unboxes to false, which selects the no-results data
                // (0x80).
                viewModelIsFilteredValue = ViewDataBinding.safeUnbox((viewModelIsFiltered != null) ? viewModelIsFiltered.getValue() : null);
                if (isFilteredDirtyFlags != 0) {
                    // 0x100 selects the error data, 0x80 the no-results data
                    if (viewModelIsFilteredValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            else {
                viewModelIsFilteredValue = false;
            }
        }
        else {
            // Defaults used when no source bit is set: the toolbar, list and error layout are not
            // rewritten, because their masks are also clear.
            viewModelDealsUiStateHasItems = false;
            viewModelIsEmptyValue = null;
            viewModelIsFilteredValue = false;
            viewModelIsEmptyNot = false;
        }

        // Error data is fetched only when bit 0x100 was just set, that is, when isFiltered was
        // true in this pass; otherwise the value stays null.
        io.welsabex.glamour.feature.general_error_display.ErrorDisplayData viewModelErrorData = ((dirtyFlags & 0x100L) != 0 && viewModel != null) ? viewModel.getErrorData() : null;
        // Bit 0x400 is set above only when isEmpty was false or null, so the deals list is read,
        // and its slot 3 registered, only while the list is to be shown.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.lifecycle.LiveData<java.util.List<io.welsabex.glamour.feature.deals.vm.DealViewItem>> viewModelDeals = (viewModel != null ? viewModel.getDeals() : null);

            updateLiveDataRegistration(3, viewModelDeals);

            java.util.List<io.welsabex.glamour.feature.deals.vm.DealViewItem> viewModelDealsValue = ((viewModelDeals != null) ? viewModelDeals.getValue() : null);
            // A null list or a list of size 0 leaves viewModelDealsEmpty true; one or more items
            // clear it.
            if ((viewModelDealsValue != null ? viewModelDealsValue.size() : 0) != 0) {
                viewModelDealsEmpty = false;
            }
        }
        else {
            // When the deals list is not read, it counts as non-empty, which keeps errorVisible
            // false.
            viewModelDealsEmpty = false;
        }
        // No-results data is fetched only when bit 0x80 was set, that is, when isFiltered was
        // false or null.
        io.welsabex.glamour.feature.general_error_display.ErrorDisplayData viewModelShownErrorData = ((dirtyFlags & 0x80L) != 0 && viewModel != null) ? viewModel.getNoResultsData() : null;
        // Same 0x70 mask as isFiltered. When isFiltered is true, the error data replaces the
        // no-results data. When the mask is clear, the value is forced to null, but setErrorData
        // below is skipped anyway.
        long errorDataDirtyFlags = dirtyFlags & 0x70L;
        if (errorDataDirtyFlags != 0) {
            if (viewModelIsFilteredValue) {
                viewModelShownErrorData = viewModelErrorData;
            }
        }
        else {
            viewModelShownErrorData = null;
        }
        long errorVisibilityDirtyFlags = dirtyFlags & 0x69L;
        // Example: isEmpty false and deals [] give isEmptyNot true, bit 0x400 set and
        // viewModelDealsEmpty still true, so errorVisible is true. If isEmpty is true, isEmptyNot
        // is false and errorVisible is false whatever the deals list holds.
        boolean errorVisible = (errorVisibilityDirtyFlags != 0 && viewModelIsEmptyNot) ? viewModelDealsEmpty : false;

        if ((dirtyFlags & 0x64L) != 0) {
            // The pager toolbar shows only when the UI state holds at least one item.
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.toolbarBinding.getRoot(), viewModelDealsUiStateHasItems);
        }
        // 0x61 is invalidate, view model and isEmpty; these two views depend on isEmpty alone, not
        // on the deals list.
        if ((dirtyFlags & 0x61L) != 0) {
            // The deals list is visible whenever isEmpty is not true, including when it is null.
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.dealsRecyclerView, viewModelIsEmptyNot);
            // The progress bar receives the boxed isEmpty value as read from the LiveData, not the
            // unboxed one used for the list.
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.mboundView3, viewModelIsEmptyValue);
        }
        if (errorVisibilityDirtyFlags != 0) {
            // Uses the 0x69 mask, so a change to the deals list alone can also show or hide the
            // error layout.
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.mboundView5.getRoot(), errorVisible);
        }
        if (errorDataDirtyFlags != 0) {
            // The included error layout gets either the error data (filtered) or the no-results
            // data (unfiltered or null).
            this.mboundView5.setErrorData(viewModelShownErrorData);
        }
        // Runs the children's pending bindings now, so values pushed to them in this pass are
        // applied in the same frame.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.mboundView5);
    }
}
