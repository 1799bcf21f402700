/*
 * Binds one clickable TextView to two view models: an item model that supplies the text and a link
 * URL, and a shared details model that gets that URL when the view is clicked. Setters record
 * which input changed as bits in dirtyFlags and request a rebind. executeBindings later takes
 * those bits and updates only the views they affect. The click path does not use the flags:
 * onViewClick reads both models at click time, so replacing the details model needs no view
 * update.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;

public class DetailsClickableTextBinding extends DetailsSharedBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    private final TextView titleView;

    private final View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks the item model, 0x2 the details model and 0x4 a full rebind. Starting at -1
     * sets every bit until the constructor's invalidateAll narrows it.
     */
    private long dirtyFlags = -1L;

    public DetailsClickableTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    private DetailsClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // With no view ids and a single binding slot, slot 0 holds the root view, and that root is
        // the TextView itself.
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        // Clicks on the TextView reach onViewClick through this listener with source id 1.
        // onViewClick does not look at the source id.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags instead of OR-ing them, so only the full-rebind bit is
            // pending. executeBindings treats that bit as covering both the text and the listener.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int androidxDatabindingViewDataBinding) {
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 33 and 1 are accepted. A value of the wrong type fails the cast with
        // ClassCastException.
        if (33 == variableId) {
            setItemViewModel((DetailViewModel.TextLinkViewModel) variable);
        } else if (1 == variableId) {
            setDetailsViewModel((DetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetailsViewModel(DetailsViewModel detailsViewModel) {
        this.mViewModel = detailsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItemViewModel(DetailViewModel.TextLinkViewModel ItemViewModel) {
        this.mViewModelState = ItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock. A setter that runs during binding
            // then sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailViewModel.TextLinkViewModel ItemViewModel = this.mViewModelState;
        java.lang.String itemViewModelText = null;

        // Mask 0x5 means the item model changed or everything was invalidated. For example,
        // setItemViewModel alone leaves flags 0x1, which passes the mask. setDetailsViewModel
        // alone leaves 0x2, which skips all view work.
        if ((dirtyFlags & 0x5L) != 0) {
            if (ItemViewModel != null) {
                itemViewModelText = ItemViewModel.getText();
            }
        }
        // The listener is attached only on a full rebind, because it depends on neither model.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemViewModelText);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg) {
        DetailViewModel.TextLinkViewModel itemViewModel = this.mViewModelState;
        DetailsViewModel androidViewModelObj = this.mViewModel;

        // Both models must be non-null, or the click does nothing. The item's URL is then passed
        // to the details model's isValid.
        if (((androidViewModelObj != null) ? true : false) != false) {
            if (((itemViewModel == null) ? false : true) != false) {
                androidViewModelObj.isValid(itemViewModel.getUrl());
            }
        }
    }

}
