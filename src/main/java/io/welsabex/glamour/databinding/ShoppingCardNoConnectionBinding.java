/*
 * Data binding for a no-connection state of the shopping card screen: it maps four views, hands
 * the image, action button and message text to ShoppingCardItemBinding and wires the action button
 * to reload the card. No LiveData is observed, so only setViewModel and invalidateAll trigger a
 * rebind, and executeBindings only attaches the click listener.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;

public class ShoppingCardNoConnectionBinding extends ShoppingCardItemBinding implements ClickListener.ClickHandler {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidate; executeBindings acts only on bit
     * 2.
     */
    private long dirtyFlags;

    static {
        viewIds.put(R.id.img_no_connection, 2);
        viewIds.put(R.id.txt_no_connection, 3);
    }

    public ShoppingCardNoConnectionBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, includes, viewIds));
    }

    private ShoppingCardNoConnectionBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(component, root, 0, (ImageView) bindings[2], (MaterialButton) bindings[1], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 is what makes executeBindings attach the click listener; the call from
            // the constructor covers the first bind.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 33 is accepted, matching the id setViewModel passes to
        // notifyPropertyChanged.
        if (33 != variableId) {
            return false;
        }
        setViewModel((ShoppingCardViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(ShoppingCardViewModel ShoppingCardViewModel) {
        this.mViewModel = ShoppingCardViewModel;
        synchronized (this) {
            // Bit 1 schedules a rebind, but executeBindings has no step for it; the click handler
            // reads mViewModel at click time, so a new model takes effect without any rebinding.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because there is only one listener; a click while no view model is
        // set does nothing.
        ShoppingCardViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.reloadCard();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }
}
