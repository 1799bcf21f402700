/*
 * Data binding for a privacy dialog driven by a ProfileViewModel2. executeBindings reads five
 * LiveData values from the view model (OK text resource, showPrivacy, privacy button text
 * resource, user name, loading) and pushes them into the inherited checkbox, buttons and title and
 * a private progress bar. Each LiveData is observed as a local field whose change handler sets one
 * bit in dirtyFlags; the base class then reruns executeBindings, which clears the flags and redoes
 * only the matching steps. Clicks return through onViewClick keyed by listener id, and the
 * checkbox writes its state back to showPrivacy.
 */
package io.welsabex.glamour.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel2;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class PrivacySettingsBinding extends DialogPrivacyChangedBinding implements ClickListener.ClickHandler {

    private static final IncludedLayouts includes = null;
    /**
     * Views found by layout id instead of by tag: header goes to binding slot 7 and intro to slot
     * 8, both handed to the super constructor.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final ScrollView scrollView;
    private final ProgressBar progressBar;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener secondClickListener;
    private InverseBindingListener privacyInverseListener;
    /**
     * Bit set of pending rebind work: bits 1, 2, 4, 8 and 16 follow local fields 0 to 4, 32 marks
     * a new view model and 64 a full invalidate; every read and write is synchronized on this.
     */
    private long dirtyFlags;

    static {
        viewIds.put(R.id.header, 7);
        viewIds.put(R.id.intro, 8);
    }

    public PrivacySettingsBinding(DataBindingComponent component, View root) {
        // mapBindings fills 9 slots; slot 0 holds the scroll view, slots 1 to 6 the other tagged
        // views and 7 to 8 the ids listed in viewIds.
        this(component, root, mapBindings(component, root, 9, includes, viewIds));
    }

    private PrivacySettingsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 5 is the number of local fields, one per LiveData registered in executeBindings.
        super(component, root, 5, (CheckBox) bindings[2], (ImageView) bindings[7], (ImageButton) bindings[3], (TextView) bindings[8], (MaterialButton) bindings[4], (MaterialButton) bindings[5], (TextView) bindings[1]);
        // Two-way checkbox binding: when the user toggles it, the new checked state is written
        // into showPrivacy, which fires local field 1 and rebinds; nothing is written while the
        // view model or that LiveData is null.
        this.privacyInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checkBoxCheckedState = PrivacySettingsBinding.this.checkBox.isChecked();
                ProfileViewModel2 viewModel = PrivacySettingsBinding.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> checked = viewModel.getShowPrivacy();
                    if (checked != null) {
                        checked.setValue(checkBoxCheckedState);
                    }
                }
            }
        };
        // -1 marks everything dirty, but the invalidateAll call at the end replaces it with 64.
        this.dirtyFlags = -1;
        // The tags mapBindings used to locate these views are cleared once the views are stored.
        this.checkBox.setTag(null);
        this.closeButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Each ClickListener carries its own source id for onViewClick to switch on;
        // executeBindings puts id 1 on closeButton, 2 on positiveButton and 3 on negativeButton.
        this.firstClickListener = new ClickListener(this, 1);
        this.thirdClickListener = new ClickListener(this, 3);
        this.secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 64 is set, yet every mask in executeBindings contains 64, so all values are
            // read, all LiveData registered and the click listeners attached; for example 64 & 97
            // = 64, which is nonzero.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 OK text resource, 1
        // showPrivacy, 2 privacy button text, 3 user name, 4 loading; returning true asks the base
        // class to rebind.
        switch (localFieldId) {
            case 0:
                return onChangeIntegerState((MutableLiveData) object, fieldId);
            case 1:
                return onChangeEnabledState((MutableLiveData) object, fieldId);
            case 2:
                return onChangeSecondaryIcon((MutableLiveData) object, fieldId);
            case 3:
                return onChangeTitleText((MutableLiveData) object, fieldId);
            case 4:
                return onChangeCheckedState((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIntegerState(MutableLiveData<Integer> Observer, int fieldId) {
        // Only fieldId 0 marks a change; any other id leaves the flags alone and returns false, as
        // do the four handlers below.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeEnabledState(MutableLiveData<Boolean> Observer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSecondaryIcon(MutableLiveData<Integer> Observer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeTitleText(MutableLiveData<String> Observer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeCheckedState(MutableLiveData<Boolean> Observer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 33 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false to show the variable was not set.
        if (33 != variableId) {
            return false;
        }
        setViewModel((ProfileViewModel2) variable);
        return true;
    }

    @Override
    public void setViewModel(ProfileViewModel2 ProfileViewModel2) {
        this.viewModel = ProfileViewModel2;
        synchronized (this) {
            // Bit 32 is in every per-value mask, so a new view model rereads and re-registers all
            // five LiveData; passing null unregisters them and the views fall back to null or
            // false values.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        ProfileViewModel2 viewModel;
    	// Every case does nothing while the view model is null, such as a click that arrives
    	// before setViewModel.
    	switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel.deleteAccount();
                    return;
                }
                return;
            // Source 2 is the positive button, which is enabled only while showPrivacy holds true.
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel.updateUser();
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel.showGeneralTerms();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        String titleString = null;
        long dirtyFlags;
        Integer okTextColorViewModelIntegerValueText = null;
        boolean checkedStateViewModelJavaLangBooleanValue = false;
        Integer negativeTextColorViewModelIntegerValue = null;
        Boolean progressBarstateViewModelJavaLangBooleanValue2 = null;
        boolean progressBarstateViewModelJavaLangBooleanValue = false;
        // Flags are copied and cleared under the lock, so changes that arrive during binding set
        // fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileViewModel2 viewModel = this.viewModel;
        // 127 is the union of all seven bits; each inner test uses its value's own bit plus 32 and
        // 64, e.g. 97 = 64 + 32 + 1 for the OK text.
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 97) != 0) {
                LiveData<Integer> viewModelPositiveButtonTextColor;
                if (viewModel != null) {
                    viewModelPositiveButtonTextColor = viewModel.getOkTextRes();
                } else {
                    viewModelPositiveButtonTextColor = null;
                }
                // Registering under the same slot swaps the observed LiveData, so a new view
                // model's LiveData replaces the old one; a null argument just unregisters.
                updateLiveDataRegistration(0, viewModelPositiveButtonTextColor);
                if (viewModelPositiveButtonTextColor != null) {
                    okTextColorViewModelIntegerValueText = (Integer) viewModelPositiveButtonTextColor.getValue();
                }
            }
            if ((dirtyFlags & 98) != 0) {
                LiveData<Boolean> privacyChangedstateViewModelJavaLangBooleanValue;
                if (viewModel != null) {
                    privacyChangedstateViewModelJavaLangBooleanValue = viewModel.getShowPrivacy();
                } else {
                    privacyChangedstateViewModelJavaLangBooleanValue = null;
                }
                updateLiveDataRegistration(1, privacyChangedstateViewModelJavaLangBooleanValue);
                Boolean privacyChangedstateViewModelJavaLangBooleanValue2;
                if (privacyChangedstateViewModelJavaLangBooleanValue != null) {
                    privacyChangedstateViewModelJavaLangBooleanValue2 = (Boolean) privacyChangedstateViewModelJavaLangBooleanValue.getValue();
                } else {
                    privacyChangedstateViewModelJavaLangBooleanValue2 = null;
                }
                // safeUnbox turns a null Boolean into false, so with no view model or no value the
                // checkbox is unchecked and the positive button disabled.
                checkedStateViewModelJavaLangBooleanValue = ViewDataBinding.safeUnbox(privacyChangedstateViewModelJavaLangBooleanValue2);
            }
            if ((dirtyFlags & 100) != 0) {
                LiveData<Integer> viewModelNegativeButtonTextColor;
                if (viewModel != null) {
                    viewModelNegativeButtonTextColor = viewModel.getPrivacyButtonTextRes();
                } else {
                    viewModelNegativeButtonTextColor = null;
                }
                updateLiveDataRegistration(2, viewModelNegativeButtonTextColor);
                if (viewModelNegativeButtonTextColor != null) {
                    negativeTextColorViewModelIntegerValue = (Integer) viewModelNegativeButtonTextColor.getValue();
                }
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData<String> viewModelTitleArgument;
                if (viewModel != null) {
                    viewModelTitleArgument = viewModel.getUserName();
                } else {
                    viewModelTitleArgument = null;
                }
                updateLiveDataRegistration(3, viewModelTitleArgument);
                // The user name becomes the single format argument of alert_title_privacy; when
                // the LiveData or its value is null, null is passed as that argument.
                Resources res = this.titleText.getResources();
                Object[] objArr = new Object[1];
                if (viewModelTitleArgument != null) {
                    titleString = (String) viewModelTitleArgument.getValue();
                }
                objArr[0] = titleString;
                titleString = res.getString(R.string.alert_title_privacy, objArr);
            }
            if ((dirtyFlags & 112) != 0) {
                LiveData<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(4, viewModelLoading);
                if (viewModelLoading != null) {
                    progressBarstateViewModelJavaLangBooleanValue2 = (Boolean) viewModelLoading.getValue();
                } else {
                    progressBarstateViewModelJavaLangBooleanValue2 = null;
                }
                progressBarstateViewModelJavaLangBooleanValue = ViewDataBinding.safeUnbox(progressBarstateViewModelJavaLangBooleanValue2);
            }
        }
        if ((dirtyFlags & 98) != 0) {
            // The checked state and the positive button's enabled state come from the same value.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedStateViewModelJavaLangBooleanValue);
            this.positiveButton.setEnabled(checkedStateViewModelJavaLangBooleanValue);
        }
        if ((dirtyFlags & 112) != 0) {
            ViewBindingAdaptersKt.setLoading(this.checkBox, progressBarstateViewModelJavaLangBooleanValue);
            ViewBindingAdaptersKt.setLoading(this.closeButton, progressBarstateViewModelJavaLangBooleanValue);
            // The progress bar gets the boxed value, which may be null, while the other views get
            // the unboxed one where null became false.
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, progressBarstateViewModelJavaLangBooleanValue2);
            ViewBindingAdaptersKt.setLoading(this.positiveButton, progressBarstateViewModelJavaLangBooleanValue);
            ViewBindingAdaptersKt.setLoading(this.negativeButton, progressBarstateViewModelJavaLangBooleanValue);
        }
        if ((dirtyFlags & 64) != 0) {
            // Listeners are attached only on bit 64, that is on the first bind or after
            // invalidateAll, since they never change.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.privacyInverseListener);
            this.closeButton.setOnClickListener(this.firstClickListener);
            this.positiveButton.setOnClickListener(this.secondClickListener);
            this.negativeButton.setOnClickListener(this.thirdClickListener);
        }
        if ((dirtyFlags & 97) != 0) {
            // The resource id may be null when there is no view model or no value yet.
            ViewBindingAdaptersKt.setTextResId(this.positiveButton, okTextColorViewModelIntegerValueText);
        }
        if ((dirtyFlags & 100) != 0) {
            ViewBindingAdaptersKt.setTextResId(this.negativeButton, negativeTextColorViewModelIntegerValue);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }
    }
}
