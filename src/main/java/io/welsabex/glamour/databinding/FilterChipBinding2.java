/*
 * Binds one filter chip: the title and selected state of a FilterItem are pushed into the
 * FilterChipView held by the FilterChipBinding base. setFilterViewModel stores the item, sets bit
 * 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings reapplies the chip
 * whenever either bit is set.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.filter.vm.FilterItem;
import io.welsabex.glamour.widgets.FilterChipView;

public class FilterChipBinding2 extends FilterChipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // No view is looked up by id; both array entries come from the layout's binding tags.
        sViewsWithIds = null;
    }

    public FilterChipBinding2(DataBindingComponent bindingComponent, View view) {
        // The array has 2 entries: index 0 is the root FrameLayout and index 1 the chip.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FilterChipBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FilterChipView) bindings[1]);
        this.chipView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies mask 3, so the first pass from the constructor fills the chip.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only one variable id is accepted; any other id returns false.
        if (33 == variableId) {
            setFilterViewModel((FilterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFilterViewModel(FilterItem FilterViewModel) {
        this.viewModel = FilterViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter that runs during binding
            // leaves a bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String filterText = null;
        boolean isSelected = false;
        FilterItem filterViewModel = this.viewModel;
        // Mask 3 is bit 1 plus bit 2. A null item, for example after setFilterViewModel(null),
        // leaves the chip unchecked with null text.
        if (((3L & dirtyFlags) != 0L) && (filterViewModel != null)) {
            filterText = filterViewModel.getTitle();
            isSelected = filterViewModel.isSelected();
        }
        if ((3L & dirtyFlags) != 0L) {
            this.chipView.setChecked(isSelected);
            this.chipView.setText(filterText);
        }
    }
}
