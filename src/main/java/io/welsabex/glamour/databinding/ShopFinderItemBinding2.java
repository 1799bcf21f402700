/*
 * Binds a shop cluster item to a list row: a logo image, a title text, and a badge, price and
 * subtitle area that changes with the item's highlighted state. A tap on the row goes to
 * ShopFinderViewModel.onClusterItemClick. Setters record dirty bits (1 title, 2 logo, 4 shop, 8
 * view model, 16 full refresh) and schedule a rebind. executeBindings takes and clears the bits
 * under the lock and refreshes only the views whose masks match. setTitle and setLogo write the
 * inherited description and item fields.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel;
import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.repository.glamour.ImageResource;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class ShopFinderItemBinding2 extends ShopFinderDetailBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Unlike sIncludes, this table is filled. The static block maps R.id.barrier2 to slot 6, so
     * mapBindings finds the barrier by its id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout container;
    private final View.OnClickListener callback;
    private long mDirtyFlags = -1L;

    public ShopFinderItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots are collected. Slot 0 is the root container, slots 1 to 5 hold the views
        // whose tags are cleared below, and slot 6 is the barrier matched by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShopFinderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Barrier) bindings[6], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        this.image.setTag((Object) null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.badgeText.setTag((Object) null);
        this.setRootTag(root);
        this.callback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            this.setTitle((String) variable);
        } else if (13 == variableId) {
            this.setLogo((ImageResource) variable);
        } else if (33 == variableId) {
            this.setShop((ShopMarkerItem.ShopClusterItem) variable);
        } else if (1 == variableId) {
            this.setViewModel((ShopFinderViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 8 is in no mask, so this setter changes no view. The model is read only when the row is
     * tapped.
     */
    public void setViewModel(ShopFinderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Stores the logo in the inherited item field. Bit 2 makes mask 18 reload the image.
     */
    public void setLogo(ImageResource logo) {
        this.item = logo;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Stores the title in the inherited description field, which mask 17 writes to titleText.
     */
    public void setTitle(String title) {
        this.description = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        ShopMarkerItem.ShopClusterItem viewState = this.viewState;
        ShopFinderViewModel viewModel = this.viewModel;
        boolean viewModelBoolean = viewModel != null;
        if (viewModelBoolean) {
            viewModel.onClusterItemClick(viewState);
        }

    }

    public void setShop(ShopMarkerItem.ShopClusterItem viewState) {
        this.viewState = viewState;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String description = this.description;
        ImageResource item = this.item;
        ShopMarkerItem.ShopClusterItem viewState = this.viewState;
        // Mask 20 is the shop bit or a full refresh. Example: setShop(s) with s highlighted sets
        // flags 4, and 4 & 20 = 4. The row is then marked selected, the subtitle view is shown and
        // the badge is colored pink_1. An unhighlighted or null shop hides the subtitle view and
        // uses black.
        long viewStateDirty = dirtyFlags & 20L;
        boolean containerSelected = false;
        String subtitle;
        int badgeTextColor;
        boolean highlighted;
        String title;
        if (viewStateDirty != 0L) {
            highlighted = false;
            if (viewState != null) {
                // The item's title goes to badgeText and its subtitle to priceText below.
                title = viewState.getTitle();
                containerSelected = viewState.getHighlighted();
                highlighted = viewState.getHighlighted();
                subtitle = viewState.getSubtitle();
            } else {
                subtitle = null;
                title = null;
            }

            if (viewStateDirty != 0L) {
                dirtyFlags |= highlighted ? 64L : 32L;
            }

            badgeTextColor = ViewDataBinding.getColorFromResource(this.badgeText, highlighted ? R.color.pink_1 : R.color.black);
        } else {
            highlighted = false;
            badgeTextColor = 0;
            subtitle = null;
            title = null;
        }

        if ((dirtyFlags & 18L) != 0L) {
            // The logo is loaded when it changes or on a full refresh. A null logo is still passed
            // to the loader.
            ImageLoadersKt.loadImageFromModel(this.image, item, null, Boolean.TRUE, null);
        }

        if ((dirtyFlags & 16L) != 0L) {
            // Set only on a full refresh; the same listener instance serves every tap.
            this.container.setOnClickListener(this.callback);
        }

        if ((dirtyFlags & 20L) != 0L) {
            this.container.setSelected(containerSelected);
            ViewExtensionsKt.setVisibleOrGone(this.subtitleText, highlighted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, title);
            this.badgeText.setTextColor(badgeTextColor);
        }

        if ((dirtyFlags & 17L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, description);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.barrier2, 6);
    }
}
