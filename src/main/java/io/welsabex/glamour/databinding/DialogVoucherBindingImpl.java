/*
 * Concrete binding for the voucher dialog. It maps fourteen views, observes three LiveData values
 * of VoucherViewModel and routes four button clicks to it. onFieldChange, setViewModel and
 * invalidateAll record changes as bits in dirtyFlags, and requestRebind later runs
 * executeBindings, which re-reads only the view-model values whose bits are set and pushes them to
 * the views. The amount input is two-way: the view model's text is written on rebind, and user
 * edits flow back through an InverseBindingListener into setVoucherCode.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lanvevio.android.R;

public class DialogVoucherBindingImpl extends DialogVoucherBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no expression get fixed slots 12 and 13. Slots 0 to 11 are the
        // views whose tags the constructor clears.
        sViewsWithIds.put(de.lanvevio.android.R.id.image, 12);
        sViewsWithIds.put(R.id.voucher_hint_message, 13);
    }

    /**
     * These four layouts are reachable only through the bindings array. executeBindings toggles
     * the visibility of mboundView01, mboundView6 and mboundView7.
     */
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView01;
    private final FrameLayout mboundView6;
    private final ConstraintLayout mboundView7;
    /**
     * Each listener is built with this binding as handler and its own number (1 to 4), which
     * onViewClick switches on.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    /**
     * Runs on every text change of amountInput and copies the current text into setVoucherCode.
     * When no view model is set, the edit is simply dropped.
     */
    private InverseBindingListener amountInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.voucherCode
            String voucherCode = TextViewBindingAdapter.getTextString(amountInput);
            io.welsabex.glamour.feature.voucher.vm.VoucherViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                viewModel1.setVoucherCode(voucherCode);
            }
        }
    };

    /**
     * Bit 0x1 is status, 0x2 canRetry, 0x4 errorMessage, 0x8 a new view model and 0x10 a full
     * rebind. The value -1 marks everything pending until invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = -1L;

    public DialogVoucherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates fourteen slots. The private constructor casts each slot by index, so the
        // layout and these indices must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example amountInput
        // comes from slot 3 and closeIcon from slot 12. The local field count of 3 reserves the
        // three LiveData observation slots.
        super(bindingComponent, root, 3, (MaterialButton) bindings[5], (MaterialButton) bindings[4], (TextInputEditText) bindings[3], (MaterialButton) bindings[9], (ImageView) bindings[12], (TextView) bindings[8], (ContentLoadingProgressBar) bindings[11], (MaterialButton) bindings[10], (TextInputLayout) bindings[2], (TextView) bindings[13]);
        this.applyButton.setTag(null);
        this.cancelButton.setTag(null);
        this.amountInput.setTag(null);
        this.redeemButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ConstraintLayout) bindings[1];
        this.mboundView01.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first executeBindings, which sees
        // bit 0x10, attaches non-null instances.
        mCallback3 = new io.welsabex.glamour.generated.callback.ClickListener(this, 3);
        mCallback1 = new io.welsabex.glamour.generated.callback.ClickListener(this, 1);
        mCallback4 = new io.welsabex.glamour.generated.callback.ClickListener(this, 4);
        mCallback2 = new io.welsabex.glamour.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to 0x10 alone. Every mask in executeBindings includes 0x10, so one
            // pass refreshes all values, listeners and the text watcher.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0 is
        // status, 1 canRetry and 2 errorMessage. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeStatus((LiveData<io.welsabex.glamour.legacy.core.ResourceStatus>) object, fieldId);
            case 1:
                return onChangeCanRetry((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeErrorMessage((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatus(LiveData<io.welsabex.glamour.legacy.core.ResourceStatus> ViewModelStatus, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCanRetry(androidx.lifecycle.MutableLiveData<Boolean> ViewModelCanRetry, int fieldId) {
        // Same rule as onChangeStatus, but it sets bit 0x2 for the canRetry LiveData.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorMessage(androidx.lifecycle.MutableLiveData<String> ViewModelErrorMessage, int fieldId) {
        // Same rule again, setting bit 0x4 for the errorMessage LiveData.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 33 is the only variable id accepted; any other id returns false without touching the
        // binding.
        if (33 == variableId) {
            setViewModel((io.welsabex.glamour.feature.voucher.vm.VoucherViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(io.welsabex.glamour.feature.voucher.vm.VoucherViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read and re-register all three LiveData sources and
            // re-read the voucher code from the new view model. notifyPropertyChanged(33) then
            // tells this binding's own observers that the variable changed.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // sourceId is the number each listener was built with. Case 1 (cancel) calls restart, 2
        // (apply) submits the typed code, 3 (redeem) calls openHelpCenter and 4 (retry) calls
        // reload.
        switch (sourceId) {
            case 1: {
                io.welsabex.glamour.feature.voucher.vm.VoucherViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.restart();
                }
                break;
            }
            case 2: {
                io.welsabex.glamour.feature.voucher.vm.VoucherViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    AppCompatEditText amountInput = this.amountInput;
                    // Submits only when both the view model and the input's text are non-null. For
                    // example, typed text "ABC" leads to submitCode("ABC").
                    if (amountInput != null) {
                        amountInput.getText();
                        if (this.amountInput.getText() != null) {
                            this.amountInput.getText().toString();
                            viewModel.submitCode(this.amountInput.getText().toString());
                        }
                    }
                }
                break;
            }
            case 3: {
                io.welsabex.glamour.feature.voucher.vm.VoucherViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openHelpCenter();
                }
                break;
            }
            case 4: {
                io.welsabex.glamour.feature.voucher.vm.VoucherViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.reload();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so any change that arrives during this pass
        // sets fresh bits for a later rebind instead of being wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        io.welsabex.glamour.feature.voucher.vm.VoucherViewModel viewModel = this.viewModel;
        // These defaults apply when the view model or a LiveData value is null: status flags
        // false, texts and canRetry null.
        boolean statusSuccess = false;
        boolean statusNotSuccess = false;
        boolean statusFailed = false;
        boolean statusLoading = false;
        String statusMessage = null;
        Boolean canRetryValue = null;
        String errorMessageValue = null;
        String voucherCode = null;

        // 0x1f covers every bit, so a pass with no flags set reads nothing from the view model.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is the status bit 0x1 plus 0x8 and 0x10. For example, flags of 0x2 (only
            // canRetry changed) skip this block and leave the status views untouched.
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<io.welsabex.glamour.legacy.core.ResourceStatus> status = null;
                if (viewModel != null) {
                    status = viewModel.getStatus();
                }
                // This is also called with null, so the LiveData of a previous view model is
                // unregistered once no view model is set.
                updateLiveDataRegistration(0, status);
                io.welsabex.glamour.legacy.core.ResourceStatus statusValue = null;
                if (status != null) {
                    statusValue = status.getValue();
                }
                if (statusValue != null) {
                    statusFailed = statusValue.isFailed();
                    statusLoading = statusValue.isLoading();
                    statusMessage = statusValue.getMessage();
                    statusSuccess = statusValue.isSuccess();
                }
                // This is computed outside the null check, so a missing status value hides the
                // success container and shows mboundView6.
                statusNotSuccess = !statusSuccess;
            }
            // 0x1a is the canRetry bit 0x2 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<Boolean> canRetry = null;
                if (viewModel != null) {
                    canRetry = viewModel.getCanRetry();
                }
                updateLiveDataRegistration(1, canRetry);
                if (canRetry != null) {
                    canRetryValue = canRetry.getValue();
                }
            }
            // 0x1c is the errorMessage bit 0x4 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData<String> errorMessage = null;
                if (viewModel != null) {
                    errorMessage = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(2, errorMessage);
                if (errorMessage != null) {
                    errorMessageValue = errorMessage.getValue();
                }
            }
            // The voucher code comes from a plain getter that is not observed, so it is re-read
            // only when bit 0x8 or 0x10 is set.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                voucherCode = viewModel.getVoucherCode();
            }
        }

        if ((dirtyFlags & 0x10L) != 0L) {
            // Listeners and the watcher are attached only on a full rebind. They dispatch through
            // this binding's viewModel field at event time, so a new view model needs no
            // re-attach.
            this.applyButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback1);
            // The three null arguments leave the before, on and after text-change hooks unset;
            // only the inverse listener is notified.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, amountInputandroidTextAttrChanged);
            this.redeemButton.setOnClickListener(mCallback3);
            this.retryButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // TextViewBindingAdapter.setText skips the update when the text equals the current
            // one, so echoing the user's own edit back does not reset the field.
            TextViewBindingAdapter.setText(this.amountInput, voucherCode);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // mboundView01 and mboundView6 receive statusSuccess and its negation, so the two
            // containers always get opposite values.
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.mboundView01, statusSuccess);
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.mboundView6, statusNotSuccess);
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrInvisible(this.mboundView7, statusFailed);
            TextViewBindingAdapter.setText(this.titleText, statusMessage);
            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.setLoading(this.progressBar, statusLoading);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // canRetryValue is a Boolean, which is null whenever the view model or its LiveData
            // value is missing.
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.retryButton, canRetryValue);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // TextInputLayout.setError(null) clears the error, so a null message removes any error
            // shown before.
            this.inputLayout.setError(errorMessageValue);
        }
    }
}
