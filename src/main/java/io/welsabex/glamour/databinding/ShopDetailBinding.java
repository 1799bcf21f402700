/*
 * Binds a shop-finder layout made of a back button and an included shop detail binding (include)
 * that receives two view models. setViewModel sets bit 0x2 and setShopFinderViewModel sets bit
 * 0x4; each stores its value and requests a rebind. executeBindings forwards each value to the
 * child when its own bit or the full-invalidation bit 0x8 is set, then executes the child at once.
 * The child is observed through slot 0 and follows this binding's lifecycle owner, invalidation
 * and pending state.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

public class ShopDetailBinding extends FragmentShopfinderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    static {
        // Three binding slots: the root (index 0) includes the shop detail layout in slot 1, and
        // btn_back, which has an id but no expression, takes slot 2.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(
            0,
            new String[]{"layout_shopfinder_shop_detail"},
            new int[]{1},
            new int[]{R.layout.layout_shopfinder_shop_detail});
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.btn_back, 2);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ShopDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ShopDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 is the included binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (io.welsabex.glamour.databinding.ShopFinderBinding2) bindings[1]
        );
        // Makes the included binding a child of this one, so it can be observed through slot 0.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks in executeBindings, so both view models are pushed to
                // the child again; the child is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShopDetailInclude((io.welsabex.glamour.databinding.ShopFinderBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopDetailInclude(io.welsabex.glamour.databinding.ShopFinderBinding2 ShopDetailInclude, int fieldId) {
        // Only fieldId 0, a whole-object change, counts. Bit 0x1 is in neither mask, so it leads
        // only to executeBindingsOn(include).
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
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 25 selects the details view model and 32 the shop finder view model; any other id
        // returns false.
        if (25 == variableId) {
            setViewModel((io.welsabex.glamour.feature.shopfinder.vm.ShopDetailsViewModel) variable);
        }
        else if (32 == variableId) {
            setShopFinderViewModel((io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(io.welsabex.glamour.feature.shopfinder.vm.ShopDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setShopFinderViewModel(io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel2 ShopFinderViewModel) {
        this.listViewModel = ShopFinderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        io.welsabex.glamour.feature.shopfinder.vm.ShopDetailsViewModel viewModel = this.mViewModel;
        io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel2 listViewModel = this.listViewModel;

        // 0xc is invalidate 0x8 or list 0x4, and 0xa is invalidate 0x8 or details 0x2. Example:
        // after only setShopFinderViewModel, the flags are 0x4, so 0x4 & 0xc is non-zero and 0x4 &
        // 0xa is zero; only setListViewModel runs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.include.setListViewModel(listViewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.include.setMapViewModel(viewModel);
        }
        // The child applies the values just pushed in this same pass instead of waiting for its
        // own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.include);
    }
}
