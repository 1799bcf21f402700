/*
 * Connects the edit-profile screen's views to an EditProfileViewModel in both directions.
 * executeBindings reads eighteen LiveData values from the model into text fields, check boxes,
 * error labels and an included connection layout. InverseBindingListener fields push user edits
 * back into the model's MutableLiveData, and click and locale callbacks call model methods. One
 * long of dirty bits, guarded by the instance lock, records what must be redrawn: LiveData
 * observers set one bit per slot, setViewModel sets a model bit and invalidateAll sets a bit that
 * also attaches view listeners. The constructor maps the views, builds the callbacks and calls
 * invalidateAll, so the first pass binds everything.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lanvevio.android.R;
import io.welsabex.glamour.extensions.ValidationResult;
import io.welsabex.glamour.feature.account.editprofile.vm.EditProfileViewModel;
import io.welsabex.glamour.feature.shared.ui.ChangeListener;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.feature.shared.TextState;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.generated.callback.SettingChangeListener;
import io.welsabex.glamour.legacy.widgets.InsetLayout;
import io.welsabex.glamour.repository.settings.AppLocale;
import io.welsabex.glamour.widgets.NoToggleCheckBox;

/**
 * Implements both callback handler interfaces itself, so the ClickListener and
 * SettingChangeListener objects built in the constructor route their events back to onViewClick
 * and onSettingChanged here. Those methods look up the current view model only when an event
 * fires.
 */
public class EditProfileBindingImpl extends FragmentEditProfileBinding implements ClickListener.ClickHandler, SettingChangeListener.SettingChangeHandler {

    /**
     * Describes the one included layout. Slot 1 (the ConstraintLayout) contains
     * layout_all_connection_opaque, and that layout's binding lands at index 20 of the 27-entry
     * bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array indices 21 to 26. These views are only referenced, not
     * bound, and the map lets mapBindings still place them in the array handed to the superclass
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0 to 17 mark LiveData slots 0 to 17, bit 18 (0x40000) marks a new view model, and bit
     * 19 (0x80000) requests listener attachment plus a full refresh. The field starts as all ones,
     * but the constructor's invalidateAll replaces it with 0x80000 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, new String[] { "layout_all_connection_opaque" }, new int[] { 20 }, new int[] { R.layout.layout_all_connection_opaque });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 21);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.scrollview, 23);
        sViewsWithIds.put(R.id.tilBday, 24);
        sViewsWithIds.put(R.id.tilCountry, 25);
        sViewsWithIds.put(R.id.permissions, 26);
    }

    private final InsetLayout mboundView0;
    private final ConstraintLayout mboundView1;
    /**
     * Binding of the included connection layout. It receives the current-user TextState, the
     * refresh click callback and this binding's lifecycle owner, and its own pending work is
     * flushed at the end of each executeBindings.
     */
    private final ConnectionLayoutBinding mboundView10;
    private final TextInputEditText mboundView11;
    private final TextInputEditText mboundView13;
    private final TextInputEditText mboundView15;
    private final NoToggleCheckBox mboundView19;
    /**
     * Callbacks are built once and reused. Each carries the source id that onViewClick switches on
     * (mCallback4 is 1, mCallback3 is 3, mCallback8 is 4, mCallback5 is 5), so the field suffixes
     * and the ids do not line up.
     */
    private final View.OnClickListener mCallback4;
    /**
     * Passed to emailInput through ViewBindingAdaptersKt.setChangeListener. Its events arrive in
     * onSettingChanged.
     */
    private final ChangeListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback8;

    /**
     * Reverse direction for the terms check box: a toggle writes the checked state into
     * getSpamMailAccepted, the same LiveData that slot 9 reads back into the box. If there is no
     * view model or the LiveData is null, the change is dropped.
     */
    private InverseBindingListener termsCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = EditProfileBindingImpl.this.termsCheckBox.isChecked();
            EditProfileViewModel viewModel = EditProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.Boolean> viewModelTermsAccepted = viewModel.getSpamMailAccepted();
                if (viewModelTermsAccepted != null) {
                    viewModelTermsAccepted.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Text-watcher target for addressInput; it copies the current text into getStreet, which slot
     * 16 reads back. That write fires the slot-16 observer, which sets bit 0x10000 and triggers a
     * rebind that sets the same text again. TextViewBindingAdapter.setText leaves the view alone
     * when the text is unchanged, which keeps this round trip from looping.
     */
    private InverseBindingListener addressInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(EditProfileBindingImpl.this.addressInput);
            EditProfileViewModel viewModel = EditProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelAddress = viewModel.getStreet();
                if (viewModelAddress != null) {
                    viewModelAddress.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Same round trip for cityInput and getCity, read back through slot 17 and bit 0x20000.
     */
    private InverseBindingListener cityInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(EditProfileBindingImpl.this.cityInput);
            EditProfileViewModel viewModel = EditProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelCity = viewModel.getCity();
                if (viewModelCity != null) {
                    viewModelCity.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Writes mboundView11's text into getNickname, which is read back through slot 11.
     */
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(EditProfileBindingImpl.this.mboundView11);
            EditProfileViewModel viewModel = EditProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelFirstName = viewModel.getNickname();
                if (viewModelFirstName != null) {
                    viewModelFirstName.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Writes mboundView13's text into getZipCode, which is read back through slot 0.
     */
    private InverseBindingListener mboundView13androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(EditProfileBindingImpl.this.mboundView13);
            EditProfileViewModel viewModel = EditProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelCountry = viewModel.getZipCode();
                if (viewModelCountry != null) {
                    viewModelCountry.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Writes mboundView15's text into getName, which is read back through slot 15.
     */
    private InverseBindingListener mboundView15androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(EditProfileBindingImpl.this.mboundView15);
            EditProfileViewModel viewModel = EditProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelLastName = viewModel.getName();
                if (viewModelLastName != null) {
                    viewModelLastName.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Writes the newsletter check box state into getNewsletterAccepted, read back through slot 14.
     * CompoundButtonBindingAdapter.setChecked skips unchanged values, so the echo does not toggle
     * the box again.
     */
    private InverseBindingListener newsletterCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = EditProfileBindingImpl.this.newsletterCheckBox.isChecked();
            EditProfileViewModel viewModel = EditProfileBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.Boolean> viewModelNewsletterOptIn = viewModel.getNewsletterAccepted();
                if (viewModelNewsletterOptIn != null) {
                    viewModelNewsletterOptIn.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 27-entry array. It holds the bound views,
     * the included layout's binding at index 20 and the id-only views at 21 to 26.
     */
    public EditProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private EditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 passed to the superclass is the number of LiveData observer slots, matching the
        // localFieldId values 0 to 17 used by updateLiveDataRegistration and onFieldChange. The
        // remaining arguments fill the view fields declared by FragmentEditProfileBinding, picked
        // from the array by index.
        super(bindingComponent, root, 18, (AppBarLayout) bindings[21], (TextInputEditText) bindings[8], (CheckBox) bindings[17], (TextInputEditText) bindings[9], (TextInputEditText) bindings[7], (TextInputEditText) bindings[5], (TextInputEditText) bindings[3], (ImageButton) bindings[16], (TextView) bindings[26], (ScrollView) bindings[23], (CheckBox) bindings[18], (TextInputLayout) bindings[10], (TextInputLayout) bindings[24], (TextInputLayout) bindings[14], (TextInputLayout) bindings[25], (TextInputLayout) bindings[6], (TextInputLayout) bindings[4], (TextInputLayout) bindings[2], (TextInputLayout) bindings[12], (Toolbar) bindings[22]);
        this.nameInput.setTag(null);
        this.termsCheckBox.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.clearButton.setTag(null);
        this.mboundView0 = (InsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextInputEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView10 = (ConnectionLayoutBinding) bindings[20];
        // Registers the included binding as a child of this one, so its rebind requests are tied
        // to this binding's scheduling.
        setContainedBinding(mboundView10);
        this.mboundView13 = (TextInputEditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextInputEditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (NoToggleCheckBox) bindings[19];
        this.mboundView19.setTag(null);
        this.newsletterCheckBox.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.countryLayout.setTag(null);
        // Marks the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // These source ids must match the cases in onViewClick; changing one without the other
        // drops or misroutes that click.
        this.mCallback4 = new ClickListener(this, 1);
        this.mCallback6 = new SettingChangeListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback8 = new ClickListener(this, 4);
        // Sets bit 0x80000 and schedules the first executeBindings, which attaches all view
        // listeners and reads every LiveData slot.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 * 1024 is 0x80000, bit 19. Every read-and-apply mask in executeBindings contains
            // this bit, so this single bit refreshes all slots and also attaches the listeners.
            mDirtyFlags = 512 * 1024;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onSubtitleChanged((LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onEmailInfoChanged((LiveData<ValidationResult>) object, fieldId);
            case 3:
                return onBirthdayInfoChanged((LiveData<ValidationResult>) object, fieldId);
            case 4:
                return onOptInChanged((LiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onFirstNameInfoChanged((LiveData<ValidationResult>) object, fieldId);
            case 6:
                return onCountryInfoChanged((LiveData<ValidationResult>) object, fieldId);
            case 7:
                return onLastNameInfoChanged((LiveData<ValidationResult>) object, fieldId);
            case 8:
                return onPhoneInfoChanged((LiveData<ValidationResult>) object, fieldId);
            case 9:
                return onOptInStateChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10:
                return onCheckedStateChanged((LiveData<java.lang.String>) object, fieldId);
            case 11:
                return onCountryTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 12:
                return onPhoneTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 13:
                return onSettingsChanged((LiveData<TextState>) object, fieldId);
            case 14:
                return onFirstNameStateChanged((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15:
                return onNameChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 16:
                return onDescriptionChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 17:
                return onSummaryTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 (getZipCode) sets bit 0x1, which refreshes mboundView13's text. Only fieldId 0
     * counts; any other id returns false and leaves the flags alone.
     */
    private boolean onHeaderTextChanged(MutableLiveData<java.lang.String> viewModelHeaderTitle, int fieldId) {
        switch (fieldId) {
            // field id 0 means the whole value changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 (getBirthdayText) sets bit 0x2, which refreshes nameInput's text.
     */
    private boolean onSubtitleChanged(LiveData<java.lang.String> viewModelHeaderSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 (getStreetValidation) sets bit 0x4, which refreshes the error on addressLayout.
     */
    private boolean onEmailInfoChanged(LiveData<ValidationResult> viewModelEmailInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 (getSpamMailValidation) sets bit 0x8, which refreshes the error on emailLayout.
     */
    private boolean onBirthdayInfoChanged(LiveData<ValidationResult> viewModelBirthdayInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 (getLoading) sets bit 0x10, which refreshes the checked state of mboundView19.
     */
    private boolean onOptInChanged(LiveData<java.lang.Boolean> viewModelOptIn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 (getNameValidation) sets bit 0x20, which refreshes the error on lastNameLayout.
     */
    private boolean onFirstNameInfoChanged(LiveData<ValidationResult> viewModelFirstNameInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 (getNicknameValidation) sets bit 0x40, which refreshes the error on firstNameLayout.
     */
    private boolean onCountryInfoChanged(LiveData<ValidationResult> viewModelCountryInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 (getZipValidation) sets bit 0x80, which refreshes the error on countryLayout.
     */
    private boolean onLastNameInfoChanged(LiveData<ValidationResult> viewModelLastNameInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 (getCityValidation) sets bit 0x100, which refreshes the error on cityLayout.
     */
    private boolean onPhoneInfoChanged(LiveData<ValidationResult> viewModelPhoneInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 (getSpamMailAccepted) sets bit 0x200, which refreshes termsCheckBox.
     */
    private boolean onOptInStateChanged(MutableLiveData<java.lang.Boolean> viewModelOptInState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 (getLocaleName) sets bit 0x400, which refreshes emailInput's text.
     */
    private boolean onCheckedStateChanged(LiveData<java.lang.String> viewModelCheckedState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11 (getNickname) sets bit 0x800, which refreshes mboundView11's text.
     */
    private boolean onCountryTextChanged(MutableLiveData<java.lang.String> viewModelCountryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12 (getEmail) sets bit 0x1000, which refreshes phoneInput's text.
     */
    private boolean onPhoneTextChanged(MutableLiveData<java.lang.String> viewModelPhoneText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13 (getCurrentUser) sets bit 0x2000, which passes a new TextState to the included
     * binding.
     */
    private boolean onSettingsChanged(LiveData<TextState> viewModelSettings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14 (getNewsletterAccepted) sets bit 0x4000, which refreshes newsletterCheckBox.
     */
    private boolean onFirstNameStateChanged(MutableLiveData<java.lang.Boolean> viewModelFirstNameState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 15 (getName) sets bit 0x8000, which refreshes mboundView15's text.
     */
    private boolean onNameChanged(MutableLiveData<java.lang.String> viewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 16 (getStreet) sets bit 0x10000, which refreshes addressInput's text.
     */
    private boolean onDescriptionChanged(MutableLiveData<java.lang.String> viewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 17 (getCity) sets bit 0x20000, which refreshes cityInput's text. This is the highest
     * slot bit, just below the model bit 0x40000.
     */
    private boolean onSummaryTextChanged(MutableLiveData<java.lang.String> viewModelSummaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((EditProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x40000, which is in every read mask, so the next pass
     * fetches all 18 LiveData objects from the new model and moves the observers to them. Bit
     * 0x80000 is not needed because the listeners read this.viewModel when they fire. Passing null
     * unregisters every slot and leaves null text, unchecked boxes and no errors.
     */
    public void setViewModel(EditProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a LiveData change that arrives during
        // this pass sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        EditProfileViewModel viewModel = this.viewModel;

        java.lang.String viewModelCityGetValue = null;
        java.lang.String viewModelCountryErrorMessage = null;
        java.lang.String viewModelLastNameErrorMessage = null;
        java.lang.String viewModelCityErrorMessage = null;
        boolean viewModelTermsAcceptedGetValue = false;
        java.lang.String viewModelCountryGetValue = null;
        java.lang.String viewModelAddressErrorMessage = null;
        java.lang.String viewModelNameTextGetValue = null;
        java.lang.String viewModelFirstNameGetValue = null;
        TextState viewModelConnectionStateGetValue = null;
        java.lang.String viewModelEmailTextGetValue = null;
        java.lang.String viewModelEmailErrorMessage = null;
        java.lang.String viewModelLastNameGetValue = null;
        java.lang.String viewModelAddressGetValue = null;
        java.lang.String viewModelPhoneTextGetValue = null;
        java.lang.String viewModelFirstNameErrorMessage = null;
        boolean viewModelNewsletterOptInGetValue = false;
        boolean viewModelOptInGetValue = false;

        // 0xfffff covers bits 0 to 19; when none is set, no LiveData is touched.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // Mask 0xc0001 is slot bit 0x1 plus the model bit 0x40000 and the refresh bit 0x80000.
            // For example, with dirtyFlags 0x1 only this block and the matching mboundView13 write
            // run; with 0x40000 every block runs.
            if ((dirtyFlags & 0xc0001L) != 0) {
                MutableLiveData<java.lang.String> viewModelCountry = null;
                if (viewModel != null) {
                    viewModelCountry = viewModel.getZipCode();
                }
                // Points slot 0's observer at this LiveData, dropping the previous one, or just
                // unregisters it when the LiveData is null. Later emissions come back through
                // onFieldChange(0, ...).
                updateLiveDataRegistration(0, viewModelCountry);
                if (viewModelCountry != null) {
                    viewModelCountryGetValue = viewModelCountry.getValue();
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                LiveData<java.lang.String> viewModelNameText = null;
                if (viewModel != null) {
                    viewModelNameText = viewModel.getBirthdayText();
                }
                updateLiveDataRegistration(1, viewModelNameText);
                if (viewModelNameText != null) {
                    viewModelNameTextGetValue = viewModelNameText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                LiveData<ValidationResult> viewModelAddressError = null;
                if (viewModel != null) {
                    viewModelAddressError = viewModel.getStreetValidation();
                }
                updateLiveDataRegistration(2, viewModelAddressError);
                ValidationResult viewModelAddressErrorGetValue = null;
                if (viewModelAddressError != null) {
                    viewModelAddressErrorGetValue = viewModelAddressError.getValue();
                }
                // A missing ValidationResult leaves the message null, and the later setError(null)
                // then clears any error shown on addressLayout.
                if (viewModelAddressErrorGetValue != null) {
                    viewModelAddressErrorMessage = viewModelAddressErrorGetValue.getMessage();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                LiveData<ValidationResult> viewModelEmailError = null;
                if (viewModel != null) {
                    viewModelEmailError = viewModel.getSpamMailValidation();
                }
                updateLiveDataRegistration(3, viewModelEmailError);
                ValidationResult viewModelEmailErrorGetValue = null;
                if (viewModelEmailError != null) {
                    viewModelEmailErrorGetValue = viewModelEmailError.getValue();
                }
                if (viewModelEmailErrorGetValue != null) {
                    viewModelEmailErrorMessage = viewModelEmailErrorGetValue.getMessage();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                LiveData<java.lang.Boolean> viewModelOptIn = null;
                if (viewModel != null) {
                    viewModelOptIn = viewModel.getLoading();
                }
                updateLiveDataRegistration(4, viewModelOptIn);
                // safeUnbox turns a null Boolean, or a missing LiveData, into false, so
                // mboundView19 stays unchecked until getLoading holds true.
                viewModelOptInGetValue = ViewDataBinding.safeUnbox(viewModelOptIn != null ? viewModelOptIn.getValue() : null);
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                LiveData<ValidationResult> viewModelLastNameError = null;
                if (viewModel != null) {
                    viewModelLastNameError = viewModel.getNameValidation();
                }
                updateLiveDataRegistration(5, viewModelLastNameError);
                ValidationResult viewModelLastNameErrorGetValue = null;
                if (viewModelLastNameError != null) {
                    viewModelLastNameErrorGetValue = viewModelLastNameError.getValue();
                }
                if (viewModelLastNameErrorGetValue != null) {
                    viewModelLastNameErrorMessage = viewModelLastNameErrorGetValue.getMessage();
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                LiveData<ValidationResult> viewModelFirstNameError = null;
                if (viewModel != null) {
                    viewModelFirstNameError = viewModel.getNicknameValidation();
                }
                updateLiveDataRegistration(6, viewModelFirstNameError);
                ValidationResult viewModelFirstNameErrorGetValue = null;
                if (viewModelFirstNameError != null) {
                    viewModelFirstNameErrorGetValue = viewModelFirstNameError.getValue();
                }
                if (viewModelFirstNameErrorGetValue != null) {
                    viewModelFirstNameErrorMessage = viewModelFirstNameErrorGetValue.getMessage();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                LiveData<ValidationResult> viewModelCountryError = null;
                if (viewModel != null) {
                    viewModelCountryError = viewModel.getZipValidation();
                }
                updateLiveDataRegistration(7, viewModelCountryError);
                ValidationResult viewModelCountryErrorGetValue = null;
                if (viewModelCountryError != null) {
                    viewModelCountryErrorGetValue = viewModelCountryError.getValue();
                }
                if (viewModelCountryErrorGetValue != null) {
                    viewModelCountryErrorMessage = viewModelCountryErrorGetValue.getMessage();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                LiveData<ValidationResult> viewModelCityError = null;
                if (viewModel != null) {
                    viewModelCityError = viewModel.getCityValidation();
                }
                updateLiveDataRegistration(8, viewModelCityError);
                ValidationResult viewModelCityErrorGetValue = null;
                if (viewModelCityError != null) {
                    viewModelCityErrorGetValue = viewModelCityError.getValue();
                }
                if (viewModelCityErrorGetValue != null) {
                    viewModelCityErrorMessage = viewModelCityErrorGetValue.getMessage();
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelTermsAccepted = null;
                if (viewModel != null) {
                    viewModelTermsAccepted = viewModel.getSpamMailAccepted();
                }
                updateLiveDataRegistration(9, viewModelTermsAccepted);
                viewModelTermsAcceptedGetValue = ViewDataBinding.safeUnbox(viewModelTermsAccepted != null ? viewModelTermsAccepted.getValue() : null);
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                LiveData<java.lang.String> viewModelEmailText = null;
                if (viewModel != null) {
                    viewModelEmailText = viewModel.getLocaleName();
                }
                updateLiveDataRegistration(10, viewModelEmailText);
                if (viewModelEmailText != null) {
                    viewModelEmailTextGetValue = viewModelEmailText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                MutableLiveData<java.lang.String> viewModelFirstName = null;
                if (viewModel != null) {
                    viewModelFirstName = viewModel.getNickname();
                }
                updateLiveDataRegistration(11, viewModelFirstName);
                if (viewModelFirstName != null) {
                    viewModelFirstNameGetValue = viewModelFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                MutableLiveData<java.lang.String> viewModelPhoneText = null;
                if (viewModel != null) {
                    viewModelPhoneText = viewModel.getEmail();
                }
                updateLiveDataRegistration(12, viewModelPhoneText);
                if (viewModelPhoneText != null) {
                    viewModelPhoneTextGetValue = viewModelPhoneText.getValue();
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                LiveData<TextState> viewModelConnectionState = null;
                if (viewModel != null) {
                    viewModelConnectionState = viewModel.getCurrentUser();
                }
                // Slot 13 holds a TextState rather than a string, and its value is only handed on
                // to the included connection binding.
                updateLiveDataRegistration(13, viewModelConnectionState);
                if (viewModelConnectionState != null) {
                    viewModelConnectionStateGetValue = viewModelConnectionState.getValue();
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelNewsletterOptIn = null;
                if (viewModel != null) {
                    viewModelNewsletterOptIn = viewModel.getNewsletterAccepted();
                }
                updateLiveDataRegistration(14, viewModelNewsletterOptIn);
                viewModelNewsletterOptInGetValue = ViewDataBinding.safeUnbox(viewModelNewsletterOptIn != null ? viewModelNewsletterOptIn.getValue() : null);
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                MutableLiveData<java.lang.String> viewModelLastName = null;
                if (viewModel != null) {
                    viewModelLastName = viewModel.getName();
                }
                updateLiveDataRegistration(15, viewModelLastName);
                if (viewModelLastName != null) {
                    viewModelLastNameGetValue = viewModelLastName.getValue();
                }
            }
            // Mask 0xd0000 is slot 16's bit 0x10000 plus the two refresh bits 0x40000 and 0x80000.
            if ((dirtyFlags & 0xd0000L) != 0) {
                MutableLiveData<java.lang.String> viewModelAddress = null;
                if (viewModel != null) {
                    viewModelAddress = viewModel.getStreet();
                }
                updateLiveDataRegistration(16, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
            }
            // Mask 0xe0000 likewise combines slot 17's bit 0x20000 with the two refresh bits.
            if ((dirtyFlags & 0xe0000L) != 0) {
                MutableLiveData<java.lang.String> viewModelCity = null;
                if (viewModel != null) {
                    viewModelCity = viewModel.getCity();
                }
                updateLiveDataRegistration(17, viewModelCity);
                if (viewModelCity != null) {
                    viewModelCityGetValue = viewModelCity.getValue();
                }
            }
        }
        // Listeners are attached only when bit 0x80000 is set, that is after invalidateAll, and
        // not on ordinary value or model changes.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.nameInput.setOnClickListener(this.mCallback4);
            // The null first listener means no extra OnCheckedChangeListener is added; only the
            // inverse listener is installed to write back into the model.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, this.termsCheckBoxandroidCheckedAttrChanged);
            // Locale changes from emailInput go to mCallback6 and end in onSettingChanged.
            ViewBindingAdaptersKt.setChangeListener(this.emailInput, this.mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, this.addressInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, this.cityInputandroidTextAttrChanged);
            this.clearButton.setOnClickListener(this.mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.mboundView11, null, null, null, this.mboundView11androidTextAttrChanged);
            // The included layout receives mCallback5, whose clicks land in onViewClick case 5 and
            // call refresh.
            this.mboundView10.setClickListener(this.mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.mboundView13, null, null, null, this.mboundView13androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView15, null, null, null, this.mboundView15androidTextAttrChanged);
            this.mboundView19.setOnClickListener(this.mCallback8);
            CompoundButtonBindingAdapter.setListeners(this.newsletterCheckBox, null, this.newsletterCheckBoxandroidCheckedAttrChanged);
        }
        // Each write below uses the same mask as the read that filled its local, so no value is
        // pushed from a slot that was not re-read in this pass.
        if ((dirtyFlags & 0xc0002L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelNameTextGetValue);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, viewModelTermsAcceptedGetValue);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailTextGetValue);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneTextGetValue);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            TextViewBindingAdapter.setText(this.addressInput, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            TextViewBindingAdapter.setText(this.cityInput, viewModelCityGetValue);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelFirstNameGetValue);
        }
        // The TextState goes to the included binding, which makes its own view updates.
        if ((dirtyFlags & 0xc2000L) != 0) {
            this.mboundView10.setViewModel(viewModelConnectionStateGetValue);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelCountryGetValue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView19, viewModelOptInGetValue);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.newsletterCheckBox, viewModelNewsletterOptInGetValue);
        }
        // TextInputLayout.setError shows a non-null message and clears the error when given null.
        if ((dirtyFlags & 0xc0040L) != 0) {
            this.firstNameLayout.setError(viewModelFirstNameErrorMessage);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            this.lastNameLayout.setError(viewModelLastNameErrorMessage);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            this.emailLayout.setError(viewModelEmailErrorMessage);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            this.addressLayout.setError(viewModelAddressErrorMessage);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            this.cityLayout.setError(viewModelCityErrorMessage);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            this.countryLayout.setError(viewModelCountryErrorMessage);
        }

        // Runs the included binding's pending work now, so its views reflect the TextState set
        // above in the same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView10);
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        // The model is read into a local when the click happens, so the null test and the call use
        // the same reference. A click before setViewModel, or after it was set to null, does
        // nothing.
        EditProfileViewModel viewModel = this.viewModel;

        switch (sourceId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setBirthday(0L);
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refresh();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestDatePicker();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToConfirmation();
                }
                break;
            }
        }
    }
    @Override
    public final void onSettingChanged(int sourceId, AppLocale callbackArg_0) {
        EditProfileViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.setLocale(callbackArg_0);
        }
    }
}
