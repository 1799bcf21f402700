/*
 * Binds a single profile TextView label to a navigation event. The label's text comes from the
 * event's resource id, and its enabled state comes from the event's closable flag. Setting the
 * event marks bit 0x1 and requests a rebind, while a full invalidation marks bit 0x2.
 * executeBindings applies both properties when either bit is set.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.account.profile.vm.ProfileEvent;

public class ProfileButtonBinding extends ProfileEntryBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    private long dirtyFlags = -1L;

    public ProfileButtonBinding(DataBindingComponent bindingComponent, View root) {
        // There is one slot, the root view, and that root is the label TextView itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    private ProfileButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int androidxDatabindingViewDataBinding) {
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 33 and 18 both go to the same setter. The value must be a NavigationEvent, or the
        // cast throws ClassCastException.
        if (33 == variableId || 18 == variableId) {
            setButtonViewModel((ProfileEvent.NavigationEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setButtonViewModel(ProfileEvent.NavigationEvent ButtonViewModel) {
        this.mViewModel = ButtonViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies id 33 even when the value arrived under id 18.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        io.welsabex.glamour.feature.account.profile.vm.ProfileEvent ButtonViewModel = this.mViewModel;
        boolean ButtonViewModelValid = false;
        int ButtonViewModelText = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no event, the label is disabled and given resource id 0.
            if (ButtonViewModel != null) {
                ButtonViewModelText = ButtonViewModel.getResId();
                ButtonViewModelValid = ButtonViewModel.getClosable();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.labelText.setEnabled(ButtonViewModelValid);
            this.labelText.setText(ButtonViewModelText);
        }
    }
}
