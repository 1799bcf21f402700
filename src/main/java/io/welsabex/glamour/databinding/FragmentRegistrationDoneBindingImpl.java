/*
 * Binds the registration-done screen to a RegistrationDoneViewModel whose LiveData values drive
 * the views. setViewModel sets bit 0x10. executeBindings then fetches four LiveData (message,
 * loyalty opt-in, show-loyalty-hint and user name) and registers them as observed fields 0 to 3,
 * so a later value change comes back through onFieldChange as bit 0x1, 0x2, 0x4 or 0x8. The
 * newsletter checkbox is two-way: its checked state comes from the opt-in LiveData, and user
 * toggles go back through checkBoxInverseBindingListener. The info and submit buttons call
 * showPermissionDetails and completeRegistration. Bit 0x20 is the one-time setup pass.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

import io.welsabex.glamour.legacy.widgets.InsetLayout;

public class FragmentRegistrationDoneBindingImpl extends FragmentRegistrationDoneBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        // The toolbar, the title and the animation view are found by id only (slots 6 to 8) and
        // are not bound.
        sViewsWithIds.put(de.lanvevio.android.R.id.title, 7);
        sViewsWithIds.put(R.id.animationView, 8);
    }
    // views
    @NonNull
    private final InsetLayout mRoot;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * This runs when the checkbox state changes. It writes isChecked() into
     * viewModel.getLoyaltyOptInLive(), fetched fresh from the view model. If either the view model
     * or the LiveData is null, the toggle is dropped.
     */
    private InverseBindingListener checkBoxInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getLoyaltyOptInLive().getValue()
            //         is viewModel.getLoyaltyOptInLive().setValue(callbackArg_0)
            boolean callbackArg_0 = newsletterCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            io.welsabex.glamour.feature.registration_done.RegistrationDoneViewModel viewModel = mViewModel;
            // viewModel.getLoyaltyOptInLive() != null
            boolean viewModelLoyaltyOptInJavaLangObjectNull = false;
            // viewModel.getLoyaltyOptInLive()
            MutableLiveData<Boolean> viewModelLoyaltyOptIn1 = null;


            // The view model is read once into a local, so the check and the use see the same
            // object.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoyaltyOptIn1 = viewModel.getLoyaltyOptInLive();

                viewModelLoyaltyOptInJavaLangObjectNull = (viewModelLoyaltyOptIn1) != (null);
                if (viewModelLoyaltyOptInJavaLangObjectNull) {




                    // The setValue lands back in field 1 through onFieldChange, which re-runs
                    // setChecked. The androidx setChecked adapter changes the box only when the
                    // state differs, so the round trip stops there.
                    viewModelLoyaltyOptIn1.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRegistrationDoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, indices 0 to 8. Slot 0 is the InsetLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationDoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields and matches slots 0 to 3 of onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (LottieAnimationView) bindings[8]
            , (CheckBox) bindings[3]
            , (ImageButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (Toolbar) bindings[6]
            );
        this.mRoot = (InsetLayout) bindings[0];
        this.mRoot.setTag(null);
        this.newsletterCheckBox.setTag(null);
        this.infoButton.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new io.welsabex.glamour.generated.callback.ClickListener(this, 1);
        mCallback2 = new io.welsabex.glamour.generated.callback.ClickListener(this, 2);
        // invalidate target and listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This leaves only the setup bit. Because 0x20 is in every group mask (0x31, 0x32,
                // 0x34, 0x38), the first pass reads all four LiveData and also attaches the
                // listeners.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given in executeBindings: 0 message, 1 loyalty opt-in, 2
        // show-loyalty-hint, 3 user name. The handler names and casts follow those method
        // signatures as they stand.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconLiveData((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCheckedLiveData((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleLiveData((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPrivacyTextLiveData((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconLiveData(MutableLiveData<java.lang.Integer> ViewModelIconLiveData, int fieldId) {
        // Only fieldId 0, a whole-value change, is handled. Returning true makes the base class
        // schedule a rebind, which refreshes the views tied to bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckedLiveData(MutableLiveData<java.lang.Boolean> ViewModelCheckedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleLiveData(MutableLiveData<java.lang.Boolean> ViewModelTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivacyTextLiveData(MutableLiveData<java.lang.String> ViewModelPrivacyTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the viewModel variable id for this layout. Any other id returns false.
        if (32 == variableId) {
            setViewModel((io.welsabex.glamour.feature.registration_done.RegistrationDoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.welsabex.glamour.feature.registration_done.RegistrationDoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four group masks, so a new view model makes each LiveData be
            // fetched again and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelIconLiveDataGetValue = null;
        java.lang.Boolean viewModelShowLoyaltyHintGetValue = null;
        java.lang.Boolean viewModelLoyaltyOptInValue = null;
        boolean viewModelLoyaltyOptInGetValue = false;
        LiveData<java.lang.Integer> viewModelIconLiveData = null;
        LiveData<java.lang.Boolean> viewModelShowLoyaltyHint = null;
        io.welsabex.glamour.feature.registration_done.RegistrationDoneViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> viewModelLoyaltyOptIn = null;
        java.lang.String viewModelTitleLiveDataGetValue = null;
        java.lang.String viewModelPrivacyTextLiveDataGetValue = null;
        LiveData<java.lang.String> viewModelTitleLiveData = null;

        // 0x3f is any of the six bits. When none is set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is the message bit 0x1, the view model bit 0x10 or the setup bit 0x20. For
            // example, a message change alone gives 0x1, so only this group and its view at the
            // end run.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel != null ? viewModel.getMessage() : null
                    viewModelIconLiveData = ((viewModel) != (null)) ? viewModel.getMessage() : null;

                    // Registering swaps observation from the previous LiveData in slot 0 to this
                    // one, or drops it when null. An old view model's data then no longer triggers
                    // rebinds.
                    updateLiveDataRegistration(0, viewModelIconLiveData);


                    if (viewModelIconLiveData != null) {
                        // read viewModel.getMessage().getValue()
                        viewModelIconLiveDataGetValue = viewModelIconLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel != null ? viewModel.getLoyaltyOptInLive() : null
                    viewModelLoyaltyOptIn = ((viewModel) != (null)) ? viewModel.getLoyaltyOptInLive() : null;

                    updateLiveDataRegistration(1, viewModelLoyaltyOptIn);


                    if (viewModelLoyaltyOptIn != null) {
                        // read viewModel.getLoyaltyOptInLive().getValue()
                        viewModelLoyaltyOptInValue = viewModelLoyaltyOptIn.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so an unset opt-in shows the box
                    // unchecked.
                    viewModelLoyaltyOptInGetValue = ViewDataBinding.safeUnbox(viewModelLoyaltyOptInValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel != null ? viewModel.getShowLoyaltyHint() : null
                    viewModelShowLoyaltyHint = ((viewModel) != (null)) ? viewModel.getShowLoyaltyHint() : null;

                    updateLiveDataRegistration(2, viewModelShowLoyaltyHint);


                    if (viewModelShowLoyaltyHint != null) {
                        // read viewModel.getShowLoyaltyHint().getValue()
                        viewModelShowLoyaltyHintGetValue = viewModelShowLoyaltyHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel != null ? viewModel.getUserName() : null
                    viewModelTitleLiveData = ((viewModel) != (null)) ? viewModel.getUserName() : null;

                    updateLiveDataRegistration(3, viewModelTitleLiveData);


                    if (viewModelTitleLiveData != null) {
                        // read viewModel.getUserName().getValue()
                        viewModelTitleLiveDataGetValue = viewModelTitleLiveData.getValue();
                    }


                    // The user name, possibly null, is formatted into the alert_title_privacy
                    // string. The result goes to titleText, not the id-only title view.
                    viewModelPrivacyTextLiveDataGetValue = this.titleText.getResources().getString(R.string.alert_title_privacy, viewModelTitleLiveDataGetValue);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.newsletterCheckBox, viewModelLoyaltyOptInGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The checkbox and the info button are shown or hidden together from the same Boolean,
            // which may be null.
            io.welsabex.glamour.widgets.BindingAdapters.setVisible(this.newsletterCheckBox, viewModelShowLoyaltyHintGetValue);
            io.welsabex.glamour.widgets.BindingAdapters.setVisible(this.infoButton, viewModelShowLoyaltyHintGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The inverse listener is attached once, on the setup pass, with no
            // OnCheckedChangeListener of its own.
            CompoundButtonBindingAdapter.setListeners(this.newsletterCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxInverseBindingListener);
            this.infoButton.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelPrivacyTextLiveDataGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // messageText gets its text from a string resource id. The id comes from getMessage's
            // LiveData and may be null.
            io.welsabex.glamour.feature.shared.ui.UiBindingAdapters.setTextResource(this.messageText, viewModelIconLiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        io.welsabex.glamour.feature.registration_done.RegistrationDoneViewModel viewModel = mViewModel;



        // The view model is read at click time. sourceId 2 is the submit button and 1 is the info
        // button; both clicks are ignored while the view model is null.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.completeRegistration();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showPermissionDetails();
                }
                break;
            }
        }
    }
}
