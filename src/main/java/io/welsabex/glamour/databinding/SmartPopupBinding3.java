/*
 * Two-way binds a form of two text inputs to a SmartPopUpViewModel: firstInput to mailInput and
 * mailError, and secondInput to nameInput and nameError. executeBindings reads each LiveData,
 * registers it under local field id 0 to 3 and writes its value into the input or into the error
 * of its layout. A later LiveData change arrives in onFieldChange, which turns the field id into a
 * dirty bit for the next pass. In the other direction, the two InverseBindingListeners push typed
 * text back into the MutableLiveData. setViewModel raises 0x10, which is in every per-field mask,
 * so a new model is re-registered and reapplied in full.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.lanvevio.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.welsabex.glamour.extensions.ValidationResult;
import io.welsabex.glamour.feature.smart_popup.SmartPopUpViewModel;

public class SmartPopupBinding3 extends SmartPopUpFirstBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // message has an id but no binding tag, so mapBindings puts it in slot 5 and it is only
        // handed to the superclass.
        sViewsWithIds.put(R.id.message, 5);
    }
    private final ConstraintLayout mRoot;
    // Writes the text of firstInput back into viewModel.mailInput
    private InverseBindingListener firstTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // setValue on MutableLiveData must run on the main thread, which is where text
            // watchers are called.
            String firstInputTextValue = TextViewBindingAdapter.getTextString(firstInput);
            SmartPopUpViewModel viewModel = SmartPopupBinding3.this.viewModel;
            // Typing before a view model is set, or while its LiveData is null, changes nothing in
            // the model.
            if (viewModel != null) {
                MutableLiveData<String> viewModelMailInput = viewModel.getMailInput();
                if (viewModelMailInput != null) {
                    viewModelMailInput.setValue(firstInputTextValue);
                }
            }
        }
    };
    // Writes the text of secondInput back into viewModel.nameInput
    private InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondInputTextValue = TextViewBindingAdapter.getTextString(secondInput);
            SmartPopUpViewModel viewModel = SmartPopupBinding3.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelNameInput = viewModel.getNameInput();
                if (viewModelNameInput != null) {
                    viewModelNameInput.setValue(secondInputTextValue);
                }
            }
        }
    };

    public SmartPopupBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SmartPopupBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, ids 0 to 3, shared by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[2]
            , (TextView) bindings[5]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[1]
            );
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone is in every mask, so the first pass reads all four LiveData, registers
            // them and attaches both text watchers.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
            // 0x10 is in all four field masks, so every LiveData is fetched again from the new
            // model and its registration replaces the old one in the same slot.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the registration slots: 0 is mailInput, 1 nameError, 2
        // nameInput and 3 mailError.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstTextLiveData((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSecondResourceLiveData((LiveData<ValidationResult>) object, fieldId);
            case 2 :
                return onChangeSecondTextLiveData((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeFirstResourceLiveData((LiveData<ValidationResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstTextLiveData(MutableLiveData<String> object, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData reports; returning true makes the
        // base class schedule a rebind, and any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondResourceLiveData(LiveData<ValidationResult> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondTextLiveData(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstResourceLiveData(LiveData<ValidationResult> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String mailInputValue = null;
        String firstErrorTextValue = null;
        String nameInputValue = null;
        String secondErrorTextValue = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmartPopUpViewModel viewModel = this.viewModel;
        // 0x3f is the union of all six bits; each inner mask joins one field bit with 0x10 and
        // 0x20, so a mailError change, for example, sets 0x8 and runs only the 0x38 block.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<String> mailInput = null;
                if (viewModel != null) {
                    mailInput = viewModel.getMailInput();
                }
                // Registering a null LiveData drops any earlier observer in slot 0; a non-null one
                // reports its later changes through onFieldChange.
                updateLiveDataRegistration(0, mailInput);

                if (mailInput != null) {
                    mailInputValue = mailInput.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<ValidationResult> secondError = null;
                if (viewModel != null) {
                    secondError = viewModel.getNameError();
                }
                updateLiveDataRegistration(1, secondError);

                ValidationResult secondErrorValue = null;
                if (secondError != null) {
                    secondErrorValue = secondError.getValue();
                }
                // A null LiveData, value or message leaves the text null, and setError(null)
                // clears the error on the layout.
                if (secondErrorValue != null) {
                    secondErrorTextValue = secondErrorValue.getMessage();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> nameInput = null;
                if (viewModel != null) {
                    nameInput = viewModel.getNameInput();
                }
                updateLiveDataRegistration(2, nameInput);

                if (nameInput != null) {
                    nameInputValue = nameInput.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<ValidationResult> firstError = null;
                if (viewModel != null) {
                    firstError = viewModel.getMailError();
                }
                updateLiveDataRegistration(3, firstError);

                ValidationResult firstErrorValue = null;
                if (firstError != null) {
                    firstErrorValue = firstError.getValue();
                }
                if (firstErrorValue != null) {
                    firstErrorTextValue = firstErrorValue.getMessage();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Typing comes back here through mailInput, but TextViewBindingAdapter.setText skips
            // the write when the text is unchanged, so the cursor is not reset and the round trip
            // stops.
            TextViewBindingAdapter.setText(this.firstInput, mailInputValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Both watchers look up this.viewModel when the text changes, so attaching them once
            // on the initial pass keeps them working after setViewModel.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondTextWatcher);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, nameInputValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.firstLayout.setError(firstErrorTextValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.secondLayout.setError(secondErrorTextValue);
        }
    }

    /* dirty flags:
        0x1L: viewModel.mailInput
        0x2L: viewModel.nameError
        0x4L: viewModel.nameInput
        0x8L: viewModel.mailError
        0x10L: viewModel
        0x20L: initial binding
    */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
