/*
 * Shows a user's name in a text view. setUserData stores the UserData, sets dirty bit 1 and
 * requests a rebind, and executeBindings writes getName() into introText. invalidateAll uses bit
 * 2, and both bits fall within the mask 3 that gates the write.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lanvevio.android.R;

import io.welsabex.glamour.repository.firebase.UserData;

public class UserTextBinding extends UserDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewArray = new SparseIntArray();
        sViewsWithIds = viewArray;
        // R.id.intro fills slot 2 and goes to the superclass; the private introText field holds
        // the view at slot 1, not the view with that id.
        viewArray.put(R.id.intro, 2);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout container;
    private final TextView introText;

    public UserTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.introText = (TextView) bindings[1];
        this.introText.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object,int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 33 is accepted; the cast throws ClassCastException for any value that is not a
        // UserData.
        if (33 != variableId) {
            return false;
        }
        setUserData((UserData) variable);
        return true;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock keeps a concurrent setUserData from losing its bit.
        // That call sets a new bit and requests another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        long j = dirtyFlags & 3;
        String intro = null;
        UserData userData = this.userData;
        // A null userData leaves intro null, so the text view is given null. For example, the
        // first pass after construction runs with flags at 2 and nothing set.
        if (j != 0 && userData != null) {
            intro = userData.getName();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.introText, intro);
        }
    }
}
