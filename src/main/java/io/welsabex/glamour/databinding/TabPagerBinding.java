/*
 * Holds the views of a tab pager layout that has no binding variables: an app bar, a tab strip and
 * a pager under an InsetLayout root. The constructor maps the views once and hands them to the
 * superclass. setVariable accepts any id and executeBindings only clears the dirty bits, so
 * rebinding never changes a view.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.legacy.widgets.InsetLayout;

public class TabPagerBinding extends FragmentFavoritesPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * appbar, tabLayout and pager have ids but no binding expressions, so mapBindings finds them
     * by id and puts them in slots 1 to 3; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
    private final InsetLayout mInsetLayout;

    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, matching onFieldChange returning false; the pager from
        // slot 3 is passed before the tab layout from slot 2, in the superclass's order.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ViewPager) bindings[3]
            , (TabLayout) bindings[2]
            );
        this.mInsetLayout = (InsetLayout) bindings[0];
        // Only the root is kept here, because it is not passed to the superclass.
        this.mInsetLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 marks the initial pass; hasPendingBindings stays true until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, including unknown ones, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits under the lock is the whole pass, and it is what makes
        // hasPendingBindings report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = 0xffffffffffffffffL;
}
