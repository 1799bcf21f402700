/*
 * Binds a favorite or product row: an image, a sponsored label, a subtitle, a price text and a
 * checkbox. The checkbox's background and checked state come from two Boolean variables, and the
 * other views come from a ProductInfoViewModel. Each setter stores its value in a
 * DealOptionsBinding field, sets one dirty bit (1, 2, 4 or 8) and requests a rebind, while
 * invalidateAll sets bit 16. executeBindings snapshots and clears the bits, then uses masks 17, 18
 * and 20 to update only the views tied to changed values. Checkbox clicks reach the
 * DetailsViewModel through onViewClick.
 */
package io.welsabex.glamour.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.repository.glamour.ImageResource;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class FavoriteItemBinding extends DealOptionsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The barrier has no binding expression, so it is found by id and placed at index 6.
        sViewsWithIds.put(R.id.barrier, 6);
    }

    public FavoriteItemBinding(DataBindingComponent bindingComponent, View view) {
        // The array has 7 entries: 0 is the root, 1 the image, 2 the checkbox, 3 to 5 the texts
        // and 6 the barrier.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private FavoriteItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Barrier) bindings[6], (CheckBox) bindings[2], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        this.checkBox.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask in executeBindings, so a full rebind refreshes all
            // views and attaches the click listener.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The Boolean variables are cast directly, so passing a value of any other type throws
        // ClassCastException.
        boolean variableSet = true;
        if (15 == variableId) {
            setExpanded((Boolean) variable);
        } else if (14 == variableId) {
            setChecked((Boolean) variable);
        } else if (33 == variableId) {
            setProductViewModel((DetailViewModel.ProductInfoViewModel) variable);
        } else if (1 == variableId) {
            setFavoriteViewModel((DetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(Boolean Checked) {
        this.expanded = Checked;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setExpanded(Boolean Expanded) {
        this.checked = Expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Bit 8 is in no mask of executeBindings: this model is read only in onViewClick, so setting
     * it updates no view.
     */
    public void setFavoriteViewModel(DetailsViewModel FavoriteViewModel) {
        this.viewModel = FavoriteViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // A click does nothing until a model is set; once one is set, the click calls hideLoading
        // on it.
        DetailsViewModel favviewModeliitemClickero = this.viewModel;
        boolean favviewModelhashandler = false;
        if (favviewModeliitemClickero != null) {
            favviewModelhashandler = true;
        }
        if (favviewModelhashandler) {
            favviewModeliitemClickero.hideLoading();
        }
    }

    public void setProductViewModel(DetailViewModel.ProductInfoViewModel ProductViewModel) {
        this.optionState = ProductViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a setter that runs during binding
        // leaves a bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean nexpExpandedisChooeds1Chec = this.checked;
        Boolean favviewModelisItemSpo = this.expanded;
        DetailViewModel.ProductInfoViewModel viewModel = this.optionState;
        CharSequence subtitle = null;
        boolean isChecked = false;
        boolean isItemSponsored = false;
        ImageResource imageUrl = null;
        Drawable drawableFavoriteReAc = null;
        String title = null;
        // Mask 17 is bit 1 plus bit 16. safeUnbox turns a null Boolean into false, so an unset
        // value leaves the box unchecked.
        if ((dirtyFlags & 17L) != 0L) {
            isChecked = ViewDataBinding.safeUnbox(nexpExpandedisChooeds1Chec);
        }
        // Mask 18 is bit 2 plus bit 16: the value held in the expanded field chooses between the
        // two drawables, and a null value unboxes to false and picks selector_favorite.
        if ((18L & dirtyFlags) != 0L) {
            boolean isfavviewModelisItem = ViewDataBinding.safeUnbox(favviewModelisItemSpo);
            if ((18L & dirtyFlags) != 0L) {
                if (isfavviewModelisItem) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if (isfavviewModelisItem) {
                drawableFavoriteReAc = AppCompatResources.getDrawable(this.checkBox.getContext(), R.drawable.ic_favorite_border_primary_24dp);
            } else {
                drawableFavoriteReAc = AppCompatResources.getDrawable(this.checkBox.getContext(), R.drawable.selector_favorite);
            }
        }
        // Mask 20 is bit 4 plus bit 16. With no product model, title stays null, so priceText is
        // emptied and hidden as blank, and titleText's visibility gets false.
        if ((20L & dirtyFlags) != 0L && viewModel != null) {
            title = viewModel.getTitle();
            isItemSponsored = viewModel.isSponsored();
            imageUrl = viewModel.getImageUrl();
            subtitle = viewModel.getSubtitle();
        }
        if ((18L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.checkBox, drawableFavoriteReAc);
        }
        // The listener depends only on bit 16, so it is attached once and not again on each value
        // change.
        if ((16L & dirtyFlags) != 0L) {
            this.checkBox.setOnClickListener(this.clickListener);
        }
        // The checkbox state is applied after its background, in the same pass, whenever bit 1 or
        // 16 is set.
        if ((dirtyFlags & 17L) != 0L) {
            this.checkBox.setChecked(isChecked);
        }
        if ((20L & dirtyFlags) != 0L) {
            // priceText shows the model's title and is visible only if that title is not blank;
            // titleText's visibility follows isSponsored.
            ImageLoadersKt.loadImageFromModel(this.imageView, imageUrl, false,null,null);
            ViewExtensionsKt.setVisibleOrGone(this.titleText, isItemSponsored);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.priceText, title);
            ViewBindingAdaptersKt.setVisibleIfNotBlank(this.priceText, title);
        }
    }
}
