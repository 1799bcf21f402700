/*
 * Binds a coupon-code row to a CodeViewModel held in sectionState. Its code and title fill two
 * TextViews, and its active flag controls a secondary view and whether the row container is
 * clickable. A click on the row calls showItem on the DetailsViewModel with the current item.
 * setItemState sets bit 0x1 and setViewModel sets bit 0x2; views are rewritten only for 0x1 or a
 * full invalidation (0x4), while the view model is read at click time.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DetailsItemBinding2 extends DetailsTextBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The clickable row container is filled from binding slot 2.
     */
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public DetailsItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DetailsItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.primary.setTag(null);
        this.secondary.setTag(null);
        this.tertiary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new io.welsabex.glamour.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit included in the 0x5 mask, so every view is
                // rewritten.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 33 selects the item state and 1 the details view model; any other id returns false.
        if (33 == variableId) {
            setItemState((io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.CouponViewModel.CodeViewModel) variable);
        }
        else if (1 == variableId) {
            setViewModel((io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is outside the 0x5 mask, so a new view model triggers a rebind that rewrites no
            // view; onViewClick picks up the new value when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItemState(io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.CouponViewModel.CodeViewModel ItemState) {
        this.sectionState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.CouponViewModel.CodeViewModel sectionState = this.sectionState;
        java.lang.String sectionStateCode = null;
        boolean sectionStateActive = false;
        java.lang.String sectionStateTitle = null;

        // 0x5 is item 0x1 or invalidate 0x4. A null item leaves the code and title null and active
        // false.
        if ((dirtyFlags & 0x5L) != 0) {
                if (sectionState != null) {
                    // read sectionState.code
                    sectionStateCode = sectionState.getCode();
                    // read sectionState.title
                    sectionStateTitle = sectionState.getTitle();
                    // read sectionState.active
                    sectionStateActive = sectionState.isActive();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primary, sectionStateCode);
            // The listener is attached with clickable set to the active flag, so an inactive code
            // leaves the row not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback1, sectionStateActive);
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.secondary, sectionStateActive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiary, sectionStateTitle);
            // The tertiary view's visibility also comes from the title, through
            // setVisibleIfNotBlank.
            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.setVisibleIfNotBlank(this.tertiary, sectionStateTitle);
        }
    }

    @Override
    public final void onViewClick(int callbackArg_0, android.view.View callbackArg_1) {
        io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.CouponViewModel.CodeViewModel sectionState = this.sectionState;
        io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showItem(sectionState);
        }
    }
}
