/*
 * Binds one profile settings row, which shows a title from a string resource and the currently
 * selected locale, and reports a locale the user picks back to the profile view model. The row
 * observes the view model's selected-locale LiveData in slot 0, so a change to it sets dirty bit 1
 * and rebinds the value text. The setters for the profile model and the summary item set bits 2
 * and 4, and executeBindings reads and clears the bits and updates only the matching views. On a
 * full rebind the value text gets a SettingChangeListener that is tied to this object's
 * onSettingChanged.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import io.welsabex.glamour.feature.account.profile.vm.ProfileEvent;
import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel3;
import io.welsabex.glamour.feature.shared.ui.ChangeListener;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.SettingChangeListener;
import io.welsabex.glamour.repository.settings.AppLocale;

public class ProfileSummaryBinding extends ProfileTextBinding implements SettingChangeListener.SettingChangeHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ChangeListener settingChangeCallback;
    /**
     * Bits: 1 is the selected-locale LiveData, 2 the profile model, 4 the summary item and 8 a
     * full rebind.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no views found by id, so all three
        // slots come from binding tags.
        sViewsWithIds = null;
    }

    public ProfileSummaryBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private ProfileSummaryBinding(DataBindingComponent component, View view, Object[] bindings) {
        // One observable slot, used for the selected-locale LiveData.
        super(component, view, 1, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.valueText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Source id 1 is passed to onSettingChanged, which does not use it.
        this.settingChangeCallback = new SettingChangeListener(this, 1);
        invalidateAll();
    }

    /**
     * Only a change of the LiveData value, field 0, sets bit 1, and returning true asks the
     * runtime for a rebind.
     */
    private boolean onChangeCount(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 1;
        }
        return true;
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
            // Bit 8 is part of masks 11 and 12 and is also tested alone for the picker listener,
            // so a full pass rebuilds everything.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeCount((LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each setter answers to two variable ids: 23 or 32 for the profile model, and 33 or 18
        // for the summary item. Any other id returns false and changes nothing.
        if (23 == variableId || 32 == variableId) {
            setProfileVm((ProfileViewModel3) variable);
        } else if (33 != variableId && 18 != variableId) {
            return false;
        } else {
            setSummaryVm((ProfileEvent.MessageEvent) variable);
        }
        return true;
    }

    @Override
    public final void onSettingChanged(int sourceId, AppLocale locale) {
        ProfileViewModel3 profileViewModel = this.viewModel;
        boolean hasProfileViewModel = profileViewModel != null;
        if (hasProfileViewModel) {
            profileViewModel.saveLocale(locale);
        }
    }

    public void setProfileVm(ProfileViewModel3 profileVm) {
        this.viewModel = profileVm;
        synchronized(this) {
                this.mDirtyFlags |= 2;
        }
        // Notifies id 23 whichever of the two ids delivered the model; setSummaryVm likewise
        // notifies only 33.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setSummaryVm(ProfileEvent.MessageEvent summaryVm) {
        this.editField = summaryVm;
        synchronized(this) {
                this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        Integer selectedLocaleResId;
        int textResId;
        ProfileViewModel3 profileViewModel;
        long dirtyFlags;
        LiveData<Integer> selectedLocale;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        profileViewModel = this.viewModel;
        ProfileEvent summaryVm = this.editField;
        selectedLocaleResId = null;
        // 11 is 8|2|1, so the locale is read again when the LiveData fired, a new model was set or
        // a full pass runs. updateLiveDataRegistration moves slot 0 to the new LiveData, or clears
        // it when the model is null.
        if ((11 & dirtyFlags) != 0) {
            if (profileViewModel != null) {
                selectedLocale = profileViewModel.getSelectedLocale();
            } else {
                selectedLocale = null;
            }
            updateLiveDataRegistration(0, selectedLocale);
            // A null model, LiveData or value passes a null resource id to setTextResId.
            selectedLocaleResId = selectedLocale != null ? selectedLocale.getValue() : null;
        }
        // Example: with flags of 2, a new model only, 2 & 12 is 0, so textResId is 0, but the
        // title is not written because that write also needs mask 12.
        if (((12 & dirtyFlags) == 0 || summaryVm == null)) {
            textResId = 0;
        } else {
            textResId = summaryVm.getResId();
        }
        if ((11 & dirtyFlags) != 0) {
            ViewBindingAdaptersKt.setTextResId(this.valueText, selectedLocaleResId);
        }
        if ((dirtyFlags & 8) != 0) {
            // Attached only on a full pass, because the callback object is final and never
            // changes.
            ViewBindingAdaptersKt.setCountryPickerListener(this.valueText, this.settingChangeCallback);
        }
        if ((dirtyFlags & 12) != 0) {
            this.titleText.setText(textResId);
        }
    }
}
