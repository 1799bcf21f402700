/*
 * Binds the loading state of a zoomable page layout to one boolean. setLoading stores the value,
 * sets bit 0x1 and schedules a rebind. executeBindings then shows or hides the progress bar and
 * the loading text together. Bit 0x2 is the setup bit from invalidateAll.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.widgets.TouchImageView;

public class ImageZoomBindingImpl extends LayoutEpaperPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The image and the two guidelines are found by id only, in slots 3 to 5, and nothing is
        // bound to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(de.lanvevio.android.R.id.contentStart, 4);
        sViewsWithIds.put(de.lanvevio.android.R.id.contentEnd, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ImageZoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots, indices 0 to 5. Slot 0 is the ConstraintLayout root, which stays
        // in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageZoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[5]
            , (Guideline) bindings[4]
            , (TouchImageView) bindings[3]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvLoading.setTag(null);
        setRootTag(root);
        // invalidate target and listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This leaves only the setup bit. Because 0x2 is in the 0x3 mask, the first pass
                // sets both visibilities from the current loading value.
                mDirtyFlags = 0x2L;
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
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the loading variable id. The value is cast to Boolean and unboxed into
        // setLoading's boolean, so a null variable throws NullPointerException.
        if (16 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is copied once, so both views get the same value even if setLoading runs
        // during the pass.
        boolean loading = this.loading;

        // Either bit triggers the write. For example, setLoading(true) gives 0x1, and both views
        // are made visible.
        if ((dirtyFlags & 0x3L) != 0) {

            io.welsabex.glamour.widgets.BindingAdapters.setVisible(this.progressBar, loading);
            io.welsabex.glamour.widgets.BindingAdapters.setVisible(this.tvLoading, loading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
    flag mapping end*/
}
