/*
 * Binds a sign-out screen to a SignOutViewModel whose message, signed-in flag and navigation
 * status are LiveData. executeBindings registers an observer on each LiveData in local field slots
 * 0 to 2. When one emits, onFieldChange sets the matching dirty bit, and a later pass reads only
 * the changed value. The primary button triggers sign-out and the secondary button navigates back;
 * the signed-in flag controls whether both are shown. A frame overlay shows while the status
 * reports loading, and the message is rendered as HTML into the title text.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.auth.signout.vm.SignOutViewModel;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.legacy.widgets.InsetLayout;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class SignOutBinding extends FragmentSignOutBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no expressions, so they are found by id and placed in slots 5 to 8:
     * the toolbar, the title, the image view and the text view.
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameLayout;
    private final InsetLayout mboundView0;
    private final View.OnClickListener mCallback4;
    private long mDirtyFlags = -1;
    /**
     * Cached listener for the secondary button. It is created the first time it is needed and
     * rebound to each new view model instead of being recreated.
     */
    private SignOutClickListener viewModelNavigateBackKotlinJvm;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(de.lanvevio.android.R.id.title, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.textView, 8);
    }

    public SignOutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SignOutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the three LiveData slots
        // handled in onFieldChange.
        super(bindingComponent, root, 3, (ImageView) bindings[7], (MaterialButton) bindings[3], (MaterialButton) bindings[2], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[6], (Toolbar) bindings[5]);
        this.mboundView0 = (InsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.frameLayout = (FrameLayout) bindings[4];
        this.frameLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created once and attached to the primary button only on a full rebind, since it reads
        // the view model at click time.
        this.mCallback4 = new ClickListener(this, 1);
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
            // 16 is the full-rebind bit and is included in every mask below, so every LiveData is
            // re-registered and every view refreshed.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (33 != variableId) {
            return false;
        }
        setViewModel((SignOutViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(SignOutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of the masks 24, 25, 26 and 28, so a new view model re-registers all
            // three LiveData and rebinds the secondary click listener.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        SignOutViewModel viewModel = this.viewModel;
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.signOut();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so these cases must match
        // the registration slots used in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((LiveData) object, fieldId);
            case 1:
                return onChangeIsLoading((LiveData) object, fieldId);
            case 2:
                return onChangeState((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(LiveData<String> LiveData, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIsLoading(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeState(LiveData<ResourceStatus> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    // Dirty bits: 1 message, 2 signed-out state, 4 status, 8 view model, 16 full rebind.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        Boolean isSignedIn;
        boolean isLoading;
        SignOutClickListener signOutClickListener = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SignOutViewModel signOutViewModel = this.viewModel;
        // 31 is the union of all five bits. When none is set, nothing below runs, because every
        // later mask is a subset of 31.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                // Each mask adds bits 8 and 16 to a source bit: 25 for the message, 26 for the
                // signed-in flag, 28 for the status, and 24 for the view model alone. For example,
                // a status emission gives dirtyFlags of 4, so only 4 & 28 is nonzero and just the
                // overlay updates.
                LiveData<String> titleData = signOutViewModel != null ? signOutViewModel.getMessage() : null;
                // Passing a different or null LiveData replaces the observer in slot 0, so an old
                // view model's message stops driving this view.
                updateLiveDataRegistration(0, titleData);
                title = titleData != null ? titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData<Boolean> signedInData = signOutViewModel != null ? signOutViewModel.isSignedIn() : null;
                updateLiveDataRegistration(1, signedInData);
                // isSignedIn stays null while the LiveData has no value and is passed on
                // unchanged.
                isSignedIn = signedInData != null ? signedInData.getValue() : null;
            } else {
                isSignedIn = null;
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData<ResourceStatus> statusData = signOutViewModel != null ? signOutViewModel.getNavigation() : null;
                updateLiveDataRegistration(2, statusData);
                ResourceStatus value = statusData != null ? statusData.getValue() : null;
                // Having no status value yet counts as not loading, which keeps the overlay
                // hidden.
                if (value != null) {
                    isLoading = value.isLoading();
                } else {
                    isLoading = false;
                }
            } else {
                isLoading = false;
            }
            // Without a view model, the listener stays null and the secondary button's click
            // handler is cleared.
            if ((dirtyFlags & 24) != 0 && signOutViewModel != null) {
                SignOutClickListener listener = this.viewModelNavigateBackKotlinJvm;
                if (listener == null) {
                    listener = new SignOutClickListener();
                    this.viewModelNavigateBackKotlinJvm = listener;
                }
                // bind stores the view model in the shared listener and returns that same
                // instance, so one object serves every view model.
                signOutClickListener = listener.bind(signOutViewModel);
            }
        } else {
            signOutClickListener = null;
            title = null;
            isSignedIn = null;
            isLoading = false;
        }
        if ((dirtyFlags & 28) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.frameLayout, isLoading);
        }
        if ((dirtyFlags & 16) != 0) {
            this.primaryButton.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 26) != 0) {
            // Both buttons share one visibility, driven by the signed-in flag.
            ViewExtensionsKt.setVisibleOrGone(this.primaryButton, isSignedIn);
            ViewExtensionsKt.setVisibleOrGone(this.secondaryButton, isSignedIn);
        }
        if ((dirtyFlags & 24) != 0) {
            this.secondaryButton.setOnClickListener(signOutClickListener);
        }
        if ((dirtyFlags & 25) != 0) {
            // setHtmlText is used instead of plain setText, so the message is treated as HTML.
            ViewBindingAdaptersKt.setHtmlText(this.titleText, title);
        }
    }

    public static class SignOutClickListener implements View.OnClickListener {
        private SignOutViewModel value;

        public SignOutClickListener bind(SignOutViewModel value2) {
            this.value = value2;
            // Returns null for a null view model, so a caller that attaches the result removes the
            // click handler instead of attaching one with no target.
            return value2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to navigateBack.
            this.value.navigateBack(arg0);
        }
    }
}
