/*
 * Binds a sign-up screen to a SignUpViewModel: two text inputs with their error layouts, next and
 * back buttons, an HTML intro title and an included connection layout. Six LiveData values from
 * the view model are observed in local slots 0 to 5, each with its own dirty bit. Bit 0x40 marks a
 * new view model and 0x80 a full rebind, and either one makes executeBindings re-read and
 * re-register every LiveData. Typed text flows back through two inverse listeners into
 * MutableLiveData on the view model, and four click listeners route through onViewClick to
 * view-model actions. The included binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.auth.signup.vm.SignUpViewModel;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.legacy.widgets.InsetLayout;

public class SignUpFragmentBindingImpl extends FragmentSignUpAccountBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final InsetLayout insetLayout;
    @NonNull
    private final ConnectionLayoutBinding allConnectionOpaque;
    /**
     * These four listeners all use this binding as handler and differ only by the ids 4, 2, 1 and
     * 3 given in the constructor.
     */
    @Nullable
    private final View.OnClickListener privacyClickListener;
    @Nullable
    private final View.OnClickListener cancelClickListener;
    @Nullable
    private final View.OnClickListener submitClickListener;
    @Nullable
    private final View.OnClickListener connectionClickListener;
    /**
     * On each emailInput text change, copies the current text into the MutableLiveData from
     * getMailError. Bit 0x8 reads that value back into emailInput. Nothing is written while no
     * view model is set.
     */
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            SignUpViewModel signUpViewModel = SignUpFragmentBindingImpl.this.signUpViewModel;
            if ((signUpViewModel != null)) {
                androidx.lifecycle.MutableLiveData<String> mViewModelMailError = signUpViewModel.getMailError();
                if ((mViewModelMailError != null)) {
                    mViewModelMailError.setValue(text);
                }
            }
        }
    };
    /**
     * Same as above for passwordInput, writing into getNameError, whose value bit 0x10 reads back
     * into passwordInput.
     */
    private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            SignUpViewModel signUpViewModel = SignUpFragmentBindingImpl.this.signUpViewModel;
            if ((signUpViewModel != null)) {
                androidx.lifecycle.MutableLiveData<String> mViewModelNameError = signUpViewModel.getNameError();
                if ((mViewModelNameError != null)) {
                    mViewModelNameError.setValue(text);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x20 follow local slots 0 to 5, 0x40 marks a new view model and 0x80 a full
     * rebind. -1 sets every bit until invalidateAll leaves only 0x80.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root at index 0 includes layout_all_connection_opaque, whose binding lands at index
        // 8 of the 11-element array. The toolbar and title are looked up by id only, at indexes 9
        // and 10.
        sIncludes.setIncludes(0, new String[]{"layout_all_connection_opaque"}, new int[]{8}, new int[]{de.lanvevio.android.R.layout.layout_all_connection_opaque});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.lanvevio.android.R.id.toolbar, 9);
        sViewsWithIds.put(de.lanvevio.android.R.id.title, 10);
    }

    public SignUpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SignUpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 matches the six local slots, 0 to 5, handled by onFieldChange.
        super(bindingComponent, root, 6
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (androidx.appcompat.widget.Toolbar) bindings[9]
        );
        this.nextButton.setTag(null);
        this.backButton.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.titleText.setTag(null);
        this.insetLayout = (io.welsabex.glamour.legacy.widgets.InsetLayout) bindings[0];
        this.insetLayout.setTag(null);
        this.allConnectionOpaque = (io.welsabex.glamour.databinding.ConnectionLayoutBinding) bindings[8];
        setContainedBinding(this.allConnectionOpaque);
        this.emailInputLayout.setTag(null);
        this.passwordInputLayout.setTag(null);
        setRootTag(root);
        this.privacyClickListener = new ClickListener(this, 4);
        this.cancelClickListener = new ClickListener(this, 2);
        this.submitClickListener = new ClickListener(this, 1);
        this.connectionClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, so hasPendingBindings and the closing
        // executeBindingsOn call both see its work.
        allConnectionOpaque.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (allConnectionOpaque.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setViewModel((io.welsabex.glamour.feature.auth.signup.vm.SignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both observe under one lifecycle.
        allConnectionOpaque.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable io.welsabex.glamour.feature.auth.signup.vm.SignUpViewModel ViewModel) {
        this.signUpViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is part of every mask from 0xc1 to 0xe0, so a new view model re-reads and
            // re-registers all six LiveData.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registrations in executeBindings: 0 nameValidation, 1 signUpResult, 2
        // formValid, 3 getMailError, 4 getNameError, 5 mailValidation.
        switch (localFieldId) {
        case 0:
            return onChangeViewModelEmailError((androidx.lifecycle.LiveData<io.welsabex.glamour.extensions.ValidationResult>) object, fieldId);
        case 1:
            return onChangeViewModelProgress((androidx.lifecycle.LiveData<io.welsabex.glamour.feature.shared.TextState>) object, fieldId);
        case 2:
            return onChangeViewModelEnabled((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
        case 3:
            return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 4:
            return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 5:
            return onChangeViewModelPasswordError((androidx.lifecycle.LiveData<io.welsabex.glamour.extensions.ValidationResult>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of these six handlers reacts only to field id 0, sets its own bit and returns true so a
     * rebind is scheduled. Other field ids return false.
     */
    private boolean onChangeViewModelEmailError(androidx.lifecycle.LiveData<io.welsabex.glamour.extensions.ValidationResult> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<io.welsabex.glamour.feature.shared.TextState> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(androidx.lifecycle.MediatorLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPasswordError(androidx.lifecycle.LiveData<io.welsabex.glamour.extensions.ValidationResult> ViewModelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelEnabledGet = false;
        androidx.lifecycle.LiveData<io.welsabex.glamour.feature.shared.TextState> viewModelProgress = null;
        java.lang.String viewModelEmailErrorGetMessage = null;
        java.lang.String viewModelEmailGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        io.welsabex.glamour.feature.auth.signup.vm.SignUpViewModel viewModel = signUpViewModel;
        androidx.lifecycle.MediatorLiveData<Boolean> viewModelEnabled = null;
        java.lang.String viewModelPasswordErrorGetMessage = null;
        androidx.lifecycle.LiveData<io.welsabex.glamour.extensions.ValidationResult> viewModelPasswordError = null;
        androidx.lifecycle.LiveData<io.welsabex.glamour.extensions.ValidationResult> viewModelNameError = null;
        io.welsabex.glamour.feature.shared.TextState viewModelProgressGet = null;
        io.welsabex.glamour.extensions.ValidationResult viewModelEmailErrorGet = null;
        io.welsabex.glamour.extensions.ValidationResult viewModelPasswordErrorGet = null;
        java.lang.String viewModelNameErrorGetMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMail = null;

        // 0xff covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 means nameValidation changed, a new view model or a full rebind. Its message
            // becomes passwordInputLayout's error, and it is null if any link in the chain is
            // null.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameValidation
                        viewModelNameError = viewModel.getNameValidation();
                    }
                    // Runs even when the LiveData is null, which clears the slot. Slots 1 to 5
                    // below follow the same pattern.
                    updateLiveDataRegistration(0, viewModelNameError);


                    if (viewModelNameError != null) {
                        // read viewModel.nameValidation.value
                        viewModelPasswordErrorGet = viewModelNameError.getValue();
                    }


                    if (viewModelPasswordErrorGet != null) {
                        // read viewModel.nameValidation.value.message
                        viewModelPasswordErrorGetMessage = viewModelPasswordErrorGet.getMessage();
                    }
            }
            // The current TextState of signUpResult goes to the included layout's setViewModel.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signUpResult
                        viewModelProgress = viewModel.getSignUpResult();
                    }
                    updateLiveDataRegistration(1, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.signUpResult.value
                        viewModelProgressGet = viewModelProgress.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formValid
                        viewModelEnabled = viewModel.getFormValid();
                    }
                    updateLiveDataRegistration(2, viewModelEnabled);


                    // read viewModel.formValid.value
                    viewModelEnabledGet = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
            }
            // The value from getMailError is written back into emailInput.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mail
                        viewModelMail = viewModel.getMailError();
                    }
                    updateLiveDataRegistration(3, viewModelMail);


                    if (viewModelMail != null) {
                        // read viewModel.mail.value
                        viewModelEmailGet = viewModelMail.getValue();
                    }
            }
            // The value from getNameError is written back into passwordInput.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelPassword = viewModel.getNameError();
                    }
                    updateLiveDataRegistration(4, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.name.value
                        viewModelNameErrorGetMessage = viewModelPassword.getValue();
                    }
            }
            // mailValidation's message becomes emailInputLayout's error.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mailValidation
                        viewModelPasswordError = viewModel.getMailValidation();
                    }
                    updateLiveDataRegistration(5, viewModelPasswordError);


                    if (viewModelPasswordError != null) {
                        // read viewModel.mailValidation.value
                        viewModelEmailErrorGet = viewModelPasswordError.getValue();
                    }


                    if (viewModelEmailErrorGet != null) {
                        // read viewModel.mailValidation.value.message
                        viewModelEmailErrorGetMessage = viewModelEmailErrorGet.getMessage();
                    }
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.nextButton.setEnabled(viewModelEnabledGet);
        }
        // On a full rebind this sets the button listeners, the text watchers that feed the two
        // inverse listeners above, the title and the included layout's listeners.
        if ((dirtyFlags & 0x80L) != 0) {

            this.nextButton.setOnClickListener(submitClickListener);
            this.backButton.setOnClickListener(cancelClickListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            // The title is a string resource rendered by setHtmlText, so it does not depend on the
            // view model.
            ViewBindingAdaptersKt.setHtmlText(this.titleText, titleText.getResources().getString(de.lanvevio.android.R.string.sign_up_account_intro));
            this.allConnectionOpaque.setClickListener(connectionClickListener);
            this.allConnectionOpaque.setCloseListener(privacyClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                // setText skips text equal to what is shown, so the round trip through the inverse
                // listener does not loop.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelNameErrorGetMessage);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.allConnectionOpaque.setViewModel(viewModelProgressGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.emailInputLayout.setError(viewModelEmailErrorGetMessage);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.passwordInputLayout.setError(viewModelPasswordErrorGetMessage);
        }
        // The included binding runs its pending work only after this pass has handed it the new
        // state and listeners.
        ViewDataBinding.executeBindingsOn(allConnectionOpaque);
    }

    // Dispatches the generated click listeners by their source id
    @Override
    public final void onViewClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        io.welsabex.glamour.feature.auth.signup.vm.SignUpViewModel viewModel = signUpViewModel;


        // Id 1 is submit on nextButton and 2 is cancel on backButton. Ids 3 and 4 are the included
        // layout's click and close listeners, and both call skipSignUp. Each case does nothing
        // without a view model.
        switch(sourceId) {
            case 2: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.retry();
                }
                break;
            }
            case 1: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.signUpWithoutToken();
                }
                break;
            }
            case 3: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.skipSignUp();
                }
                break;
            }
            case 4: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.skipSignUp();
                }
                break;
            }
        }
    }
}
