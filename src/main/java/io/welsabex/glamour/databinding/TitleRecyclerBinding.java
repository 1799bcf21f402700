/*
 * Binds a layout with a title text and a RecyclerView that have no binding expressions, so the
 * binding only locates its views and tracks a single invalidation bit.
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

public class TitleRecyclerBinding extends FragmentImageChooserBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The title and rcv are found by id into slots 1 and 2; slot 0 is the root ConstraintLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Dirty mask values for expression invalidation.
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    static {
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(de.lanvevio.android.R.id.rcv, 2);
    }

    public TitleRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TitleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only marks that a pass is pending; executeBindings clears it without
            // touching any view.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flags is the whole pass and makes hasPendingBindings
        // return false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
