/*
 * Binds a single action button. A CardViewModel supplies its text and tint colour, and a click
 * closes the DetailsViewModel. Setters mark bit 1 for the card or bit 2 for the view model and
 * request a rebind. executeBindings applies the text and tint when bit 1 or the full-invalidation
 * bit 4 is set, and attaches the click listener only on bit 4.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;

public class DetailsButtonBinding extends DetailsActionsBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private final View.OnClickListener mClickListener;

    public DetailsButtonBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private DetailsButtonBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component,
                root,
                0,
                (MaterialButton) bindings[0]);
        this.actionButton.setTag(null);
        setRootTag(root);
        this.mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both the 0b101 mask and the 4 mask, so it replaces any pending
            // bits.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = false;
        // 33 is the card and 1 the view model; any other id is reported as unhandled.
        if (33 == variableId) {
            setDetails((DetailViewModel.CardViewModel) object);
            handled = true;
        } else if (1 == variableId) {
            setViewModel((DetailsViewModel) object);
            handled = true;
        }
        return handled;
    }

    /**
     * Bit 2 drives no view update, because onViewClick reads this field at click time.
     */
    public void setViewModel(DetailsViewModel detailsViewModel) {
        this.detailsViewModel = detailsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();

    }

    public void setDetails(DetailViewModel.CardViewModel cardViewModel) {
        this.sharedViewModel = cardViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();

    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        DetailsViewModel detailsViewModel = this.detailsViewModel;
        boolean noClick = detailsViewModel != null;
        if (noClick) {
            detailsViewModel.close();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int backgroundColor = 0;
        String title = null;
        DetailViewModel.CardViewModel details = this.sharedViewModel;

        // With no card, the title stays null and the colour stays 0. The button then gets empty
        // text and a tint built from the colour value 0.
        if (((0b101) & dirtyFlags) != 0 && details != null) {
            title = details.getShowText();
            backgroundColor = details.getColor();
        }
        if (((0b101) & dirtyFlags) != 0) {
            // Background tint lists need API 21, so older builds get only the text.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundColor));
            }

            TextViewBindingAdapter.setText(this.actionButton, title);
        }
        // The listener never changes after construction, so it is attached only on a full
        // invalidation.
        if ((4 & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(this.mClickListener);

        }
    }
}
