/*
 * Binds a popup form to a SmartPopUpViewModel: three text fields and two text input layouts show
 * view model LiveData, and edits to two of the fields flow back into it. executeBindings observes
 * five LiveData sources under local ids 0 to 4. Through onFieldChange each source raises its own
 * bit in mDirtyFlags: 0x1 for birthday text, 0x2 for city error, 0x4 for city input, 0x8 for
 * address input and 0x10 for birthday error, with 0x20 for a new view model and 0x40 for a full
 * invalidation. emailEdit is one-way: it shows getBirthdayText, and a tap on it asks the view
 * model for a date picker.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.welsabex.glamour.extensions.ValidationResult;
import io.welsabex.glamour.feature.smart_popup.SmartPopUpViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;

public class SmartPopupBinding4 extends FragmentSmartPopUpSecondBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tilPhone has an id but no binding expression; it is mapped to slot 6 only so the
        // constructor can pass it to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.lanvevio.android.R.id.tilPhone, 6);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener emailClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called by the text watcher on passwordEdit. It copies the field's text into
            // getCityInput and does nothing when the view model or the LiveData is null.
            String text = TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            SmartPopUpViewModel viewModel = SmartPopupBinding4.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<java.lang.String> viewModelPassword = viewModel.getCityInput();
                boolean viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    // The write triggers the slot 2 observer, which sets 0x4 and rebinds
                    // passwordEdit with the same text. TextViewBindingAdapter.setText skips
                    // unchanged text, so the cursor is not reset and the loop ends.
                    viewModelPassword.setValue(text);
                }
            }
        }
    };
    /**
     * Follows the same pattern for codeEdit, writing into getAddressInput, which slot 3 observes.
     */
    private InverseBindingListener phoneChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            SmartPopUpViewModel viewModel = SmartPopupBinding4.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<java.lang.String> viewModelCode = viewModel.getAddressInput();
                boolean viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {
                    viewModelCode.setValue(text);
                }
            }
        }
    };

    public SmartPopupBinding4(DataBindingComponent bindingComponent, View root) {
        // There are seven slots, indices 0 to 6, and the private constructor casts them in this
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SmartPopupBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching the five cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        this.emailEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        setRootTag(root);
        // Only one click source exists, id 1, so onViewClick does not need to switch on sourceId.
        emailClickListener = new ClickListener(this, 1);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 32 is the id of the viewModel variable
        if (32 == variableId) {
                        setViewModel((SmartPopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SmartPopUpViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: a new view model sets 0x20. Each of 0x61, 0x62, 0x64, 0x68 and 0x70
            // contains that bit, so every LiveData is fetched and registered again, while 0x20 &
            // 0x40 is zero, so the watchers stay as they are.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 drops any other pending bits. That is enough because 0x40 is in
                // every mask tested below.
                mDirtyFlags = 0x40L;
        }
            requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration, and fieldId 0 means the
        // whole LiveData changed.
        switch (localFieldId) {
            case 0 :
                return onChangeEmailData((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePhoneData((LiveData<ValidationResult>) object, fieldId);
            case 2 :
                return onChangePhoneText((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEmailText((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStatusData((LiveData<ValidationResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmailData(LiveData<java.lang.String> EmailData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneData(LiveData<ValidationResult> PhoneData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneText(MutableLiveData<java.lang.String> PhoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailText(MutableLiveData<java.lang.String> EmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusData(LiveData<ValidationResult> StatusData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SmartPopUpViewModel viewModel = this.viewModel;
        java.lang.String viewModelEmailGetValue = null;
        java.lang.String viewModelPasswordValidationError = null;
        java.lang.String viewModelPasswordGetValue = null;
        java.lang.String viewModelCodeGetValue = null;
        java.lang.String viewModelEmailValidationError = null;

        // 0x7f covers all seven bits, so any pending change means at least one source is read
        // again.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<java.lang.String> viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.getBirthdayText();
                }
                // Registering under slot 0 replaces the previous observer. A null view model
                // passes null, which removes the observer and leaves the text null.
                updateLiveDataRegistration(0, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }

            // Example: only the city error emits, which sets 0x2. 0x2 & 0x62 is nonzero, but 0x2 &
            // 0x61, 0x64, 0x68 and 0x70 are all zero, so only passwordLayout's error is redrawn.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<ValidationResult> viewModelPasswordValidation = null;
                if (viewModel != null) {
                    viewModelPasswordValidation = viewModel.getCityError();
                }
                updateLiveDataRegistration(1, viewModelPasswordValidation);
                ValidationResult viewModelPasswordValidationGetValue = null;
                if (viewModelPasswordValidation != null) {
                    viewModelPasswordValidationGetValue = viewModelPasswordValidation.getValue();
                }
                // A null LiveData or a null result leaves the error string null, and
                // setError(null) then clears any error already shown.
                if (viewModelPasswordValidationGetValue != null) {
                    viewModelPasswordValidationError = viewModelPasswordValidationGetValue.getMessage();
                }
            }

            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData<java.lang.String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getCityInput();
                }
                updateLiveDataRegistration(2, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                MutableLiveData<java.lang.String> viewModelCode = null;
                if (viewModel != null) {
                    viewModelCode = viewModel.getAddressInput();
                }
                updateLiveDataRegistration(3, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
            }

            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<ValidationResult> viewModelEmailValidation = null;
                if (viewModel != null) {
                    viewModelEmailValidation = viewModel.getBirthdayError();
                }
                updateLiveDataRegistration(4, viewModelEmailValidation);
                ValidationResult viewModelEmailValidationGetValue = null;
                if (viewModelEmailValidation != null) {
                    viewModelEmailValidationGetValue = viewModelEmailValidation.getValue();
                }
                if (viewModelEmailValidationGetValue != null) {
                    viewModelEmailValidationError = viewModelEmailValidationGetValue.getMessage();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Watchers are attached once per full invalidation. They read this.viewModel when they
            // fire, so a new view model needs no new watcher.
            this.emailEdit.setOnClickListener(emailClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit
                    , null
                    , null
                    , null
                    , emailChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit
                    , null
                    , null
                    , null
                    , phoneChangeListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // emailEdit has no text watcher, so edits typed into it are not written back; it only
            // displays getBirthdayText.
            TextViewBindingAdapter.setText(this.emailEdit, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Birthday validation messages go to emailLayout and city validation messages go to
            // passwordLayout.
            this.emailLayout.setError(viewModelEmailValidationError);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.passwordLayout.setError(viewModelPasswordValidationError);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
            // localize variables for thread safety
            SmartPopUpViewModel viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.requestDatePicker();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
