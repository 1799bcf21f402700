/*
 * Maps a title TextView and a RecyclerView out of a ConstraintLayout root and passes them to the
 * superclass. Both child views are registered by id in slots 1 and 2, and the root sits in slot 0.
 * The dirty-bit cycle runs as usual, but executeBindings only resets the bits, so no view is ever
 * written.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

/**
 * Layout with no variables: binding only hands title and rcv to LayoutFeedZodiacPagerBinding.
 */
public class TitledListBinding extends LayoutFeedZodiacPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        // rcv is resolved from de.lanvevio.android.R while title uses the imported R.
        sViewsWithIds.put(de.lanvevio.android.R.id.rcv, 2);
    }
    private final ConstraintLayout mRoot;

    public TitledListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, title and rcv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitledListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The RecyclerView from slot 2 is passed before the TextView from slot 1, following the
        // superclass's parameter order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // The root's tag was needed only for mapBindings to find it.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Initial-binding bit; the first executeBindings clears it, and hasPendingBindings
            // then returns false until invalidateAll runs again.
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
        boolean variableSet = true;
        // Every id is reported as set, though none is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update, so resetting the bits is the only effect.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = 0xffffffffffffffffL;
}
