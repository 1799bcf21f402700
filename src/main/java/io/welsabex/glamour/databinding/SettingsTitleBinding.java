/*
 * Binds a settings item to one TextView. setViewModel sets dirty flag 1 and requests a rebind, and
 * invalidateAll sets flag 2. executeBindings reads and clears the flags under the object's lock,
 * then sets the text from the item's title resource.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.settings.vm.SettingsItem;

public class SettingsTitleBinding extends LayoutSettingsLinkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public SettingsTitleBinding(DataBindingComponent component, View view) {
        // mapBindings collects one view from the layout root into the array, with no included
        // layouts or id-mapped views configured.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private SettingsTitleBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (TextView) objects[0]);
        this.mDirtyFlags = -1L;
        this.linkText.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the -1 set above with flag 2, so the first executeBindings pass
        // always sets the text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int id, Object value) {
        boolean handled = true;
        // Only variable id 33 is routed to setViewModel; any other id returns false so the caller
        // knows it was not handled.
        if (33 == id) {
            setViewModel((SettingsItem) value);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setViewModel(SettingsItem viewModel) {
        this.settingsViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int linkRes = 0;
        SettingsItem viewModel = this.settingsViewModel;
        // Mask 3 covers both the view-model bit and the invalidate bit. After setViewModel alone
        // the flags are 1, and 1 & 3 = 1, so the title is read and applied.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                linkRes = viewModel.getTitleRes();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.linkText.setText(linkRes);
        }
    }

    // Initialize
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
