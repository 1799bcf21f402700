/*
 * Binds the consent explanation screen to a TrackingExplanationViewModel. Only the primary and
 * secondary buttons are wired; construction marks the setup bit 0x2, so the first executeBindings
 * pass attaches their two click listeners. setViewModel stores the view model, sets bit 0x1 and
 * schedules a rebind, but no view shows view-model data. A click goes through onViewClick, which
 * reads the current view model at that moment and calls setConsent(true) for the primary button or
 * setConsent(false) for the secondary one. mDirtyFlags is always read and written under
 * synchronized(this).
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

public class ConsentExplanationBindingImpl extends FragmentTrackingExplanationBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have a layout id but no binding expression are found by id and put into fixed
        // slots; slots 3 to 10 hold the title, the description texts and the checkmark buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_tracking_description, 4);
        sViewsWithIds.put(R.id.btn_checkmark_offer, 5);
        sViewsWithIds.put(R.id.txt_tracking_offer, 6);
        sViewsWithIds.put(R.id.btn_checkmark_help, 7);
        sViewsWithIds.put(R.id.txt_tracking_help, 8);
        sViewsWithIds.put(R.id.btn_checkmark_support, 9);
        sViewsWithIds.put(R.id.txt_tracking_support, 10);
    }
    // listeners
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree and fills an 11-slot array, indices 0 to 10, which the
     * private constructor casts into typed fields.
     */
    public ConsentExplanationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ConsentExplanationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed fields, so onFieldChange has nothing to handle. Each
        // slot is cast to the view type the superclass constructor expects, in its parameter
        // order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[9]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            );
        // Once mapping is done, the tag is cleared on each bound view so the tag slot is free.
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new io.welsabex.glamour.generated.callback.ClickListener(this, 2);
        mCallback1 = new io.welsabex.glamour.generated.callback.ClickListener(this, 1);
        // invalidate target and listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only the setup bit is left. The field
                // starts as all ones, so hasPendingBindings reports true before this runs.
                mDirtyFlags = 0x2L;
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
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the variable id for viewModel here. Any other id is reported as unhandled by
        // returning false.
        if (33 == variableId) {
            setViewModel((io.welsabex.glamour.feature.consent.explanation.vm.TrackingExplanationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable io.welsabex.glamour.feature.consent.explanation.vm.TrackingExplanationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests only bit 0x2, so a new view model triggers a rebind pass that
            // changes no view. The click handler reads mViewModel when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A bit set by a setter after the
            // copy is kept for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only invalidateAll sets 0x2, so the listeners are attached on the first bind and again
        // after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        io.welsabex.glamour.feature.consent.explanation.vm.TrackingExplanationViewModel viewModel = mViewModel;



        // The view model is copied to a local before the switch, so the null check and the call
        // see the same object. When it is null, a click does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Secondary button, sourceId 2: consent is declined. Primary button, sourceId
                    // 1: consent is granted.
                    viewModel.setConsent(false);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setConsent(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
