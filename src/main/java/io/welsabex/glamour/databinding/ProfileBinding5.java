/*
 * Binds an email verification dialog to a VerifyMailViewModel. The current-screen LiveData
 * supplies a ProfileDialogConfig whose texts, action pairs and accept-enabled LiveData set the
 * title, decide which of the confirm, cancel and resend buttons appear, show or hide the email
 * input, and enable confirm. A request status LiveData switches between the progress, content and
 * failure views. Typed text flows back into the view model's email LiveData through
 * emailInverseListener, and button clicks go through ClickListener to onViewClick, which runs the
 * matching action of the current config. LiveData changes and setters set bits in dirtyFlags, and
 * executeBindings reads and clears them, updating only the views those bits cover.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.extensions.ValidationResult;
import io.welsabex.glamour.feature.account.profile.vm.ProfileDialogConfig;
import io.welsabex.glamour.feature.account.profile.vm.VerifyMailViewModel;
import io.welsabex.glamour.feature.shared.resources.StringResources;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.legacy.core.ResourceStatus;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ProfileBinding5 extends DialogVerifyMailBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Views that only this class holds: the root at slot 0, the progress bar at slot 11 and the
     * content layout at slot 8.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final ConstraintLayout contentLayout;

    /**
     * These listeners are built once in the constructor. The number passed to ClickListener is the
     * source id that onViewClick switches on: 1 cancel, 2 resend, 3 confirm, 4 change email.
     */
    @NonNull
    private final View.OnClickListener callback2;

    @NonNull
    private final View.OnClickListener callback1;

    @NonNull
    private final View.OnClickListener callback3;

    @NonNull
    private final View.OnClickListener callback4;
    // Writes the text typed into the input back into the view model's email value
    private InverseBindingListener emailInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text and stores it only if both the view model and its
            // email LiveData exist; otherwise the typed text is dropped. setValue triggers
            // onChangeViewModelEmail, and executeBindings writes the same text back through
            // TextViewBindingAdapter.setText, which leaves the view alone when the text is
            // unchanged, so the round trip stops there.
            String io_welsabex_glamour_feature_account_profile_vm_VerifyMailViewModelEmail = TextViewBindingAdapter.getTextString(codeInput);
            VerifyMailViewModel profileViewModel = ProfileBinding5.this.profileViewModel;
            boolean profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
            if (profileViewModelJavaLangObjectNull) {
                MutableLiveData<java.lang.String> io_welsabex_glamour_feature_account_profile_vm_VerifyMailViewModelEmail1 = profileViewModel.getEmail();
                boolean io_welsabex_glamour_feature_account_profile_vm_VerifyMailViewModelEmailJavaLangObjectNull = (io_welsabex_glamour_feature_account_profile_vm_VerifyMailViewModelEmail1) != (null);
                if (io_welsabex_glamour_feature_account_profile_vm_VerifyMailViewModelEmailJavaLangObjectNull) {
                    io_welsabex_glamour_feature_account_profile_vm_VerifyMailViewModelEmail1.setValue(io_welsabex_glamour_feature_account_profile_vm_VerifyMailViewModelEmail);
                }
            }
        }
    };
    // Bit set of bindings that still have to be executed
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;

        final android.util.SparseIntArray sViewsWithIds_ = new SparseIntArray();
        sViewsWithIds = sViewsWithIds_;
        // Views without expressions map to slots 12 to 16. Slots 0 to 11 hold the bound views.
        sViewsWithIds_.put(R.id.contentStart, 12);
        sViewsWithIds_.put(R.id.contentTop, 13);
        sViewsWithIds_.put(R.id.contentEnd, 14);
        sViewsWithIds_.put(R.id.header, 15);
        sViewsWithIds_.put(R.id.barrier, 16);
    }

    public ProfileBinding5(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 17 slots, numbered 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ProfileBinding5(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 5 local observable fields: 0 validation, 1 accept enabled, 2 email, 3 request status, 4
        // current screen. These ids tie the updateLiveDataRegistration calls to the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (MaterialButton) bindings[7]
                , (Barrier) bindings[16]
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[6]
                , (Guideline) bindings[14]
                , (Guideline) bindings[12]
                , (Guideline) bindings[13]
                , (TextInputEditText) bindings[4]
                , (ImageView) bindings[15]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (MaterialButton) bindings[10]
                , (TextInputLayout) bindings[3]
                , (TextView) bindings[1]
        );
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.resendButton.setTag(null);
        this.codeInput.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[11];
        this.progressBar.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[8];
        this.contentLayout.setTag(null);
        this.changeEmailButton.setTag(null);
        this.messageText.setTag(null);
        this.emailInputLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // The listeners are created here but attached only in executeBindings during a full
        // refresh.
        this.callback2 = new ClickListener(this, 2);
        this.callback1 = new ClickListener(this, 1);
        this.callback3 = new ClickListener(this, 3);
        this.callback4 = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit. It is the only bit that also attaches the click
            // listeners and the text watcher.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // Each field id sets one bit: 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets 0x8 and 4 sets
        // 0x10. setViewModel adds 0x20, and invalidateAll sets 0x40.
        switch (localFieldId) {
            case 0:
                return onChangeValidation((LiveData<ValidationResult>) object, fieldId);
            case 1:
                return onChangeEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeStatus((LiveData<ResourceStatus>) object, fieldId);
            case 4:
                return onChangeViewModelState((LiveData<ProfileDialogConfig>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeValidation(LiveData<ValidationResult> LiveDataValidationResultInput, int fieldId) {
        // LiveData changes arrive with field id 0. Other ids leave the flags alone and return
        // false; the same holds for the handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(LiveData<Boolean> LiveDataBooleanEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(MutableLiveData<java.lang.String> mutableLiveDataStringViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(LiveData<ResourceStatus> LiveDataResourceStatusStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(LiveData<ProfileDialogConfig> LiveDataProfileDialogConfigViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 32 is the view model's variable id. Other ids return false.
        if (32 == variableId) {
            setViewModel((VerifyMailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final VerifyMailViewModel viewModel) {
        this.profileViewModel = viewModel;
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so a new view model refreshes every
            // view. Only the click listeners and the text watcher are left as they are.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(final int sourceId, final View callbackArg_0) {
        VerifyMailViewModel profileViewModel;
        // Each case reads the view model and current config at click time, so a click acts on the
        // screen shown now. A null at any step makes the click do nothing.
        switch (sourceId) {
            // Cancel button: runs the config's secondary action.
            case 1:
                profileViewModel = this.profileViewModel;
                boolean profileViewModelNotObjectNull = (profileViewModel) != (null);
                if (profileViewModelNotObjectNull) {
                    LiveData<ProfileDialogConfig> ProfileDialogConfigValue = profileViewModel.getCurrentScreen();
                    boolean ProfileDialogConfigValueNotNull = (ProfileDialogConfigValue) != (null);
                    if (ProfileDialogConfigValueNotNull) {
                        ProfileDialogConfig ProfileDialogConfigValue2 = ProfileDialogConfigValue.getValue();
                        boolean ProfileDialogConfigValue2NotNull = (ProfileDialogConfigValue2) != (null);
                        if (ProfileDialogConfigValue2NotNull) {
                            ProfileDialogConfigValue2.invokeSecondary();
                        }
                    }
                }
                break;
            // Resend button: runs the config's tertiary action.
            case 2:
                profileViewModel = this.profileViewModel;
                profileViewModelNotObjectNull = (profileViewModel) != (null);
                if (profileViewModelNotObjectNull) {
                    LiveData<ProfileDialogConfig> ProfileDialogConfigValue = profileViewModel.getCurrentScreen();
                    boolean ProfileDialogConfigValueNotNull = (ProfileDialogConfigValue) != (null);
                    if (ProfileDialogConfigValueNotNull) {
                        ProfileDialogConfig ProfileDialogConfigValue2 = ProfileDialogConfigValue.getValue();
                        boolean ProfileDialogConfigValue2NotNull = (ProfileDialogConfigValue2) != (null);
                        if (ProfileDialogConfigValue2NotNull) {
                            ProfileDialogConfigValue2.invokeTertiary();
                        }
                    }
                }
                break;
            // Confirm button: runs the config's accept action.
            case 3:
                profileViewModel = this.profileViewModel;
                profileViewModelNotObjectNull = (profileViewModel) != (null);
                if (profileViewModelNotObjectNull) {
                    LiveData<ProfileDialogConfig> ProfileDialogConfigValue = profileViewModel.getCurrentScreen();
                    boolean ProfileDialogConfigValueNotNull = (ProfileDialogConfigValue) != (null);
                    if (ProfileDialogConfigValueNotNull) {
                        ProfileDialogConfig ProfileDialogConfigValue2 = ProfileDialogConfigValue.getValue();
                        boolean ProfileDialogConfigValue2NotNull = (ProfileDialogConfigValue2) != (null);
                        if (ProfileDialogConfigValue2NotNull) {
                            ProfileDialogConfigValue2.invokeAccept();
                        }
                    }
                }
                break;
            // Change email button: calls resendMail on the view model directly, without going
            // through the config.
            case 4:
                profileViewModel = this.profileViewModel;
                profileViewModelNotObjectNull = (profileViewModel) != (null);
                if (profileViewModelNotObjectNull) {
                    profileViewModel.resendMail();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // The flags are copied and cleared together under the lock, so bits set during the view
        // updates are kept for the next pass.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        final VerifyMailViewModel profileViewModel = this.profileViewModel;

        LiveData<ValidationResult> validation = null;
        ValidationResult validationValue = null;
        java.lang.String validationLiveDataEmailInputLayoutError = null;

        StringResources hintTextValue = null;
        boolean hintTextVisible = false;

        MutableLiveData<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelEmailValue = null;

        LiveData<ResourceStatus> status = null;
        ResourceStatus statusValue = null;
        boolean statusValueLoading = false;
        boolean statusValueSuccess = false;
        boolean statusValueFail = false;
        java.lang.String statusValueMessage = null;
        boolean viewModelValueSuccess_false = false;

        LiveData<ProfileDialogConfig> viewModelState = null;
        ProfileDialogConfig viewModelStateValue = null;
        StringResources cancelButtonText = null;
        StringResources titleTextValue = null;
        StringResources confirmButtonText = null;
        StringResources resendButtonText = null;
        Pair<StringResources, Function0<Unit>> resendAction = null;
        Pair<StringResources, Function0<Unit>> confirmAction = null;
        Pair<StringResources, Function0<Unit>> cancelAction = null;
        boolean emailInputVisible = false;
        boolean resendVisible = false;
        boolean confirmVisible = false;
        boolean cancelVisible = false;

        LiveData<Boolean> enabled = null;
        boolean viewModelEnabledValue = false;

        // 0x7f means any of the seven bits is set.
        if ((dirtyFlagsLocal & 0x7fL) != 0) {

            // 0x61 covers a validation change (0x1), a new view model (0x20) or a full refresh
            // (0x40). A null ValidationResult leaves the message null, which clears the input
            // layout's error.
            if ((dirtyFlagsLocal & 0x61L) != 0) {

                    if (profileViewModel != null) {
                        validation = profileViewModel.getEmailError();
                    }
                    // Registering at id 0 even with null drops any observer left on a previous
                    // view model's validation LiveData.
                    updateLiveDataRegistration(0, validation);

                    if (validation != null) {
                        validationValue = validation.getValue();
                    }
                    if (validationValue != null) {
                        validationLiveDataEmailInputLayoutError = validationValue.getMessage();
                    }
            }
            // getTitle is read as a plain value, not LiveData, so it is re-read only for a new
            // view model or a full refresh. The hint is shown only when that value is non-null.
            if ((dirtyFlagsLocal & 0x60L) != 0) {

                    if (profileViewModel != null) {
                        hintTextValue = profileViewModel.getTitle();
                    }
                    hintTextVisible = hintTextValue != null;
            }
            // 0x64 covers an email change, a new view model or a full refresh.
            if ((dirtyFlagsLocal & 0x64L) != 0) {

                    if (profileViewModel != null) {
                        viewModelEmail = profileViewModel.getEmail();
                    }
                    updateLiveDataRegistration(2, viewModelEmail);

                    if (viewModelEmail != null) {
                        viewModelEmailValue = viewModelEmail.getValue();
                    }
            }
            // 0x68 covers a status change, a new view model or a full refresh.
            if ((dirtyFlagsLocal & 0x68L) != 0) {

                    if (profileViewModel != null) {
                        status = profileViewModel.getRequestMailState();
                    }
                    updateLiveDataRegistration(3, status);

                    if (status != null) {
                        statusValue = status.getValue();
                    }
                    if (statusValue != null) {
                        statusValueLoading = statusValue.isLoading();
                        statusValueSuccess = statusValue.isSuccess();
                        statusValueFail = statusValue.isFailed();
                        statusValueMessage = statusValue.getMessage();
                    }
                // With no status, every flag stays false, so the content is shown while the
                // progress bar, message and change email button are not. Example: a loading status
                // gives loading true and success false, so the progress bar and the content both
                // get true; a success status gives the content false.
                viewModelValueSuccess_false = !statusValueSuccess;
            }
            // 0x72 covers a screen change (0x10), an accept-enabled change (0x2), a new view model
            // or a full refresh. The accept-enabled LiveData belongs to the config, so it must be
            // looked up again whenever the config changes.
            if ((dirtyFlagsLocal & 0x72L) != 0) {

                    if (profileViewModel != null) {
                        viewModelState = profileViewModel.getCurrentScreen();
                    }
                    updateLiveDataRegistration(4, viewModelState);

                    if (viewModelState != null) {
                        viewModelStateValue = viewModelState.getValue();
                    }

                // 0x70 leaves out 0x2, because a change in accept-enabled alone needs no texts or
                // visibility redone.
                if ((dirtyFlagsLocal & 0x70L) != 0) {
                    if (viewModelStateValue != null) {
                        cancelButtonText = viewModelStateValue.getSecondaryText();
                        titleTextValue = viewModelStateValue.getMessage();
                        confirmButtonText = viewModelStateValue.getAcceptText();
                        resendAction = viewModelStateValue.getTertiary();
                        resendButtonText = viewModelStateValue.getTertiaryText();
                        confirmAction = viewModelStateValue.getAccept();
                        cancelAction = viewModelStateValue.getSecondary();
                        emailInputVisible = viewModelStateValue.getShowInput();
                    }
                    // A button is shown only when its action pair exists. Example: a config with
                    // accept and secondary but no tertiary shows confirm and cancel and hides
                    // resend.
                    resendVisible = (resendAction) != (null);
                    confirmVisible = (confirmAction) != (null);
                    cancelVisible = (cancelAction) != (null);
                }

                    if (viewModelStateValue != null) {
                        enabled = viewModelStateValue.getAcceptEnabled();
                    }
                    // Registering at id 1 even with null drops the observer on a previous config's
                    // LiveData.
                    updateLiveDataRegistration(1, enabled);

                // safeUnbox turns a missing LiveData or a null value into false, so confirm stays
                // disabled until the config enables it.
                viewModelEnabledValue = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : null);
            }
        }

        if ((dirtyFlagsLocal & 0x72L) != 0) {
            this.confirmButton.setEnabled(viewModelEnabledValue);
        }
        // The listeners and the text watcher never change, so they are attached only on a full
        // refresh, which the constructor triggers.
        if ((dirtyFlagsLocal & 0x40L) != 0) {

            this.confirmButton.setOnClickListener(callback3);
            this.cancelButton.setOnClickListener(callback1);
            this.resendButton.setOnClickListener(callback2);
            // Only the after-change listener is given, and it pushes typed text into the view
            // model.
            TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, emailInverseListener);
            this.changeEmailButton.setOnClickListener(callback4);
        }
        if ((dirtyFlagsLocal & 0x70L) != 0) {

            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.setTextResource(this.confirmButton, confirmButtonText);
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.confirmButton, confirmVisible);

            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.setTextResource(this.cancelButton, cancelButtonText);
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.cancelButton, cancelVisible);

            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.setTextResource(this.resendButton, resendButtonText);
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.resendButton, resendVisible);

            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.setTextResource(this.titleText, titleTextValue);
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.emailInputLayout, emailInputVisible);
        }
        if ((dirtyFlagsLocal & 0x64L) != 0) {

            // Writes the view model's email into the input. Unchanged text is left as it is, which
            // ends the round trip with emailInverseListener.
            TextViewBindingAdapter.setText(codeInput, viewModelEmailValue);
        }
        if ((dirtyFlagsLocal & 0x68L) != 0) {

            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.progressBar, statusValueLoading);
            // The content is shown unless the request succeeded.
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.contentLayout, viewModelValueSuccess_false);
            TextViewBindingAdapter.setText(messageText, statusValueMessage);
            // The message text and the change email button appear only when the request failed.
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.messageText, statusValueFail);
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.changeEmailButton, statusValueFail);
        }
        if ((dirtyFlagsLocal & 0x61L) != 0) {

            this.emailInputLayout.setError(validationLiveDataEmailInputLayoutError);
        }
        if ((dirtyFlagsLocal & 0x60L) != 0) {

            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.setTextResource(this.hintText, hintTextValue);
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.hintText, hintTextVisible);
        }
    }
}
