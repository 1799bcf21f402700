/*
 * Binds two text views under a LinearLayout to a UserData object, showing its name and its zip
 * value. setUserData stores the object in a base-class field, marks bit 1 and schedules a rebind.
 * executeBindings reads both values when that bit or the full-rebind bit 2 is set. Nothing is
 * observed, so changes inside the same UserData object appear only after setUserData or
 * invalidateAll is called again.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.welsabex.glamour.repository.firebase.UserData;

public class UserInfoBinding extends UserItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView emailView;
    private final TextView nameView;
    private final LinearLayout root;
    private long mDirtyFlags = -1;

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives no views. All three views come from slots 0 to 2 and are kept as
        // private fields.
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.emailView = (TextView) bindings[2];
        this.emailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 33 is accepted; any other id returns false and leaves the data unchanged.
        if (33 != variableId) {
            return false;
        }
        setUserData((UserData) variable);
        return true;
    }

    public void setUserData(UserData getUserData) {
        this.userData = getUserData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String getUserName;
        String userPostalCode;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserData getUserData = this.userData;
        // The mask 3 is the data bit 1 plus the full-rebind bit 2. After only setUserData,
        // dirtyFlags is 1, so both texts are refreshed.
        if ((dirtyFlags & 3) != 0) {
            if (getUserData != null) {
                getUserName = getUserData.getName();
                userPostalCode = getUserData.getZip();
            } else {
                // A null UserData clears both text views.
                userPostalCode = null;
                getUserName = null;
            }
        } else {
            userPostalCode = null;
            getUserName = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameView, getUserName);
            // emailView is filled from getZip.
            TextViewBindingAdapter.setText(this.emailView, userPostalCode);
        }
    }
}
