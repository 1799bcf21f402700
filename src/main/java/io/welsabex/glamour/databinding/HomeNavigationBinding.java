/*
 * Connects the home layout's bottom navigation view to a navigation listener.
 * setNavigationListener stores the listener, sets bit 0x1 and requests a rebind; executeBindings
 * installs it on bottomNav when bit 0x1 or the full-invalidation bit 0x4 is set. The home view
 * model accepted by setVariable is only stored: it sets no dirty bit and executeBindings does not
 * read it.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeNavigationBinding extends FragmentHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reports pending work until executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public HomeNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
        );
        this.bottomNav.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, part of the 0x5 mask, so the listener is
                // reinstalled.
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
        // 20 selects the navigation listener and 32 the home view model; any other id returns
        // false.
        if (20 == variableId) {
            setNavigationListener((BottomNavigationView.OnNavigationItemSelectedListener) variable);
        }
        else if (32 == variableId) {
            setHomeViewModel((io.welsabex.glamour.feature.home.vm.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationListener(BottomNavigationView.OnNavigationItemSelectedListener NavigationListener) {
        this.mNavigationListener = NavigationListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Only stores the view model: no dirty bit, no notification and no rebind follow.
     */
    public void setHomeViewModel(io.welsabex.glamour.feature.home.vm.HomeViewModel HomeViewModel) {
        this.mViewModel = HomeViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomNavigationView.OnNavigationItemSelectedListener navigationListener = this.mNavigationListener;

        // 0x5 is listener 0x1 or invalidate 0x4; the listener is passed on as stored, null
        // included.
        if ((dirtyFlags & 0x5L) != 0) {
            this.bottomNav.setOnNavigationItemSelectedListener(navigationListener);
        }
    }
}
