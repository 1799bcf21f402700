/*
 * Wires a popup's toolbar navigation button to a NavigationViewModel, so that a click calls
 * navigateBack on whatever model is set at that moment. The only view work is attaching that
 * listener on a full rebind, bit 0x2. setViewModel sets bit 0x1, which executeBindings never
 * checks, so swapping the model changes no view.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.smart_popup.NavigationViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;

public class SmartPopupBinding5 extends FragmentSmartPopupTermsBinding implements ClickListener.ClickHandler {
    private NavigationViewModel mViewModel;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Title and message have no binding expressions, so they are found by id and placed into
        // slots 2 and 3 of the 4-slot array.
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.message, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created with source id 1. onViewClick does not switch on the id, so every click goes to
     * navigateBack.
     */
    @Nullable
    private final View.OnClickListener navigationClickListener;

    public SmartPopupBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private SmartPopupBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which agrees with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        navigationClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only bit executeBindings acts on.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NavigationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks 0x1 so hasPendingBindings reports work; executeBindings has nothing to apply
            // for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        NavigationViewModel viewModel = mViewModel;

        // With no model set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.navigateBack();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after invalidateAll. A later model change leaves this listener in place, since it
        // reads mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbar.setNavigationOnClickListener(navigationClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
