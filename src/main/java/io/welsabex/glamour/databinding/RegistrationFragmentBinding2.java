/*
 * Binds the registration screen to a RegistrationViewModel, including an included connection
 * layout held as toolbarLayout. View model LiveData is observed through
 * updateLiveDataRegistration, and each change lands in onFieldChange, which raises one bit of
 * mDirtyFlags. executeBindings then redraws only the views that bit selects and finally flushes
 * the included binding. Taps come back through onViewClick, keyed by the ids of seven
 * ClickListener objects, and toggling the terms checkbox writes its state back into view model
 * LiveData through termsCheckedListener. The bits are 0x1 for the included binding, 0x2 for
 * enabled state, 0x4 for view state, 0x8 for terms state, 0x10 for a new view model and 0x20 for a
 * full invalidation.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import io.welsabex.glamour.feature.registration.RegistrationViewModel;
import io.welsabex.glamour.feature.shared.TextState;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.legacy.widgets.InsetLayout;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class RegistrationFragmentBinding2 extends FragmentRegistrationBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fifteen binding slots. The include at slot 1 puts the
        // layout_all_connection_opaque binding into slot 9, and the SparseIntArray maps five views
        // that carry an id but no expression to slots 10 to 14, so the constructor can still pass
        // them to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"layout_all_connection_opaque"}, new int[]{9}, new int[]{de.lanvevio.android.R.layout.layout_all_connection_opaque});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.lanvevio.android.R.id.toolbar, 10);
        sViewsWithIds.put(de.lanvevio.android.R.id.title, 11);
        sViewsWithIds.put(de.lanvevio.android.R.id.title2, 12);
        sViewsWithIds.put(de.lanvevio.android.R.id.message, 13);
        sViewsWithIds.put(de.lanvevio.android.R.id.terms2, 14);
    }
    // views
    private final InsetLayout mboundView0;
    private final ConstraintLayout mboundView1;
    // listeners
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener connectionSecondaryClickListener;
    private final View.OnClickListener connectionPrimaryClickListener;
    private final View.OnClickListener menuClickListener;
    private final View.OnClickListener primaryClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener termsCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the checkbox changes. It writes the new state into the LiveData returned
            // by getLoading and does nothing when either the view model or that LiveData is null.
            boolean checked = termsCheckBox.isChecked();
            // localize variables for thread safety
            RegistrationViewModel viewModel = RegistrationFragmentBinding2.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<Boolean> viewModelTermsChecked = viewModel.getLoading();
                if (viewModelTermsChecked != null) {
                    // Setting the LiveData notifies the observer registered in executeBindings,
                    // which marks the flags and calls setChecked again.
                    // CompoundButtonBindingAdapter.setChecked does nothing when the state already
                    // matches, so the round trip stops there.
                    viewModelTermsChecked.setValue(checked);
                }
            }
        }
    };

    public RegistrationFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RegistrationFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching onFieldChange's cases 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (io.welsabex.glamour.databinding.ConnectionLayoutBinding) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        this.nextButton.setTag(null);
        // Registers the included binding as a child, so its rebinds are tied to this binding.
        setContainedBinding(this.toolbarLayout);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.footerText.setTag(null);
        this.mboundView0 = (InsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.termsCheckBox.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        setRootTag(root);
        // The ids are 1 for next, 2 for primary, 3 for secondary, 4 for menu, 5 for back, 6 for
        // the connection layout click and 7 for its close action; onViewClick maps each id to a
        // view model call.
        backClickListener = new ClickListener(this, 5);
        secondaryClickListener = new ClickListener(this, 3);
        nextClickListener = new ClickListener(this, 1);
        connectionSecondaryClickListener = new ClickListener(this, 7);
        connectionPrimaryClickListener = new ClickListener(this, 6);
        menuClickListener = new ClickListener(this, 4);
        primaryClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked too, so work waiting only in toolbarLayout still counts
        // as pending.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 32 is the id of the viewModel variable
        if (32 == variableId) {
                        setViewModel((RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RegistrationViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: a new view model sets 0x10. Every mask in executeBindings except 0x20
            // contains that bit, so all three LiveData sources are fetched and registered again,
            // but the listeners are not attached again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The included binding is invalidated as well, so a full rebind also redraws the
                // connection layout.
                mDirtyFlags = 0x20L;
        }
        this.toolbarLayout.invalidateAll();
            requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding's LiveData observers follow the same
        // lifecycle.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and fieldId 0 means the
        // whole object changed. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterBinding((io.welsabex.glamour.databinding.ConnectionLayoutBinding) object, fieldId);
            case 1 :
                return onChangeEnabledFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSharedState((MutableLiveData<TextState>) object, fieldId);
            case 3 :
                return onChangeAcceptedFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterBinding(io.welsabex.glamour.databinding.ConnectionLayoutBinding FooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside 0x3e, so this change redraws nothing in this binding's own
                    // views; only the unconditional executeBindingsOn at the end of
                    // executeBindings reacts to it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledFlag(MutableLiveData<java.lang.Boolean> EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAcceptedFlag(MutableLiveData<java.lang.Boolean> AcceptedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedState(MutableLiveData<TextState> SharedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        RegistrationViewModel viewModel = this.viewModel;
        TextState viewModelViewStateGetValue = null;
        boolean viewModelViewStateNotHidden = false;
        boolean viewModelTermsCheckedGetValue = false;
        boolean viewModelEnabledGetValue = false;

        // 0x3e is every bit except 0x1, so at least one LiveData source has to be read again.
        if ((dirtyFlags & 0x3eL) != 0) {

            // 0x32 combines 0x20, 0x10 and 0x2, so the enabled state is read again on a full
            // invalidation, a new view model or a change in its own LiveData.
            if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelEnabled = null;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getLoading();
                }
                // Registering again under slot 1 moves the observer onto the current LiveData; a
                // null view model passes null, which drops the observer.
                updateLiveDataRegistration(1, viewModelEnabled);
                // safeUnbox turns a missing value into false, so with no view model or no value
                // yet, all three buttons are disabled.
                viewModelEnabledGetValue = safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
            }

            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<TextState> viewModelViewState = null;
                if (viewModel != null) {
                    viewModelViewState = viewModel.getViewState();
                }
                updateLiveDataRegistration(2, viewModelViewState);
                if (viewModelViewState != null) {
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }
                // Example: a null state, or one whose isHidden is false, gives true, so the
                // connection layout is shown; only a non-null hidden state gives false.
                viewModelViewStateNotHidden = !((viewModelViewStateGetValue) != (null) ? viewModelViewStateGetValue.isHidden() : false);
            }

            // Slot 3 reads the same getLoading LiveData as slot 1. Each registration has its own
            // observer, so one change marks both 0x2 and 0x8.
            if ((dirtyFlags & 0x38L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelTermsChecked = null;
                if (viewModel != null) {
                    viewModelTermsChecked = viewModel.getLoading();
                }
                updateLiveDataRegistration(3, viewModelTermsChecked);
                viewModelTermsCheckedGetValue = safeUnbox(viewModelTermsChecked != null ? viewModelTermsChecked.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.nextButton.setEnabled(viewModelEnabledGetValue);
            this.primaryButton.setEnabled(viewModelEnabledGetValue);
            this.secondaryButton.setEnabled(viewModelEnabledGetValue);
        }
        // Listeners are attached only on full invalidation. They read this.viewModel at click time, so
        // a later setViewModel needs no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {
            this.nextButton.setOnClickListener(nextClickListener);
            this.toolbarLayout.setClickListener(connectionPrimaryClickListener);
            this.toolbarLayout.setCloseListener(connectionSecondaryClickListener);
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
                // The footer comes from a string resource and goes through setHtmlText once per
                // full invalidation; it does not depend on the view model.
                ViewBindingAdaptersKt.setHtmlText(this.footerText, this.footerText.getResources().getString(de.lanvevio.android.R.string.sign_up_permissions_footer));
            // Installs termsCheckedListener as the inverse listener, with no plain
            // OnCheckedChangeListener.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox
                    , (android.widget.CompoundButton.OnCheckedChangeListener)null
                    , termsCheckedListener);
            this.backButton.setOnClickListener(backClickListener);
            this.menuButton.setOnClickListener(menuClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The included binding receives the current TextState even when it is null, while its
            // visibility comes from viewModelViewStateNotHidden.
            ViewExtensionsKt.setVisibleOrGone(this.toolbarLayout.getRoot(), viewModelViewStateNotHidden);
            this.toolbarLayout.setViewModel(viewModelViewStateGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, viewModelTermsCheckedGetValue);
        }
            // This call runs on every pass, so the included binding applies the TextState just set
            // and any change flagged by 0x1 in the same pass.
            executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // Ids 5 and 7 both call onBackPressed, while id 2 calls onBack. Each case reads
        // this.viewModel at tap time and ignores the tap while it is null.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                RegistrationViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackPressed();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                RegistrationViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSignUpClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                RegistrationViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openRegistrationDetails();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                RegistrationViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackPressed();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                RegistrationViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSignIn();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                RegistrationViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHelpClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                RegistrationViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
