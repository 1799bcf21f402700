/*
 * Hosts a general-error layout inside an inset container and feeds it ErrorDisplayData taken from
 * an ErrorViewModel. The included layout has its own binding. This class forwards invalidation,
 * the lifecycle owner, pending-binding checks and binding execution to it, so the two act as one
 * unit. The error data is read once per view model change or full rebind, not observed. The bits
 * are 1 for the view model and 2 for a full rebind.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.error.vm.ErrorViewModel;
import io.welsabex.glamour.feature.general_error_display.ErrorDisplayData;
import io.welsabex.glamour.legacy.widgets.InsetLayout;

public class ErrorDisplayBinding3 extends FragmentErrorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // layout_general_error is included under parent slot 1, the content LinearLayout, and its
        // binding lands in slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_general_error"}, new int[]{2}, new int[]{R.layout.layout_general_error});
        sViewsWithIds = new SparseIntArray();
        // The app bar has an id but no expression, so it is found by id and placed in slot 3.
        sViewsWithIds.put(R.id.appbar, 3);
    }

    private final LinearLayout content;
    private long mDirtyFlags;
    private final LayoutGeneralErrorBinding layoutGeneralError;
    private final InsetLayout mboundView0;

    public ErrorDisplayBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ErrorDisplayBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (InsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.content = (LinearLayout) bindings[1];
        this.content.setTag(null);
        this.layoutGeneralError = (LayoutGeneralErrorBinding) bindings[2];
        // Registers the included binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.layoutGeneralError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here, so one check covers
        // both bindings.
        if (this.layoutGeneralError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, so a full rebind also refreshes the views inside the
        // included layout.
        this.layoutGeneralError.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on, so the included layout has the same lifecycle owner as this
        // binding.
        this.layoutGeneralError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (32 != variableId) {
            return false;
        }
        setViewModel((ErrorViewModel) variable);
        return true;
    }

    public void setViewModel(ErrorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ErrorDisplayData data = null;
        ErrorViewModel errorViewModel = this.viewModel;
        // The mask 3 is the view model bit 1 plus the full-rebind bit 2. A null view model pushes
        // null data to the included layout.
        long dirtyFlags2 = dirtyFlags & 3;
        if (dirtyFlags2 != 0) {
            if (errorViewModel != null) {
                data = errorViewModel.getErrorData();
            }
        }
        if (dirtyFlags2 != 0) {
            this.layoutGeneralError.setErrorData(data);
        }
        // The child's bindings run on every pass, even when this binding changed nothing, so the
        // data set just above appears in the same frame.
        ViewDataBinding.executeBindingsOn(this.layoutGeneralError);
    }
}
