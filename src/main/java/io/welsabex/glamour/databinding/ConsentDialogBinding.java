/*
 * Binds a bottom sheet layout that has no variables and observes no data, so no view is ever
 * written after construction. The public constructor finds the root and seven views and hands the
 * views to BottomSheetBinding. The dirty flag starts at -1, and invalidateAll sets it to 1. As a
 * result, hasPendingBindings reports true until executeBindings clears the flag to 0.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

public class ConsentDialogBinding extends BottomSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * the ids take slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentStart, 1);
        sViewsWithIds.put(R.id.contentEnd, 2);
        sViewsWithIds.put(R.id.close, 3);
        // The title id comes from de.lanvevio.android.R. mapBindings finds the view only if that id
        // matches the one used in the layout.
        sViewsWithIds.put(de.lanvevio.android.R.id.title, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.intro, 6);
        sViewsWithIds.put(R.id.accept, 7);
    }

    public ConsentDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the array length: the root in slot 0 plus the seven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ConsentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass as 7 accept button, 3 close button, 2 and 1 guidelines, 5
        // header image, 6 intro text and 4 title.
        super(bindingComponent, root, 0, (MaterialButton) bindings[7], (ImageButton) bindings[3],
                (Guideline) bindings[2], (Guideline) bindings[1], (ImageView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[4]);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        // The root was found through its binding tag; clearing the tag after lookup leaves the
        // view's tag free.
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value, since there is nothing to bind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
