/*
 * Binds a static sign-in dialog layout. It only resolves the views and passes them to
 * DialogSigninRequiredBinding, with no variables or observables. setVariable reports true for any
 * id without storing anything, and executeBindings just clears the dirty flag, so no view is
 * written after inflation.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

public class SigninDialogBindingImpl extends DialogSigninRequiredBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final ConstraintLayout root;
    static {
        // Nine ids take slots 1 to 9 of the ten-slot array that mapBindings fills, with slot 0 as
        // the root. The constructor hands them to the superclass in an order that differs from
        // their slot numbers; for example, the barrier from slot 7 comes first.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contentStart, 1);
        sparseIntArray.put(R.id.contentEnd, 2);
        sparseIntArray.put(R.id.close, 3);
        sparseIntArray.put(de.lanvevio.android.R.id.title, 4);
        sparseIntArray.put(R.id.header, 5);
        sparseIntArray.put(R.id.intro, 6);
        sparseIntArray.put(R.id.barrier, 7);
        sparseIntArray.put(R.id.signup, 8);
        sparseIntArray.put(R.id.signin, 9);
    }
    public SigninDialogBindingImpl(
            DataBindingComponent dVar, View
            view) {
        this(dVar, view, mapBindings(dVar, view, 10,
                sIncludes, sViewsWithIds));
    }
    private SigninDialogBindingImpl(DataBindingComponent dVar, View view, Object[] objArr) {
        super(dVar, view, 0, (Barrier) objArr[7], (ImageButton) objArr[3], (Guideline) objArr[2], (Guideline) objArr[1], (ImageView) objArr[5], (TextView) objArr[6], (MaterialButton) objArr[9], (MaterialButton) objArr[8], (TextView) objArr[4]);
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty state. hasPendingBindings is true between this call and the
            // next executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
