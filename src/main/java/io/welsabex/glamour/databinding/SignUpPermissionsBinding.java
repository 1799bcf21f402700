/*
 * Binds a sign-up permissions screen to a SignUpNavigationViewModel. Two checkboxes stay in
 * two-way sync with MutableLiveData. The continue button's enabled state, a confirmation text
 * block and a progress frame follow LiveData, and the continue and close buttons call submit and
 * navigateBack. Five observed slots each own one dirty bit (0x1 to 0x10), 0x20 marks a new view
 * model and 0x40 a full invalidate. Observers only set bits; executeBindings clears them and
 * re-reads just the affected sources, while static texts, click listeners and the checkboxes'
 * inverse listeners are set only on the full-invalidate pass.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import io.welsabex.glamour.feature.auth.signup.vm.SignUpNavigationViewModel;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.legacy.widgets.InsetLayout;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class SignUpPermissionsBinding extends FragmentSignUpPermissionsBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views from slots 5, 6, 8 and 9 that only this binding holds: footerText gets a fixed HTML
     * string, contentContainer and titleText2 follow the confirmation text, and contentFrame
     * follows the loading state.
     */
    @NonNull
    private final TextView footerText;
    @NonNull
    private final ConstraintLayout contentContainer;
    @NonNull
    private final TextView titleText2;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final InsetLayout root;
    /**
     * Listener with callback id 2, attached to the close button; onViewClick routes it to
     * navigateBack.
     */
    @Nullable
    private final View.OnClickListener onSecondaryClickListener;
    /**
     * Listener with callback id 1, attached to the continue button; onViewClick routes it to
     * submit.
     */
    @Nullable
    private final View.OnClickListener onPrimaryClickListener;
    /**
     * Carries user changes on marketingCheckBox back into the view model's getTermsAccepted
     * LiveData; it is attached to that checkbox during the full-invalidate pass.
     */
    private InverseBindingListener commentsCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The checkbox is read first, so its current state is what gets written.
            boolean CommentsCheckedMarketingCheckBoxIsChecked = marketingCheckBox.isChecked();
            io.welsabex.glamour.feature.auth.signup.vm.SignUpNavigationViewModel commentsChecked = viewModel;
            boolean commentsCheckedNotNull = commentsChecked != null;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> commentsCheckedLiveData = null;

            if (commentsCheckedNotNull) {
                // Without a view model or LiveData, the new checked state is kept only by the
                // checkbox itself.
                commentsCheckedLiveData = commentsChecked.getTermsAccepted();
            }
            if (commentsCheckedNotNull) {
                if (commentsCheckedLiveData != null) {
                    // setValue reaches the observer registered on slot 4, if any; that observer
                    // marks 0x10, so the next pass sets the checkbox again from the value just
                    // written.
                    commentsCheckedLiveData.setValue(CommentsCheckedMarketingCheckBoxIsChecked);
                }
            }
        }
    };
    /**
     * Same pattern for termsCheckBox, which writes into getPermissionsGranted, the LiveData
     * observed in slot 0.
     */
    private InverseBindingListener privacyCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean privacyCheckedTermsCheckBoxIsChecked = termsCheckBox.isChecked();
            io.welsabex.glamour.feature.auth.signup.vm.SignUpNavigationViewModel privacyChecked = viewModel;
            boolean privacyCheckedNotNull = privacyChecked != null;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> privacyCheckedLiveData = null;

            if (privacyCheckedNotNull) {
                privacyCheckedLiveData = privacyChecked.getPermissionsGranted();
            }
            if (privacyCheckedNotNull) {
                if (privacyCheckedLiveData != null) {
                    privacyCheckedLiveData.setValue(privacyCheckedTermsCheckBoxIsChecked);
                }
            }
        }
    };
    /**
     * Bits: 0x1 permissions granted, 0x2 user state, 0x4 sign-up enabled, 0x8 confirmation text,
     * 0x10 terms accepted, 0x20 view model, 0x40 full invalidate. It stays -1 until the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts; the three listed views are found by id and placed in slots 10 to 12
        // of the thirteen-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.lanvevio.android.R.id.toolbar, 10);
        sViewsWithIds.put(de.lanvevio.android.R.id.title, 11);
        sViewsWithIds.put(de.lanvevio.android.R.id.content, 12);
    }

    public SignUpPermissionsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private SignUpPermissionsBinding(DataBindingComponent bindingComponent, View root1, Object[] bindings) {
        // 5 is the number of observed LiveData slots; the cast entries become inherited fields,
        // for example slot 4 the continue button and slots 2 and 3 the two checkboxes.
        super(bindingComponent, root1, 5
                , (MaterialButton) bindings[4]
                , (CheckBox) bindings[2]
                , (CheckBox) bindings[3]
                , (ImageButton) bindings[7]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[1]
                , (TextView) bindings[11]
                , (Toolbar) bindings[10]
        );
        this.continueButton.setTag(null);
        this.marketingCheckBox.setTag(null);
        this.termsCheckBox.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.root = (InsetLayout) bindings[0];
        this.root.setTag(null);
        this.footerText = (TextView) bindings[5];
        this.footerText.setTag(null);
        this.contentContainer = (ConstraintLayout) bindings[6];
        this.contentContainer.setTag(null);
        this.titleText2 = (TextView) bindings[8];
        this.titleText2.setTag(null);
        this.contentFrame = (FrameLayout) bindings[9];
        this.contentFrame.setTag(null);
        // Tags are cleared of the markers mapBindings used before this binding is stored on the
        // root.
        setRootTag(root1);
        // Both listeners must exist before invalidateAll, because the first full pass attaches
        // them.
        this.onSecondaryClickListener = new io.welsabex.glamour.generated.callback.ClickListener(this, 2);
        this.onPrimaryClickListener = new io.welsabex.glamour.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own bits decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40, which every read mask includes, so this pass rebuilds everything,
            // including the one-time setup.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 permissions granted, 1
        // user state, 2 sign-up enabled, 3 confirmation text, 4 terms accepted.
        switch (localFieldId) {
            case 0:
                return onChangePrivacyChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeFooterState((androidx.lifecycle.LiveData<io.welsabex.glamour.legacy.core.ResourceStatus>) object, fieldId);
            case 2:
                return onChangeSubmitEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeTitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeCommentsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrivacyChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PrivacyChecked, int fieldId) {
        // fieldId 0 means the whole value changed; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterState(androidx.lifecycle.LiveData<io.welsabex.glamour.legacy.core.ResourceStatus> FooterState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> SubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(androidx.lifecycle.LiveData<java.lang.String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CommentsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 33 is the only variable id this binding accepts; any other id returns false.
            if (33 == variableId) {
                setViewModel((SignUpNavigationViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignUpNavigationViewModel ViewModel) {
        this.viewModel = ViewModel;
            synchronized(this) {
                // 0x20 is in every read mask, so all five sources are re-read and their observers
                // move to the new view model.
                mDirtyFlags |= 0x20L;
            }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int callbackArg_0, android.view.View callbackArg_1) {
        // callbackArg_0 is the id each ClickListener got in the constructor; when there is no view
        // model, either tap does nothing.
        switch (callbackArg_0) {
        case 1: {
            final io.welsabex.glamour.feature.auth.signup.vm.SignUpNavigationViewModel listener = this.viewModel;

            if (listener != null) {
                listener.submit();
            }
            break;
        }
        case 2: {
            final io.welsabex.glamour.feature.auth.signup.vm.SignUpNavigationViewModel listener = this.viewModel;

            if (listener != null) {
                listener.navigateBack();
            }
            break;
        }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means bits set while binding start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.welsabex.glamour.feature.auth.signup.vm.SignUpNavigationViewModel viewModel = this.viewModel;
        boolean privacyCheckedValue;
        boolean statusLoading;
        boolean submitEnabledValue;
        java.lang.String titleTextValue;
        boolean hasTitleText;
        boolean commentsCheckedValue;

        // 0x7f covers every bit. Each block below reads its source when its own bit, 0x20 or 0x40
        // is set, so a single change re-reads only that source.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<java.lang.Boolean> viewModelPrivacyChecked;
                if (viewModel != null) {
                    viewModelPrivacyChecked = viewModel.getPermissionsGranted();
                } else {
                    viewModelPrivacyChecked = null;
                }
                updateLiveDataRegistration(0, viewModelPrivacyChecked);

                // safeUnbox maps a missing LiveData or a null value to false, so the checkbox
                // starts unchecked.
                privacyCheckedValue = ViewDataBinding.safeUnbox(viewModelPrivacyChecked != null ? viewModelPrivacyChecked.getValue() : null);
            } else {
                privacyCheckedValue = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<ResourceStatus> viewModelStatus;
                if (viewModel != null) {
                    viewModelStatus = viewModel.getCurrentUserState();
                } else {
                    viewModelStatus = null;
                }
                updateLiveDataRegistration(1, viewModelStatus);

                ResourceStatus viewModelStatusValue;
                if (viewModelStatus != null) {
                    viewModelStatusValue = viewModelStatus.getValue();
                } else {
                    viewModelStatusValue = null;
                }
                // A null status counts as not loading, which keeps the progress frame hidden.
                if (viewModelStatusValue != null) {
                    statusLoading = viewModelStatusValue.isLoading();
                } else {
                    statusLoading = false;
                }
            } else {
                statusLoading = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<java.lang.Boolean> viewModelSubmitEnabled;
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.getSignUpEnabled();
                } else {
                    viewModelSubmitEnabled = null;
                }
                updateLiveDataRegistration(2, viewModelSubmitEnabled);

                submitEnabledValue = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.getValue() : null);
            } else {
                submitEnabledValue = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<java.lang.String> viewModelTitleText;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getConfirmationText();
                } else {
                    viewModelTitleText = null;
                }
                updateLiveDataRegistration(3, viewModelTitleText);

                if (viewModelTitleText != null) {
                    titleTextValue = viewModelTitleText.getValue();
                } else {
                    titleTextValue = null;
                }
                // Any non-null text shows the confirmation block; null hides it.
                hasTitleText = titleTextValue != null;
            } else {
                titleTextValue = null;
                hasTitleText = false;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<java.lang.Boolean> viewModelCommentsChecked;
                if (viewModel != null) {
                    viewModelCommentsChecked = viewModel.getTermsAccepted();
                } else {
                    viewModelCommentsChecked = null;
                }
                updateLiveDataRegistration(4, viewModelCommentsChecked);

                // Example: if terms accepted holds null, this yields false and marketingCheckBox
                // is set unchecked.
                commentsCheckedValue = ViewDataBinding.safeUnbox(viewModelCommentsChecked != null ? viewModelCommentsChecked.getValue() : null);
            } else {
                commentsCheckedValue = false;
            }
        } else {
            titleTextValue = null;
            commentsCheckedValue = false;
            privacyCheckedValue = false;
            submitEnabledValue = false;
            statusLoading = false;
            hasTitleText = false;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Enabled state follows getSignUpEnabled; with no view model or no value the button is
            // disabled.
            this.continueButton.setEnabled(submitEnabledValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // One-time setup on the full-invalidate pass only, because the listeners never change
            // and the texts come from fixed string resources rendered as HTML.
            this.continueButton.setOnClickListener(this.onPrimaryClickListener);
            ViewBindingAdaptersKt.setHtmlText(this.marketingCheckBox, this.marketingCheckBox.getResources().getString(de.lanvevio.android.R.string.sign_up_permissions_comments));
            // No plain checked-change listener is attached; only the inverse listener pushes user
            // changes to the view model.
            CompoundButtonBindingAdapter.setListeners(this.marketingCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, commentsCheckedListener);
            ViewBindingAdaptersKt.setHtmlText(this.termsCheckBox, this.termsCheckBox.getResources().getString(de.lanvevio.android.R.string.sign_up_permissions_privacy));
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, privacyCheckedListener);
            this.closeButton.setOnClickListener(this.onSecondaryClickListener);
            ViewBindingAdaptersKt.setHtmlText(this.titleText, this.titleText.getResources().getString(de.lanvevio.android.R.string.sign_up_permissions_intro));
            ViewBindingAdaptersKt.setHtmlText(this.footerText, this.footerText.getResources().getString(de.lanvevio.android.R.string.sign_up_permissions_footer));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Slot 4's value drives marketingCheckBox and slot 0's drives termsCheckBox, matching
            // the inverse listeners that write back.
            CompoundButtonBindingAdapter.setChecked(this.marketingCheckBox, commentsCheckedValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, privacyCheckedValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // contentContainer shows only when confirmation text exists; otherwise setHtmlText
            // receives null.
            ViewExtensionsKt.setVisibleOrGone(this.contentContainer, hasTitleText);
            ViewBindingAdaptersKt.setHtmlText(this.titleText2, titleTextValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The frame is visible only while the user state reports loading.
            ViewExtensionsKt.setVisibleOrGone(this.contentFrame, statusLoading);
        }
    }
}
