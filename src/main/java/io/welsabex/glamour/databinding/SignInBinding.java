/*
 * Binds a sign-in screen to a SignInViewModel in both directions. Six LiveData values are observed
 * in numbered slots: a Boolean for the checkbox, the user message, the connection state, submit
 * enablement, the text shown in passwordInput and its validation result. Each change ORs a bit
 * into mDirtyFlags and requests a rebind, and executeBindings refreshes only the views tied to the
 * dirty bits. Two inverse listeners push the checkbox state and passwordInput's text back into
 * view model LiveData, and six click listeners route taps through onViewClick. An included
 * connection layout shares this binding's lifecycle owner, invalidation and binding passes.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.legacy.widgets.InsetLayout;

/**
 * Receives its views from the base class's constructor and serves as the handler for the six
 * ClickListener instances built in the constructor.
 */
public class SignInBinding extends FragmentSignInBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // 15 binding slots; slot 0 includes the connection layout, whose binding lands in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[]{"layout_all_connection_opaque"},
                new int[]{11},
                new int[]{de.lanvevio.android.R.layout.layout_all_connection_opaque
                });
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-based slots 12, 13 and 14 hold the toolbar, title and intro views passed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.lanvevio.android.R.id.toolbar, 12);
        sViewsWithIds.put(de.lanvevio.android.R.id.title, 13);
        sViewsWithIds.put(de.lanvevio.android.R.id.intro, 14);
    }

    private final InsetLayout insetLayout;

    /**
     * Child binding that receives invalidation, the lifecycle owner and each binding pass from
     * this one.
     */
    @Nullable
    private final ConnectionLayoutBinding connectionLayout;
    @NonNull
    private final ConstraintLayout constraintRoot;

    @NonNull
    private final TextView statusText;
    /**
     * Built once in the constructor and attached only on a full rebind (bit 0x80), so replacing
     * the view model keeps the same listeners.
     */
    @Nullable
    private final View.OnClickListener connectionClickListener;
    @Nullable
    private final View.OnClickListener termsClickListener;
    @Nullable
    private final View.OnClickListener forgotClickListener;
    @Nullable
    private final View.OnClickListener navigationClickListener;
    @Nullable
    private final View.OnClickListener connectionRetryListener;
    @Nullable
    private final View.OnClickListener submitClickListener;
    /**
     * Two-way checkbox binding: when the checkbox changes, its checked state is written to the
     * view model's getCanSubmitState LiveData.
     */
    private androidx.databinding.InverseBindingListener checkedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean rememberCheckBoxIsChecked = rememberCheckBox.isChecked();
            SignInViewModel viewModel = SignInBinding.this.signInViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Skipped with no effect when there is no view model or that LiveData is null.
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelRememberMe = viewModel.getCanSubmitState();
                boolean viewModelRememberMeJavaLangObjectNull = (viewModelRememberMe) != (null);
                if (viewModelRememberMeJavaLangObjectNull) {
                    // This LiveData is observed in slot 0, so the write returns as bit 0x1 and
                    // re-applies the checkbox and secondaryButton's enabled state; setChecked does
                    // nothing when the state already matches, so the loop ends.
                    viewModelRememberMe.setValue(rememberCheckBoxIsChecked);
                }
            }
        }
    };
    /**
     * Reads passwordInput's text and writes it into the view model's getEmailText LiveData, which
     * executeBindings reads back into passwordInput.
     */
    private androidx.databinding.InverseBindingListener emailAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            SignInViewModel viewModel = SignInBinding.this.signInViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<String> viewModelEmail = viewModel.getEmailText();
                boolean viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    viewModelEmail.setValue(passwordInputText);
                }
            }
        }
    };
    // bits 0x1-0x20: observed fields 0-5, 0x40: view model, 0x80: full rebind
    private long mDirtyFlags = -1;

    /**
     * mapBindings fills a 15-slot array, guided by sIncludes and sViewsWithIds; the private
     * constructor unpacks it.
     */
    public SignInBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SignInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData slots, matching onFieldChange cases 0 to 5.
        super(bindingComponent, root, 6
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.CheckBox) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (androidx.appcompat.widget.Toolbar) bindings[12]
        );
        // Clears the binding tags by which mapBindings located each bound view.
        this.primaryButton.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.secondaryButton.setTag(null);
        this.passwordInput.setTag(null);
        this.insetLayout = (InsetLayout) bindings[0];
        this.insetLayout.setTag(null);
        this.connectionLayout = (ConnectionLayoutBinding) bindings[11];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.connectionLayout);
        this.constraintRoot = (ConstraintLayout) bindings[6];
        this.constraintRoot.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.descriptionText.setTag(null);
        this.secondaryToolbar.setTag(null);
        this.signInButton.setTag(null);
        this.passwordLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.connectionClickListener = new ClickListener(this, 4);
        // With connectionClickListener as id 4, these ids map to onViewClick cases: 1
        // primaryButton, 2 secondaryButton, 3 connection retry, 5 toolbar navigation, 6
        // signInButton.
        this.termsClickListener = new ClickListener(this, 2);
        this.forgotClickListener = new ClickListener(this, 6);
        this.navigationClickListener = new ClickListener(this, 5);
        this.connectionRetryListener = new ClickListener(this, 3);
        this.submitClickListener = new ClickListener(this, 1);
        // Schedules the first pass; with no view model yet, the checkbox is unchecked, both
        // buttons are disabled and the status panel is hidden.
        invalidateAll();
    }

    /**
     * True if this binding or the included layout has unapplied changes; this binding's flags are
     * read under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (connectionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is bit 0x80, which every section mask includes, so the next pass re-reads all
            // six values and re-attaches all listeners.
            mDirtyFlags = 128;
        }
        connectionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layout observes its LiveData with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        connectionLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each observed slot to its dirty bit: slot 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to
     * 0x10 and 5 to 0x20; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRememberMe((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeSignInState((androidx.lifecycle.LiveData<io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel.Msg>) object, fieldId);
            case 2:
                return onChangeUiState((androidx.lifecycle.LiveData<io.welsabex.glamour.feature.shared.TextState>) object, fieldId);
            case 3:
                return onChangeSubmitEnabled((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeEmail((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeResult((androidx.lifecycle.LiveData<io.welsabex.glamour.extensions.ValidationResult>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRememberMe(androidx.lifecycle.MutableLiveData<Boolean> RememberMe, int fieldId) {
        // Only fieldId 0 dirties the binding; the return value tells the caller whether a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSignInState(androidx.lifecycle.LiveData<io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel.Msg> SignInState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the connection state that executeBindings hands to the included layout.
     */
    private boolean onChangeUiState(androidx.lifecycle.LiveData<io.welsabex.glamour.feature.shared.TextState> UiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubmitEnabled(androidx.lifecycle.MediatorLiveData<Boolean> SubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmail(androidx.lifecycle.MutableLiveData<String> Email, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, the email validation result, sets 0x20, the highest observed-field bit.
     */
    private boolean onChangeResult(androidx.lifecycle.LiveData<io.welsabex.glamour.extensions.ValidationResult> Result, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 33; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setViewModel((SignInViewModel) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    /**
     * Bit 0x40 is in every section mask, so a new or null view model re-fetches all six LiveData
     * values and moves each observer slot onto the new objects.
     */
    @Override
    public void setViewModel(@Nullable SignInViewModel ViewModel) {
        this.signInViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of property 33, then schedules a rebind.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Reads the dirty LiveData values into locals, then applies them to views in separate blocks
     * keyed by the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock lets a change during the pass set a new bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SignInViewModel viewModel = this.signInViewModel;
        Integer uiTextTitleResource = null;
        androidx.lifecycle.MediatorLiveData<Boolean> viewModelSubmitEnabled = null;
        LiveData<io.welsabex.glamour.feature.shared.TextState> viewModelUiState = null;
        androidx.lifecycle.LiveData<io.welsabex.glamour.extensions.ValidationResult> viewModelResult = null;
        androidx.lifecycle.MutableLiveData<String> viewModelEmail = null;
        String viewModelEmailJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelRememberMe = null;
        androidx.lifecycle.LiveData<io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel.Msg> viewModelSignInState = null;
        boolean dataBindingUtilBoxStrViewModelSubmitEnabled = false;
        boolean signInStateMessageMessageButtonVisible = false;
        boolean viewsBSignInStateActivateNotLavalangjavaLangObjectNull = false;
        String signInStateMessageMessage = null;
        String viewsBResultErrorMessage = null;
        io.welsabex.glamour.feature.shared.TextState viewModelUiStateJavaLangObjectNull = null;
        boolean dataBindingUtilBoxStrViewModelRememberMe = false;

        // 0xff covers every bit, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: the checkbox write in checkedAttrChanged sets 0x1; 0x1 & 0xc1 is nonzero,
            // so only this read block and the matching checkbox view block run, since 0x1 shares
            // no bit with the other masks.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    viewModelRememberMe = viewModel.getCanSubmitState();
                }
                updateLiveDataRegistration(0, viewModelRememberMe);


                // A null view model, LiveData or value unboxes to false, leaving the checkbox
                // unchecked and secondaryButton disabled.
                dataBindingUtilBoxStrViewModelRememberMe = ViewDataBinding.safeUnbox((viewModelRememberMe != null) ? viewModelRememberMe.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    viewModelSignInState = viewModel.getUserMessage();
                }
                // Makes slot 1 observe the current user-message LiveData, or leaves it unobserved
                // when there is none.
                updateLiveDataRegistration(1, viewModelSignInState);


                final io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel.Msg signInStateMessage = (viewModelSignInState != null) ? viewModelSignInState.getValue() : null;

                if (signInStateMessage != null) {
                    signInStateMessageMessage = signInStateMessage.getMsg();
                    uiTextTitleResource = signInStateMessage.getTitle();
                }


                if (signInStateMessage != null) {
                    signInStateMessageMessageButtonVisible = signInStateMessage.isButtonVisible();
                }


                // Whether a message exists decides the visibility of the constraint layout below.
                viewsBSignInStateActivateNotLavalangjavaLangObjectNull = (signInStateMessage) != (null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    viewModelUiState = viewModel.getScreenState();
                }
                updateLiveDataRegistration(2, viewModelUiState);


                if (viewModelUiState != null) {
                    viewModelUiStateJavaLangObjectNull = viewModelUiState.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                }
                updateLiveDataRegistration(3, viewModelSubmitEnabled);


                dataBindingUtilBoxStrViewModelSubmitEnabled = ViewDataBinding.safeUnbox((viewModelSubmitEnabled != null) ? viewModelSubmitEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmailText();
                }
                updateLiveDataRegistration(4, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModelEmail.getValue()
                    viewModelEmailJavaLangObjectNull = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    viewModelResult = viewModel.getEmailError();
                }
                updateLiveDataRegistration(5, viewModelResult);


                final io.welsabex.glamour.extensions.ValidationResult viewsBResult = (viewModelResult != null) ? viewModelResult.getValue() : null;

                if (viewsBResult != null) {
                    // Only the plain message is read; with no result the error stays null, which
                    // clears passwordLayout's error.
                    viewsBResultErrorMessage = viewsBResult.getMessage();
                }

            }
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            this.primaryButton.setEnabled(dataBindingUtilBoxStrViewModelSubmitEnabled);
        }
        // Runs only on full rebind: the listeners, the text watcher and the checkbox's label from
        // a string resource are set here and not on view model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.primaryButton.setOnClickListener(submitClickListener);
            {
                io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.bindText(this.rememberCheckBox, this.rememberCheckBox.getResources().getString(de.lanvevio.android.R.string.sign_in_privacy));
            }
            // Installs only the inverse listener, so each check change calls checkedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, null, checkedAttrChanged);
            this.secondaryButton.setOnClickListener(termsClickListener);
            // The text watcher's sole callback is emailAttrChanged, fired on each text change in
            // passwordInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, emailAttrChanged);
            this.connectionLayout.setClickListener(connectionRetryListener);
            this.connectionLayout.setCloseListener(connectionClickListener);
            this.secondaryToolbar.setNavigationOnClickListener(navigationClickListener);
            this.signInButton.setOnClickListener(forgotClickListener);
        }
        // The same Boolean drives both the checkbox state and secondaryButton's enabled flag.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, dataBindingUtilBoxStrViewModelRememberMe);
            this.secondaryButton.setEnabled(dataBindingUtilBoxStrViewModelRememberMe);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Writes getEmailText's value into passwordInput; the adapter leaves the view
            // untouched when the text is unchanged, so the round trip through emailAttrChanged
            // settles.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelEmailJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.connectionLayout.setViewModel(viewModelUiStateJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Shows the status panel only while a message exists and fills its title, text and
            // signInButton visibility.
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.constraintRoot, viewsBSignInStateActivateNotLavalangjavaLangObjectNull);
            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.bindTextRes(this.statusText, uiTextTitleResource);
            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.bindText(this.descriptionText, signInStateMessageMessage);
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.signInButton, signInStateMessageMessageButtonVisible);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.passwordLayout.setError(viewsBResultErrorMessage);
        }
        // Runs the included layout's bindings after this layout's views are updated.
        ViewDataBinding.executeBindingsOn(connectionLayout);
    }

    /**
     * Routes each ClickListener id to the view model and ignores taps when no view model is set; 1
     * calls onRegisterClicked, 2 onSignInClicked, 3 onRetryClicked, 4 onCancel, and 5 and 6 both
     * call onBackClicked.
     */
    @Override
    public final void onViewClick(int variableId, @Nullable android.view.View callbackArg) {
        SignInViewModel viewModel;
        boolean viewModelJavaLangObjectNull = false;
        SignInViewModel viewModel1;
        boolean viewModelJavaLangObjectNull1 = false;
        SignInViewModel viewModel2;
        boolean viewModelJavaLangObjectNull2 = false;
        SignInViewModel viewModel3;
        boolean viewModelJavaLangObjectNull3 = false;
        SignInViewModel viewModel4;
        boolean viewModelJavaLangObjectNull4 = false;
        SignInViewModel viewModel5;
        boolean viewModelJavaLangObjectNull5 = false;
        switch (variableId) {
            case 1: {
                viewModel5 = this.signInViewModel;
                viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {
                    viewModel5.onRegisterClicked();
                }
                break;
            }
            case 2: {
                viewModel4 = this.signInViewModel;
                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {
                    viewModel4.onSignInClicked();
                }
                break;
            }
            case 3: {
                viewModel3 = this.signInViewModel;
                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel3.onRetryClicked();
                }
                break;
            }
            case 4: {
                viewModel2 = this.signInViewModel;
                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.onCancel();
                }
                break;
            }
            case 5: {
                viewModel1 = this.signInViewModel;
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onBackClicked();
                }
                break;
            }
            case 6: {
                viewModel = this.signInViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClicked();
                }
                break;
            }
        }
    }
}
