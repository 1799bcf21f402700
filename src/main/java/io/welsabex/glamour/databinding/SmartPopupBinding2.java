/*
 * Binds a SmartPopUpViewModel to a popup screen. The retry button's text resource comes from the
 * model's getButtonText LiveData, popupContainer's visibility comes from getLoading, and three
 * click callbacks send toolbar navigation, retry and help taps to finishFlow, submit and
 * openTermsDirection. Dirty bit 0x1 stands for the button-text slot, 0x2 for the loading slot, 0x4
 * for a new model and 0x8 for a full rebind. onFieldChange and setViewModel set bits, and
 * executeBindings snapshots them, re-registers the LiveData whose mask is hit and updates the
 * matching views. Listeners are attached once, on the full-rebind pass, and look up mViewModel at
 * click time.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.lanvevio.android.R;

import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class SmartPopupBinding2 extends SmartPopupBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Title, pager, indicator and terms2 carry no bindings and are found by id at indices 5 to
        // 8. Indices 0 to 4 hold the bound views.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(de.lanvevio.android.R.id.pager, 6);
        sViewsWithIds.put(de.lanvevio.android.R.id.indicator, 7);
        sViewsWithIds.put(de.lanvevio.android.R.id.terms2, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout contentFrame;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout popupContainer;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Starts with all bits set, and invalidateAll in the constructor then replaces the flags with
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public SmartPopupBinding2(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SmartPopupBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots are declared: slot 0 for the getButtonText LiveData and slot 1 for
        // getLoading.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (io.welsabex.glamour.widgets.PagerIndicatorView) bindings[7]
            , (io.welsabex.glamour.widgets.NoSwipeViewPager) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.btnRetry.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.popupContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.popupContainer.setTag(null);
        this.helpButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new io.welsabex.glamour.generated.callback.ClickListener(this, 2);
        mCallback3 = new io.welsabex.glamour.generated.callback.ClickListener(this, 3);
        mCallback1 = new io.welsabex.glamour.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        switch(localFieldId) {
            case 0 :
                // Slot 0 holds the getButtonText LiveData registered in executeBindings. A change
                // sets 0x1, which only mask 0xd tests.
                return onChangeStep((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                // Slot 1 holds the getLoading LiveData. Its bit 0x2 is tested only by mask 0xe.
                return onChangeButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStep(androidx.lifecycle.MutableLiveData<java.lang.Integer> StepObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ButtonVisibleObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 is accepted, and null is allowed.
        if (32 == variableId) {
            setViewModel((io.welsabex.glamour.feature.smart_popup.SmartPopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable io.welsabex.glamour.feature.smart_popup.SmartPopUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model re-registers both slots and refreshes
            // both views. The listeners, which need 0x8, are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under one lock keeps a change made mid-pass from
            // being lost; it schedules another pass instead.
            mDirtyFlags = 0;
        }
        io.welsabex.glamour.feature.smart_popup.SmartPopUpViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelButtonTextValue = null;
        java.lang.Integer viewModelButtonVisibleValue = null;

        // 0xf covers all four bits. With none set, nothing below runs.
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a loading change alone sets 0x2. Mask 0xd does not match, so the button
            // text is neither re-read nor reapplied, while 0xe re-reads getLoading and updates
            // popupContainer.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<java.lang.Integer> viewModelButtonVisible;
                if (viewModel != null) {
                    viewModelButtonVisible = viewModel.getButtonText();
                } else {
                    viewModelButtonVisible = null;
                }
                // Passing null when there is no model drops the old observer from slot 0.
                updateLiveDataRegistration(0, viewModelButtonVisible);
                if (viewModelButtonVisible != null) {
                    viewModelButtonVisibleValue = viewModelButtonVisible.getValue();
                } else {
                    viewModelButtonVisibleValue = null;
                }
            } else {
                viewModelButtonVisibleValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<java.lang.Boolean> viewModelButtonText;
                if (viewModel != null) {
                    viewModelButtonText = viewModel.getLoading();
                } else {
                    viewModelButtonText = null;
                }
                updateLiveDataRegistration(1, viewModelButtonText);
                if (viewModelButtonText != null) {
                    viewModelButtonTextValue = viewModelButtonText.getValue();
                }
            }
        } else {
            viewModelButtonTextValue = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnRetry.setOnClickListener(mCallback2);
            this.helpButton.setOnClickListener(mCallback3);
            this.toolbar.setNavigationOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The Integer may be null when the model or its value is missing, and it is passed as
            // it is to setTextResId.
            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.setTextResId(this.btnRetry, viewModelButtonVisibleValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // popupContainer's visibility follows the loading value, which stays boxed and may be
            // null.
            ViewExtensionsKt.setVisibleOrGone(this.popupContainer, viewModelButtonTextValue);
        }
    }

    @Override
    public final void onViewClick(int id, android.view.View view) {
        io.welsabex.glamour.feature.smart_popup.SmartPopUpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // An id outside 1 to 3 matches no case, so nothing happens. A null model turns every click
        // into a no-op.
        switch(id) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.finishFlow();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submit();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTermsDirection();
                }
                break;
            }
        }
    }
}
