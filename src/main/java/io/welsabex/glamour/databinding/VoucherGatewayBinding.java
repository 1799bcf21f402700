/*
 * Binds a voucher gateway screen whose only bindings are two click listeners; the app bar,
 * toolbar, camera preview, header, rectangle, group and progress views are mapped by id only.
 * executeBindings never reads the view model. onViewClick reads it when a click arrives and calls
 * the matching method, so replacing the view model needs no view update.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.voucher_gateway.VoucherGatewayViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.legacy.widgets.InsetLayout;

public class VoucherGatewayBinding extends FragmentVoucherGatewayBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 9 hold views found by id only. Slots 1 and 2 are the two buttons that get
        // listeners, and slot 0 is the root inset layout, ten slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.preview_view, 5);
        sViewsWithIds.put(R.id.preview_header, 6);
        sViewsWithIds.put(R.id.preview_rectangle, 7);
        sViewsWithIds.put(R.id.preview_group, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }

    private final InsetLayout insetLayout;
    /**
     * Id 2 leads to onCloseClicked; the listener is attached to button.
     */
    private final View.OnClickListener backClickListener;

    /**
     * Id 1 leads to showLegacyScreen; the listener is attached to permissionButton.
     */
    private final View.OnClickListener submitClickListener;

    /**
     * Dirty bits: 0x1 means the view model was replaced, and 0x2 a full rebind.
     */
    private long dirtyFlags = -1L;


    public VoucherGatewayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VoucherGatewayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.camera.view.PreviewView) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.button.setTag(null);
        this.insetLayout = (io.welsabex.glamour.legacy.widgets.InsetLayout) bindings[0];
        this.insetLayout.setTag(null);
        this.permissionButton.setTag(null);
        setRootTag(root);
        this.backClickListener = new ClickListener(this, 2);
        this.submitClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((VoucherGatewayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(VoucherGatewayViewModel VoucherGatewayViewModel) {
        this.viewModel = VoucherGatewayViewModel;
        synchronized (this) {
            // executeBindings never tests bit 0x1, so the pass this schedules finds no view to
            // change.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int view, View callbackArg_0) {
        switch(view) {
            case 1: {
                VoucherGatewayViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                // With no view model the click is dropped; the same holds for the other case.
                if (viewModelNonNull) {
                    viewModel.showLegacyScreen();
                }
                return;
            }
            case 2: {
                VoucherGatewayViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onCloseClicked();
                }
                return;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind attaches the listeners, which happens once after construction because
        // they never change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(this.backClickListener);
            this.permissionButton.setOnClickListener(this.submitClickListener);
        }
    }
}
