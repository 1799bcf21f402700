/*
 * Shows a UserData object in a LinearLayout header as two texts: the user's name and the id of the
 * locale returned by getCountry. Setting the variable or invalidating sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, then pushes
 * the values into the views. Both texts share one dirty mask, so any change rewrites both.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AccountHeaderBindingImpl extends UserDataBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView localeText;

    /**
     * Bit 0x1 means new user data and 0x2 means a full rebind. Starting at -1 sets every bit until
     * the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AccountHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 views of this layout into an array, with the root at index 0.
        // No includes or id-only views are declared, so both static tables stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AccountHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.localeText = (android.widget.TextView) bindings[2];
        this.localeText.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the texts reflect the user data as it stands, null at
        // first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 remains, because a full rebind covers any pending single-change bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 33 is accepted, and any other id returns false. A value of another type
        // fails the cast with a ClassCastException.
        if (33 == variableId) {
            setUserData((io.welsabex.glamour.repository.firebase.UserData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserData(@Nullable io.welsabex.glamour.repository.firebase.UserData UserData) {
        this.userData = UserData;
        synchronized (this) {
            // OR-ing keeps bits that are already set and not yet bound, such as 0x2 from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.welsabex.glamour.repository.firebase.UserData userData = this.userData;
        io.welsabex.glamour.repository.settings.AppLocale userDataLocale = null;
        java.lang.String userDataName = null;
        java.lang.String userDataLocaleIdId = null;

        // 0x3 is 0x1|0x2, so both a first bind and a new UserData reach here. With userData or its
        // locale null, the matching texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (userData != null) {
                    // read userData.locale
                    userDataLocale = userData.getCountry();
                    // read userData.name
                    userDataName = userData.getName();
                }


                if (userDataLocale != null) {
                    // read userData.locale.id
                    userDataLocaleIdId = userDataLocale.getId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userDataName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localeText, userDataLocaleIdId);
        }
    }
}
