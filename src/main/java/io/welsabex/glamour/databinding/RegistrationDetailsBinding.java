/*
 * Binds a registration form to a RegistrationDetailsViewModel in both directions. LiveData values
 * flow into the text inputs, the checkbox, the submit button, the error layouts and the loading
 * views. Edits flow back through four InverseBindingListener instances, each writing its view's
 * current value into one MutableLiveData of the model. Every LiveData read in executeBindings is
 * registered under a local field id from 0 to 9. A change reaches onFieldChange, which ORs bit 1
 * << id into mDirtyFlags, so the next executeBindings refreshes only the views whose mask matches.
 * Bit 0x400 marks a new model and 0x800 a full rebind; both are in every mask, and 0x800 alone
 * also attaches the listeners.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.welsabex.glamour.extensions.ValidationResult;
import io.welsabex.glamour.feature.registration_details.RegistrationDetailsViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.legacy.widgets.InsetLayout;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class RegistrationDetailsBinding extends FragmentRegistrationDetailsBinding implements ClickListener.ClickHandler {
    private RegistrationDetailsViewModel mViewModel;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Places views that have no binding expression into slots 12 to 18 of the mapped array, so
        // the base class can still expose them as fields.
        viewsWithIds.put(de.lanvevio.android.R.id.toolbar, 12);
        viewsWithIds.put(de.lanvevio.android.R.id.title, 13);
        viewsWithIds.put(de.lanvevio.android.R.id.guideline, 14);
        viewsWithIds.put(de.lanvevio.android.R.id.animation_view, 15);
        viewsWithIds.put(de.lanvevio.android.R.id.guideline2, 16);
        viewsWithIds.put(de.lanvevio.android.R.id.guideline3, 17);
        viewsWithIds.put(de.lanvevio.android.R.id.guideline4, 18);
    }
    // views
    @NonNull
    private final InsetLayout insetLayout;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout loadingOverlay;
    /**
     * Built in the constructor with source id 1 (attached to backButton) and 2 (attached to
     * submitButton). Both are attached only under the full-rebind bit 0x800.
     */
    @Nullable
    private final View.OnClickListener primaryClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    // listeners
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        // Attached to firstNameInput on the full bind; writes its text into getMailInput(). The
        // same LiveData feeds firstNameInput through the 0xc80 check, so the edit echoes back, and
        // TextViewBindingAdapter.setText skips the write when the text is unchanged. A null model
        // or null LiveData drops the edit.
        @Override
        public void onChange() {
            String textffirstNameInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(firstNameInput);
            RegistrationDetailsViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<String> viewModelMailInput = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelMailInputJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull_1 = (viewModel) != (null);

            viewModelJavaLangObjectNull = viewModelJavaLangObjectNull_1;
            if (viewModelJavaLangObjectNull) {
                viewModelMailInput = viewModel.getMailInput();

                viewModelMailInputJavaLangObjectNull = (viewModelMailInput) == (null);
                if (!viewModelMailInputJavaLangObjectNull) {
                    viewModelMailInput.setValue(textffirstNameInputandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Writes lastNameInput's text into getNameInput(), which flows back to lastNameInput through
     * the 0xd00 check. A null model or null LiveData drops the edit.
     */
    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textlastNameInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(lastNameInput);
            RegistrationDetailsViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<String> viewModelNameInput = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelNameInputJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull_1 = (viewModel) != (null);

            viewModelJavaLangObjectNull = viewModelJavaLangObjectNull_1;
            if (viewModelJavaLangObjectNull) {
                viewModelNameInput = viewModel.getNameInput();

                viewModelNameInputJavaLangObjectNull = (viewModelNameInput) == (null);
                if (!viewModelNameInputJavaLangObjectNull) {
                    viewModelNameInput.setValue(textlastNameInputandroidTextAttrChanged);
                }
            }
        }
    };
    /**
     * Writes newsletterCheckBox's checked state into getNewsletterEnabled(). The 0xc10 check sets
     * it back with setChecked, which skips the write when the state already matches.
     */
    private InverseBindingListener termsCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newsletterEnabledandroidChecked = newsletterCheckBox.isChecked();
            RegistrationDetailsViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<Boolean> viewModelNewsletterEnabled = null;
            boolean viewModelNewsletterEnabledJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull_1 = (viewModel) != (null);

            if (viewModelJavaLangObjectNull_1) {
                viewModelNewsletterEnabled = viewModel.getNewsletterEnabled();

                viewModelNewsletterEnabledJavaLangObjectNull = (viewModelNewsletterEnabled) == (null);
                if (!viewModelNewsletterEnabledJavaLangObjectNull) {
                    viewModelNewsletterEnabled.setValue(newsletterEnabledandroidChecked);
                }
            }
        }
    };
    /**
     * Writes emailInput's text into getNicknameInput(), which flows back to emailInput through the
     * 0xc08 check.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textemailInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(emailInput);
            RegistrationDetailsViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<String> viewModelNicknameInput = null;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelNicknameInputJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull_1 = (viewModel) != (null);

            viewModelJavaLangObjectNull = viewModelJavaLangObjectNull_1;
            if (viewModelJavaLangObjectNull) {
                viewModelNicknameInput = viewModel.getNicknameInput();

                viewModelNicknameInputJavaLangObjectNull = (viewModelNicknameInput) == (null);
                if (!viewModelNicknameInputJavaLangObjectNull) {
                    viewModelNicknameInput.setValue(textemailInputandroidTextAttrChanged);
                }
            }
        }
    };

    public RegistrationDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 19 slots. Views tagged by the layout fill slots 0 to 11, and the id table above
        // fills slots 12 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }
    private RegistrationDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observed LiveData fields, matching local ids 0 to 9 in
        // onFieldChange.
        super(bindingComponent, root, 10
            , (MaterialButton) bindings[10]
            , (LottieAnimationView) bindings[15]
            , (TextInputLayout) bindings[2]
            , (TextInputEditText) bindings[3]
            , (Guideline) bindings[14]
            , (Guideline) bindings[16]
            , (Guideline) bindings[17]
            , (Guideline) bindings[18]
            , (TextInputLayout) bindings[4]
            , (TextInputEditText) bindings[5]
            , (CheckBox) bindings[8]
            , (ImageButton) bindings[9]
            , (TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[7]
            , (TextView) bindings[13]
            , (Toolbar) bindings[12]
            );
        this.submitButton.setTag(null);
        this.firstNameLayout.setTag(null);
        this.firstNameInput.setTag(null);
        // These views have no field in the base class and are held here. rootLayout and
        // loadingOverlay take their visibility from the loading value in executeBindings.
        this.insetLayout = (InsetLayout) bindings[0];
        this.insetLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.loadingOverlay = (FrameLayout) bindings[11];
        this.loadingOverlay.setTag(null);
        this.lastNameLayout.setTag(null);
        this.lastNameInput.setTag(null);
        this.newsletterCheckBox.setTag(null);
        this.backButton.setTag(null);
        this.emailLayout.setTag(null);
        this.emailInput.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickListener = new ClickListener(this, 1);
        secondaryClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 drops pending bits. Every mask in executeBindings contains
                // 0x800, so each view is refreshed and each LiveData re-registered anyway.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including a LiveData bit set by onFieldChange, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other returns false.
        if (32 == variableId) {
            setViewModel((RegistrationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegistrationDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every mask, so a new model re-reads and re-registers all ten LiveData.
            // The 0x800 listener block does not run, because the listeners read mViewModel when
            // they fire.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId N is the id that executeBindings passed to updateLiveDataRegistration, and
        // each handler sets bit 1 << N. For example, a new value in the LiveData registered as 3
        // (getNicknameInput) sets 0x8, which the 0xc08 check turns into a refresh of emailInput's
        // text. Returning true asks the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeFirstError((LiveData<ValidationResult>) object, fieldId);
            case 2 :
                return onChangeSecondError((LiveData<ValidationResult>) object, fieldId);
            case 3 :
                return onChangeFirstText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeSubmitEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeNavigationEnabled((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeThirdError((LiveData<ValidationResult>) object, fieldId);
            case 7 :
                return onChangeSecondText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeThirdText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeTermsChecked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingFlag(androidx.lifecycle.MutableLiveData<Boolean> viewModelLoading, int fieldId) {
        // Only fieldId 0, the id that LiveData changes report, is accepted; any other value
        // returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstError(LiveData<ValidationResult> viewModelMailValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondError(LiveData<ValidationResult> viewModelNameValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstText(androidx.lifecycle.MutableLiveData<String> viewModelMailInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitEnabled(androidx.lifecycle.MutableLiveData<Boolean> viewModelCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 sets 0x20, the bit that refreshes submitButton's enabled state.
     */
    private boolean onChangeNavigationEnabled(androidx.lifecycle.MediatorLiveData<Boolean> viewModelNavigationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdError(LiveData<ValidationResult> viewModelNicknameValidation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondText(androidx.lifecycle.MutableLiveData<String> viewModelNameInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdText(androidx.lifecycle.MutableLiveData<String> viewModelNicknameInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 sets 0x200, the bit in 0xe00 that refreshes rootLayout and loadingOverlay.
     */
    private boolean onChangeTermsChecked(androidx.lifecycle.MutableLiveData<Boolean> viewModelNewsletterEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        RegistrationDetailsViewModel viewModel = mViewModel;

        // Source 1 comes from backButton and calls openTermsPage; source 2 comes from submitButton
        // and calls signUp. A null model or any other id does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTermsPage();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.signUp();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by a LiveData change during this
            // pass for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegistrationDetailsViewModel viewModel = mViewModel;
        boolean viewModelMailEmptyValue = false;
        ValidationResult viewModelMailValidationGetValue = null;
        String viewModelCurrent = null;
        ValidationResult viewModelNicknameValidationGetValue = null;
        String viewModelCurrent2 = null;
        String viewModelCurrent3 = null;
        Boolean viewModelLoadingGetValue = null;
        boolean viewModelNotLoading = false;
        boolean viewModelNewsletterEnabled = false;
        boolean viewModelCanSubmitValue = false;
        ValidationResult viewModelNameValidationGetValue = null;

        // 0xfff covers all twelve bits; every later check is a subset, so with none set nothing is
        // read or written.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each block re-reads one LiveData only when its own bit, 0x400 or 0x800 is set. A
            // change in the LiveData registered as 1 sets 0x2, and 0x2 & 0xc02 is nonzero, so only
            // that block runs.
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<Boolean> viewModelMailEmpty = null;
                if (viewModel != null) {
                    viewModelMailEmpty = viewModel.getMailEmpty();
                }
                // Registering even a null LiveData removes any earlier observer on this id. With a
                // new model, observation moves from the old model's LiveData to the new one's.
                updateLiveDataRegistration(0, viewModelMailEmpty);
                // safeUnbox turns a null value into false, whether there is no model, no LiveData
                // or no value yet.
                viewModelMailEmptyValue = ViewDataBinding.safeUnbox(viewModelMailEmpty != null ? viewModelMailEmpty.getValue() : null);
            }

            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<ValidationResult> viewModelNameValidation = null;
                if (viewModel != null) {
                    viewModelNameValidation = viewModel.getNameValidation();
                }
                updateLiveDataRegistration(1, viewModelNameValidation);
                if (viewModelNameValidation != null) {
                    viewModelNameValidationGetValue = viewModelNameValidation.getValue();
                }
            }

            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<ValidationResult> viewModelMailValidation = null;
                if (viewModel != null) {
                    viewModelMailValidation = viewModel.getMailValidation();
                }
                updateLiveDataRegistration(2, viewModelMailValidation);
                if (viewModelMailValidation != null) {
                    viewModelMailValidationGetValue = viewModelMailValidation.getValue();
                }
            }

            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData<String> viewModelNicknameInput = null;
                if (viewModel != null) {
                    viewModelNicknameInput = viewModel.getNicknameInput();
                }
                updateLiveDataRegistration(3, viewModelNicknameInput);
                if (viewModelNicknameInput != null) {
                    viewModelCurrent = viewModelNicknameInput.getValue();
                }
            }

            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<Boolean> viewModelNewsletterEnabled_1 = null;
                if (viewModel != null) {
                    viewModelNewsletterEnabled_1 = viewModel.getNewsletterEnabled();
                }
                updateLiveDataRegistration(4, viewModelNewsletterEnabled_1);
                viewModelNewsletterEnabled = ViewDataBinding.safeUnbox(viewModelNewsletterEnabled_1 != null ? viewModelNewsletterEnabled_1.getValue() : null);
            }

            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<Boolean> viewModelCanSubmit = null;
                if (viewModel != null) {
                    viewModelCanSubmit = viewModel.getCanSubmit();
                }
                updateLiveDataRegistration(5, viewModelCanSubmit);
                viewModelCanSubmitValue = ViewDataBinding.safeUnbox(viewModelCanSubmit != null ? viewModelCanSubmit.getValue() : null);
            }

            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<ValidationResult> viewModelNicknameValidation = null;
                if (viewModel != null) {
                    viewModelNicknameValidation = viewModel.getNicknameValidation();
                }
                updateLiveDataRegistration(6, viewModelNicknameValidation);
                if (viewModelNicknameValidation != null) {
                    viewModelNicknameValidationGetValue = viewModelNicknameValidation.getValue();
                }
            }

            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<String> viewModelMailInput = null;
                if (viewModel != null) {
                    viewModelMailInput = viewModel.getMailInput();
                }
                updateLiveDataRegistration(7, viewModelMailInput);
                if (viewModelMailInput != null) {
                    viewModelCurrent2 = viewModelMailInput.getValue();
                }
            }

            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<String> viewModelNameInput = null;
                if (viewModel != null) {
                    viewModelNameInput = viewModel.getNameInput();
                }
                updateLiveDataRegistration(8, viewModelNameInput);
                if (viewModelNameInput != null) {
                    viewModelCurrent3 = viewModelNameInput.getValue();
                }
            }

            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(9, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
                // A null loading value counts as not loading, so rootLayout's flag is true. The
                // overlay receives the raw Boolean, null included.
                viewModelNotLoading = !ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
        }
        // Each write below uses the same mask as the block that computed its value, so a view is
        // only written with a freshly read value and never with a default left over from a skipped
        // block.
        if ((dirtyFlags & 0xc20L) != 0) {
            this.submitButton.setEnabled(viewModelCanSubmitValue);
        }
        // listeners are attached only on the initial full bind
        if ((dirtyFlags & 0x800L) != 0) {
            this.submitButton.setOnClickListener(secondaryClickListener);
            // Passing null for the before, on and after callbacks leaves only the inverse listener
            // on the text watcher.
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameListener);
            // A null OnCheckedChangeListener installs termsCheckedListener on its own.
            CompoundButtonBindingAdapter.setListeners(this.newsletterCheckBox, null, termsCheckedListener);
            this.backButton.setOnClickListener(primaryClickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.firstNameLayout.setEnabled(viewModelMailEmptyValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // Receives null when there is no model or no value yet.
            ViewExtensionsKt.setValidationError(this.firstNameLayout, viewModelMailValidationGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameInput, viewModelCurrent2);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Both views take complementary flags from the same loading value read above.
            ViewExtensionsKt.setVisibleOrGone(this.rootLayout, viewModelNotLoading);
            ViewExtensionsKt.setVisibleOrGone(this.loadingOverlay, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            ViewExtensionsKt.setValidationError(this.lastNameLayout, viewModelNameValidationGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameInput, viewModelCurrent3);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.newsletterCheckBox, viewModelNewsletterEnabled);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            ViewExtensionsKt.setValidationError(this.emailLayout, viewModelNicknameValidationGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelCurrent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
