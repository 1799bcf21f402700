/*
 * Keeps an email sign-in screen's views in step with a NewSignInEmailViewModel and sends user
 * input back to it. Five LiveData values from the view model are observed in numbered slots: the
 * sign-in message, the mail error, the mail input, the connection state and submit enablement.
 * Each change ORs a bit into mDirtyFlags and requests a rebind, and executeBindings then reads the
 * flags and refreshes only the views tied to the changed value. Typed email text flows back
 * through emailAttrChanged into the mail input LiveData, and five click listeners route taps
 * through onViewClick to the view model. An included connection layout shares this binding's
 * lifecycle owner, invalidation and binding passes.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.welsabex.glamour.feature.new_sign_in_email.NewSignInEmailViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.legacy.widgets.InsetLayout;

/**
 * Receives its views from the base class's constructor and serves as the handler for all five
 * ClickListener instances built in the constructor.
 */
public class NewSignInEmailBinding extends FragmentNewSignInEmailBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 13 slots; slot 0, the root, includes the connection layout, whose
        // binding is placed in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
                new String[]{"layout_all_connection_opaque"},
                new int[]{9},
                new int[]{de.lanvevio.android.R.layout.layout_all_connection_opaque
                });
        // Maps view ids to array slots so mapBindings places the toolbar, title and intro views in
        // slots 10, 11 and 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.lanvevio.android.R.id.toolbar, 10);
        sViewsWithIds.put(de.lanvevio.android.R.id.title, 11);
        sViewsWithIds.put(de.lanvevio.android.R.id.intro, 12);
    }

    private final InsetLayout insetLayout;
    @NonNull
    private final ConstraintLayout constraintRoot;
    @NonNull
    private final TextView statusText;
    /**
     * Binding of the included connection layout; invalidation, the lifecycle owner, pending checks
     * and binding passes are all forwarded to it.
     */
    @Nullable
    private final ConnectionLayoutBinding connectionLayout;
    /**
     * The five listeners below are built once in the constructor and attached to views only on a
     * full rebind (bit 0x40), so a new view model keeps the same listeners.
     */
    @Nullable
    private final View.OnClickListener navigationClickListener;
    @Nullable
    private final View.OnClickListener retryClickListener;
    @Nullable
    private final View.OnClickListener forgotPasswordClickListener;
    @Nullable
    private final View.OnClickListener connectionClickListener;
    @Nullable
    private final View.OnClickListener submitClickListener;
    /**
     * Inverse listener for two-way email binding: it copies the email field's current text into
     * the view model's mail input LiveData.
     */
    private androidx.databinding.InverseBindingListener emailAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String emailInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            NewSignInEmailViewModel viewModel = NewSignInEmailBinding.this.signInViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or a null mail input LiveData, the typed text is dropped; the
            // field keeps it and nothing else changes.
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<String> viewModelEmail = viewModel.getMailInput();
                boolean viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    // This LiveData is observed in slot 2, so the write comes back as bit 0x4 and
                    // schedules a setText into the same field; the adapter skips text that has not
                    // changed, so the round trip settles.
                    viewModelEmail.setValue(emailInputText);
                }
            }
        }
    };
    // bits 0x1-0x10: observed fields 0-4, 0x20: view model, 0x40: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 13-slot array, guided by sIncludes and
     * sViewsWithIds; the private constructor unpacks it.
     */
    public NewSignInEmailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private NewSignInEmailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes 5 as the number of observed LiveData slots, matching onFieldChange cases 0 to 4,
        // and hands the superclass its views by array index.
        super(bindingComponent, root, 5
                , (MaterialButton) bindings[3]
                , (TextInputEditText) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (Toolbar) bindings[5]
                , (MaterialButton) bindings[8]
                , (TextInputLayout) bindings[1]
                , (TextView) bindings[11]
                , (Toolbar) bindings[10]
        );
        // Clears the binding tags by which mapBindings located each bound view.
        this.nextButton.setTag(null);
        this.emailInput.setTag(null);
        this.insetLayout = (InsetLayout) bindings[0];
        this.insetLayout.setTag(null);
        this.connectionLayout = (ConnectionLayoutBinding) bindings[9];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.connectionLayout);
        this.constraintRoot = (ConstraintLayout) bindings[4];
        this.constraintRoot.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.descriptionText.setTag(null);
        this.toolbar.setTag(null);
        this.continueButton.setTag(null);
        this.emailLayout.setTag(null);
        setRootTag(root);
        // The second argument is the id that onViewClick switches on: 1 submit on nextButton, 2
        // connection retry, 3 connection close, 4 toolbar navigation, 5 continueButton.
        this.navigationClickListener = new ClickListener(this, 4);
        this.retryClickListener = new ClickListener(this, 2);
        this.forgotPasswordClickListener = new ClickListener(this, 5);
        this.connectionClickListener = new ClickListener(this, 3);
        this.submitClickListener = new ClickListener(this, 1);
        // Schedules the first binding pass; the view model may still be null then, in which case
        // the status panel is hidden, the email text is null and nextButton is disabled.
        invalidateAll();
    }

    /**
     * Reports pending work if any dirty bit is set here or the included layout has its own; the
     * flags are read under the same lock the setters use.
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
            // Sets only the full-rebind bit 0x40; every section mask in executeBindings includes
            // that bit, so all values are re-read and all listeners re-attached.
            mDirtyFlags = 64;
        }
        connectionLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Called when the LiveData in an observed slot changes; the slot number picks the handler and
     * therefore the dirty bit, from 0x1 for slot 0 up to 0x10 for slot 4. An unknown slot returns
     * false and nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSignInState((androidx.lifecycle.MutableLiveData<io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel.Message2>) object, fieldId);
            case 1:
                return onChangeResult((LiveData<io.welsabex.glamour.extensions.ValidationResult>) object, fieldId);
            case 2:
                return onChangeEmail((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeUiState((androidx.lifecycle.MutableLiveData<io.welsabex.glamour.feature.shared.TextState>) object, fieldId);
            case 4:
                return onChangeLoading((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSignInState(androidx.lifecycle.MutableLiveData<io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel.Message2> SignInState, int fieldId) {
        // Only fieldId 0 marks the binding dirty; true tells the caller a rebind is needed, while
        // false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResult(LiveData<io.welsabex.glamour.extensions.ValidationResult> Result, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmail(androidx.lifecycle.MutableLiveData<String> Email, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUiState(androidx.lifecycle.MutableLiveData<io.welsabex.glamour.feature.shared.TextState> UiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, submit enablement, sets 0x10, which gates both reading the value and
     * nextButton.setEnabled.
     */
    private boolean onChangeLoading(androidx.lifecycle.MediatorLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner so the included layout's LiveData observers follow the same lifecycle as
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        connectionLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 32 is accepted; any other id returns false so the caller knows the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((NewSignInEmailViewModel) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    /**
     * Sets bit 0x20, which every section mask includes, so a new or null view model makes
     * executeBindings re-fetch all five LiveData values and move each observer slot onto the new
     * objects.
     */
    public void setViewModel(@Nullable NewSignInEmailViewModel ViewModel) {
        this.signInViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of property 32, then schedules executeBindings.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Reads each dirty LiveData into locals first, then writes to views in separate blocks keyed
     * by the same masks, so all view updates come from one snapshot of the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        NewSignInEmailViewModel viewModel = this.signInViewModel;
        androidx.lifecycle.MediatorLiveData<Boolean> viewModelLoading = null;
        Integer uiTextTitleResource = null;
        String signInStateMessageMessage = null;
        androidx.lifecycle.MutableLiveData<io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel.Message2> viewModelSignInState = null;
        boolean signInStateMessageMessageButtonVisible = false;
        boolean viewsBSignInStateActivateNotLavalangjavaLangObjectNull = false;
        String viewsBResultErrorMessage = null;
        LiveData<io.welsabex.glamour.extensions.ValidationResult> viewModelResult = null;
        androidx.lifecycle.MutableLiveData<String> viewModelEmail = null;
        String viewModelEmailJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<io.welsabex.glamour.feature.shared.TextState> viewModelUiState = null;
        io.welsabex.glamour.feature.shared.TextState viewModelUiStateJavaLangObjectNull = null;
        boolean dataBindingUtilBoxStrViewModelLoading = false;

        // 0x7f covers bits 0 to 6, so all reads are skipped only when nothing is dirty; the
        // view-writing blocks below re-test their own masks.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a new sign-in message sets 0x1; 0x1 & 0x61 is nonzero, so this block runs,
            // while 0x1 & 0x62 is zero and the mail error block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    viewModelSignInState = viewModel.getSignInState();
                }
                // Makes slot 0 observe the current LiveData in place of any earlier one; null,
                // when there is no view model, leaves the slot unobserved.
                updateLiveDataRegistration(0, viewModelSignInState);


                final io.welsabex.glamour.feature.auth.signin.vm.SignInViewModel.Message2 signInStateMessage = (viewModelSignInState != null) ? viewModelSignInState.getValue() : null;

                if (signInStateMessage != null) {
                    signInStateMessageMessage = signInStateMessage.getMessage();
                    uiTextTitleResource = signInStateMessage.getTitleRes();
                }


                if (signInStateMessage != null) {
                    signInStateMessageMessageButtonVisible = signInStateMessage.isButtonVisible();
                }


                // A null message hides the whole constraint layout, and title, text and button
                // visibility fall back to null, null and false.
                viewsBSignInStateActivateNotLavalangjavaLangObjectNull = (signInStateMessage) != (null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    viewModelResult = viewModel.getMailError();
                }
                updateLiveDataRegistration(1, viewModelResult);


                final io.welsabex.glamour.extensions.ValidationResult viewsBResult = (viewModelResult != null) ? viewModelResult.getValue() : null;

                if (viewsBResult != null) {
                    // A string resource id on the result wins and is resolved through the root's
                    // context; otherwise the plain message is used. With no result the error stays
                    // null, which clears it.
                    viewsBResultErrorMessage = viewsBResult.getMessageRes() != null ? getRoot().getContext().getString(viewsBResult.getMessageRes()) : viewsBResult.getMessage();
                }

            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    viewModelEmail = viewModel.getMailInput();
                }
                updateLiveDataRegistration(2, viewModelEmail);


                if (viewModelEmail != null) {
                    viewModelEmailJavaLangObjectNull = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    viewModelUiState = viewModel.getViewState();
                }
                updateLiveDataRegistration(3, viewModelUiState);


                if (viewModelUiState != null) {
                    viewModelUiStateJavaLangObjectNull = viewModelUiState.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    viewModelLoading = viewModel.getSubmitEnabled();
                }
                updateLiveDataRegistration(4, viewModelLoading);


                // safeUnbox turns a missing view model, missing LiveData or null value into false,
                // leaving nextButton disabled.
                dataBindingUtilBoxStrViewModelLoading = ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x70L) != 0) {
            this.nextButton.setEnabled(dataBindingUtilBoxStrViewModelLoading);
        }
        // Listener and text watcher wiring runs only on full rebind after invalidateAll, not when
        // setViewModel sets 0x20.
        if ((dirtyFlags & 0x40L) != 0) {

            this.nextButton.setOnClickListener(submitClickListener);
            // Installs a text watcher whose only callback is the inverse listener, so each text
            // change in the field is pushed to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailAttrChanged);
            this.connectionLayout.setClickListener(retryClickListener);
            this.connectionLayout.setCloseListener(connectionClickListener);
            this.toolbar.setNavigationOnClickListener(navigationClickListener);
            this.continueButton.setOnClickListener(forgotPasswordClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailJavaLangObjectNull);
        }
        // The connection layout receives the current TextState, which is null when there is no
        // view model or no value.
        if ((dirtyFlags & 0x68L) != 0) {
            this.connectionLayout.setViewModel(viewModelUiStateJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Takes the null check from above, so the status panel is visible only while a message
            // exists.
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.constraintRoot, viewsBSignInStateActivateNotLavalangjavaLangObjectNull);
            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.bindTextRes(this.statusText, uiTextTitleResource);
            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.bindText(this.descriptionText, signInStateMessageMessage);
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.continueButton, signInStateMessageMessageButtonVisible);
        }
        // Applies the error text computed from the mail error; null clears it.
        if ((dirtyFlags & 0x62L) != 0) {
            this.emailLayout.setError(viewsBResultErrorMessage);
        }
        // Runs the included layout's pending bindings in the same pass, after this layout's views
        // are updated.
        ViewDataBinding.executeBindingsOn(connectionLayout);
    }

    /**
     * Dispatches each ClickListener id to the view model and does nothing when no view model is
     * set; 1 calls sendMagicMail, 2 calls onRetry, and 3, 4 and 5 all call onContinue.
     */
    @Override
    public final void onViewClick(int variableId, @Nullable android.view.View callbackArg) {
        NewSignInEmailViewModel viewModel;
        boolean viewModelEmailJavaLangObjectNull = false;
        NewSignInEmailViewModel viewModel1;
        boolean viewModelJavaLangObjectNull1 = false;
        NewSignInEmailViewModel viewModel2;
        boolean viewModelJavaLangObjectNull2 = false;
        NewSignInEmailViewModel viewModel3;
        boolean viewModelJavaLangObjectNull3 = false;
        NewSignInEmailViewModel viewModel4;
        boolean viewModelJavaLangObjectNull4 = false;
        switch (variableId) {
            case 1: {
                viewModel4 = this.signInViewModel;
                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {
                    viewModel4.sendMagicMail();
                }
                break;
            }
            case 2: {
                viewModel3 = this.signInViewModel;
                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel3.onRetry();
                }
                break;
            }
            case 3: {
                viewModel2 = this.signInViewModel;
                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.onContinue();
                }
                break;
            }
            case 4: {
                viewModel1 = this.signInViewModel;
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onContinue();
                }
                break;
            }
            case 5: {
                viewModel = this.signInViewModel;
                viewModelEmailJavaLangObjectNull = (viewModel) != null;
                if (viewModelEmailJavaLangObjectNull) {
                    viewModel.onContinue();
                }
                break;
            }
            default:
                break;
        }
    }
}
