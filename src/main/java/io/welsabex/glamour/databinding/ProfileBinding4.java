/*
 * Loads the profile avatar image from the avatar name that a ProfileViewModel3 exposes as
 * LiveData. setProfileViewModel stores the model and sets dirty bit 2. executeBindings then
 * registers the binding on the model's LiveData in observable slot 0, so a later value change
 * reaches onFieldChange, sets bit 1 and triggers another pass. Each pass reads the current value
 * and hands it to loadProfileImage for avatarImage; the other mapped views are not bound here.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel3;
import io.welsabex.glamour.glide.ImageLoadersKt;

public class ProfileBinding4 extends ProfileFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The content, profile, avatar and mail ids fill slots 2 to 5. Slot 0 is the root frame
        // and slot 1 is the avatar image view, which is not in this map.
        SparseIntArray viewArray = new SparseIntArray();
        sViewsWithIds = viewArray;
        viewArray.put(R.id.content, 2);
        sViewsWithIds.put(de.lanvevio.android.R.id.profile, 3);
        sViewsWithIds.put(de.lanvevio.android.R.id.avatar, 4);
        sViewsWithIds.put(de.lanvevio.android.R.id.mail, 5);
    }

    private long mDirtyFlags = -1L;
    private final FrameLayout frame;

    public ProfileBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfileBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView)bindings[4], (ConstraintLayout)bindings[2], (ImageView)bindings[1], (TextView)bindings[5], (TextView)bindings[3]);
        this.avatarImage.setTag(null);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeName(LiveData<String> observable, int fieldId) {
        // Any notification other than fieldId 0 is ignored; a LiveData change arrives as 0 and
        // sets bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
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
            // Bit 4 lies inside mask 7, so the first pass runs the avatar lookup even before a
            // view model is set.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeName((LiveData) object, fieldId);
            default :
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setProfileViewModel((ProfileViewModel3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfileViewModel(ProfileViewModel3 profileViewModel) {
        this.profileViewModel = profileViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String profileViewModelAvatarNameGet = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProfileViewModel3 profileViewModel = this.profileViewModel;
        LiveData avatarName = null;
        // Mask 7 joins the name bit, the view model bit and the invalidate bit, so any one of them
        // repeats the lookup. For example, a LiveData change alone leaves flags at 1, and 1 & 7 is
        // 1.
        long j = dirtyFlags & 7;
        if (j != 0) {
            if (profileViewModel != null) {
                avatarName = profileViewModel.getAvatarName();
            }
            // Registering on every pass moves the observer to the current model's LiveData. With a
            // null model the slot is given null, which drops the earlier registration.
            updateLiveDataRegistration(0, avatarName);
            if (avatarName != null) {
                profileViewModelAvatarNameGet = (String) avatarName.getValue();
            }
        }
        if (j != 0) {
            // With no model or no value, the loader receives a null name.
            ImageLoadersKt.loadProfileImage(this.avatarImage,profileViewModelAvatarNameGet, null);
        }
    }
}
