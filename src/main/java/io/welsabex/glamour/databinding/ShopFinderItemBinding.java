/*
 * Binds one shop list row. A PlaceItem supplies the name text, and a ShopFinderViewModel receives
 * row clicks. Setters set bit 1 for the item or bit 2 for the view model and request a rebind.
 * executeBindings writes the name when bit 1 or the full-invalidation bit 4 is set, and attaches
 * the row listener only on bit 4. onViewClick forwards the item held at the moment of the click.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel;
import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem;
import io.welsabex.glamour.generated.callback.ClickListener;

public class ShopFinderItemBinding extends ShopItemBinding
        implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The view with id R.id.image is stored at index 2, which the constructor passes to the
        // parent as the ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
    }


    private final ConstraintLayout mRoot;
    private final View.OnClickListener mClickListener;
    private long mDirtyFlags = -1L;

    public ShopFinderItemBinding(
            DataBindingComponent component,
            View root) {
        // 3 sizes the array for indices 0 through 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ShopFinderItemBinding(DataBindingComponent component,
                                  View root,
                                  Object[] bindings) {
        super(component,
                root,
                0,
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameText.setTag(null);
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
            // Bit 4 alone passes both masks in executeBindings.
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
        // 33 is the item and 1 the view model; any other id returns false.
        if (33 == variableId) {
            setItem((ShopMarkerItem.PlaceItem) object);
            handled = true;
        }
        else if (1 == variableId) {
            setViewModel((ShopFinderViewModel) object);
            handled = true;
        }
        return handled;
    }

    /**
     * Bit 2 is not tested in executeBindings; the view model is read only when the row is clicked.
     */
    public void setViewModel(ShopFinderViewModel viewModel) {
        this.shopFinderViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();

    }

    public void setItem(ShopMarkerItem.PlaceItem item) {
        this.shopItemViewModel = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();

    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        ShopMarkerItem.PlaceItem item = this.shopItemViewModel;
        ShopFinderViewModel shopFinderViewModel = this.shopFinderViewModel;
        boolean noClick = shopFinderViewModel != null;
        if (noClick) {
            shopFinderViewModel.onPlaceClick(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String name = null;
        ShopMarkerItem.PlaceItem placeItem = this.shopItemViewModel;

        // Without an item, name stays null and the text view is cleared below.
        if (((dirtyFlags & (0b101)) != 0) && (placeItem != null)) {
            name = placeItem.getTitle();
        }
        if ((dirtyFlags & (0b100)) != 0) {
            // The listener is fixed at construction, so it is attached only on a full
            // invalidation.
            this.mRoot.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & (0b101)) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }
}
