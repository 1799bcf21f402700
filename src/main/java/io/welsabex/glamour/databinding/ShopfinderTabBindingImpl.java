/*
 * Binds the shop finder tab layout to a ShopfinderTabViewModel. Two LiveData sources are observed:
 * the permissions text resources in slot 0 and the location permission state in slot 1. Their
 * change callbacks and setViewModel set bits in mDirtyFlags and request a rebind, and
 * executeBindings consumes those bits. The state decides whether the content frame or the floating
 * button is visible, the resources set the permissions text and its visibility, and a button click
 * asks the view model to load shops.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.welsabex.glamour.feature.deals.shopfinder_tab.ShopfinderTabViewModel;
import io.welsabex.glamour.feature.shared.resources.StringResources;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.feature.shopfinder.dataprovider.ShopDataProvider2;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class ShopfinderTabBindingImpl extends LayoutShopfinerTabMapBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no untagged views, all four views come from layout tags and fill slots 0 to 3 of
        // the array.
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final FrameLayout contentFrame;
    private final TextView permissionsText;
    private final FloatingActionButton fab;
    private final View.OnClickListener fabClickListener;
    // bit 0: permissions text, bit 1: state, bit 2: viewModel, bit 3: initial bind
    private long mDirtyFlags = -1L;

    public ShopfinderTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShopfinderTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are kept as private fields here rather than passed up; 2 is the number of
        // observed LiveData slots.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.permissionsText = (TextView) bindings[2];
        this.permissionsText.setTag(null);
        this.fab = (FloatingActionButton) bindings[3];
        this.fab.setTag(null);
        setRootTag(root);

        // This is the only click source, id 1, so onViewClick does not inspect the source id.
        this.fabClickListener = new ClickListener(this, 1);
        // needed for rebind after inflation
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 is in both masks 0xd and 0xe, so it alone refreshes every view and attaches
            // the button listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeResourcesObservable((androidx.lifecycle.MediatorLiveData<StringResources.ShopfinderStringResources.ShopfinderPermissionsStringResources>) object, fieldId);
                break;
            case 1:
                result = onChangeStateObservable((LiveData<ShopDataProvider2.LocationPermissionState>) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeResourcesObservable(androidx.lifecycle.MediatorLiveData<StringResources.ShopfinderStringResources.ShopfinderPermissionsStringResources> Observable, int fieldId) {
        // Only fieldId 0 counts; it sets bit 0 so the text is reread.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateObservable(LiveData<ShopDataProvider2.LocationPermissionState> Observable, int fieldId) {
        // Sets bit 1 so visibility is recomputed from the new state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 32:
                setViewModel((ShopfinderTabViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ShopfinderTabViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 2 falls in both masks, so both LiveData are re-subscribed on the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time, so a click with no view model does nothing.
        final ShopfinderTabViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadShops();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock, so changes arriving during the pass set new bits
        // for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ShopfinderTabViewModel viewModel = this.viewModel;
        StringResources.ShopfinderStringResources.ShopfinderPermissionsStringResources viewModelPermissionsTextValue = null;
        ShopDataProvider2.LocationPermissionState viewModelStateValue = null;
        boolean viewModelIsReady = false;
        boolean viewModelIsNotReady = false;

        // 0xd covers permissions text, view model and initial bind; 0xe covers state, view model
        // and initial bind. For example, a state change alone (0x2) refreshes only the content
        // frame and the button.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<?> viewModelPermissionsText = null;
                if (viewModel != null) {
                    // read viewModel.permissionsText
                    viewModelPermissionsText = viewModel.getPermissionsText();
                }
                // Passing null when there is no view model leaves slot 0 without a source and the
                // text value null.
                updateLiveDataRegistration(0, viewModelPermissionsText);

                if (viewModelPermissionsText != null) {
                    // read viewModel.permissionsText.getValue()
                    viewModelPermissionsTextValue = (StringResources.ShopfinderStringResources.ShopfinderPermissionsStringResources) viewModelPermissionsText.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<ShopDataProvider2.LocationPermissionState> viewModelState = null;
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                updateLiveDataRegistration(1, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValue = viewModelState.getValue();
                }
                // A missing view model, LiveData or value leaves isReady false, so the content
                // frame is passed true and the button false.
                if (viewModelStateValue != null) {
                    // read viewModel.state.getValue().isReady()
                    viewModelIsReady = viewModelStateValue.isReady();
                }
                viewModelIsNotReady = !viewModelIsReady;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.contentFrame, viewModelIsNotReady);
            ViewExtensionsKt.setVisibleOrGone(this.fab, viewModelIsReady);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both adapters receive the same resources value, which is null when the view model or
            // LiveData is missing.
            ViewBindingAdaptersKt.setTextResource(this.permissionsText, viewModelPermissionsTextValue);
            ViewBindingAdaptersKt.isVisible(this.permissionsText, viewModelPermissionsTextValue);
        }
        // The listener never changes, so it is attached only on the initial bind or after
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.fab.setOnClickListener(this.fabClickListener);
        }
    }
}
