/*
 * Binds a dialog layout whose views are found by id: two buttons, three guidelines, an image and
 * two texts. It holds no variables, so binding only clears the dirty flag; the views are handed to
 * the superclass constructor, and nothing is bound to them here.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

public class LoyaltyErrorAgeDialogBindingImpl extends DialogLoyaltyErrorAgeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentStart, 1);
        sViewsWithIds.put(R.id.contentTop, 2);
        sViewsWithIds.put(R.id.contentEnd, 3);
        sViewsWithIds.put(de.lanvevio.android.R.id.title, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.intro, 6);
        sViewsWithIds.put(R.id.cancel, 7);
        sViewsWithIds.put(R.id.accept, 8);
    }
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public LoyaltyErrorAgeDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoyaltyErrorAgeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots in the superclass's parameter order, not slot order: accept (8) comes
        // before cancel (7), and the guidelines go end, start, top.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[7]
            , (Guideline) bindings[3]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
