/*
 * Binds one deal list item's views to a DealViewItem.DealViewModel and routes its clicks to a
 * DealsCallback. The setters store the item or callback, OR a bit into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes the item's
 * values into the views. Bit 0x1 marks a new item, 0x2 a new callback and 0x4 a full rebind. Three
 * ClickListener instances call onViewClick with their own source id, and that method reads the
 * current item and callback at click time.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.deals.deals_tab.deals.DealsCallback;
import io.welsabex.glamour.feature.deals.vm.DealViewItem;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.repository.glamour.ImageResource;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class DealItemBinding3 extends DealsTabItemBinding implements ClickListener.ClickHandler {
    /**
     * Current item, written by setDealItem. When it is null, executeBindings binds false and null
     * defaults, which still selects the black subtitle color.
     */
    private DealViewItem.DealViewModel mViewModel;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final CheckBox checkBox;
    /**
     * Built in the constructor with source id 2 (container), 3 (checkbox) and 1 (root). Each holds
     * this binding, so all three share its current item and callback. They exist before
     * invalidateAll runs, so the first executeBindings has them to attach.
     */
    @Nullable
    private final View.OnClickListener primaryClickListener;
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    @Nullable
    private final View.OnClickListener rootClickListener;

    public DealItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 8 bound views into an array indexed by binding slot. The private
        // constructor casts each slot to its view type, so the slot order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private DealItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which agrees with onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[6]
            );
        // Clears each bound view's tag now that the view has been located.
        this.titleView.setTag(null);
        this.image.setTag(null);
        this.priceView.setTag(null);
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[5];
        this.frameLayout.setTag(null);
        this.checkBox = (CheckBox) bindings[7];
        this.checkBox.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        primaryClickListener = new ClickListener(this, 2);
        secondaryClickListener = new ClickListener(this, 3);
        rootClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. This is
                // harmless because 0x4 is inside the 0x5 mask in executeBindings, so the item is
                // rebound anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work; executeBindings is what zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, telling the caller this layout has no such variable.
        if (18 == variableId) {
            setDealItem((DealViewItem.DealViewModel) variable);
        }
        else if (2 == variableId) {
            setDealsListener((DealsCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the callback in the inherited adapter field, which onViewClick reads on each click.
     */
    public void setDealsListener(@Nullable DealsCallback adapter) {
        this.adapter = adapter;
        synchronized(this) {
            // 0x2 drives no view update, because the callback is read from this.adapter at click time.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers first, then schedules executeBindings. The rebind runs later, so
        // several setter calls in a row coalesce into one pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setDealItem(@Nullable DealViewItem.DealViewModel dealItem) {
        this.mViewModel = dealItem;
        synchronized(this) {
            // With 0x1 set, the 0x5 mask in executeBindings reapplies every item value to the
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so there is never a change to report.
        return false;
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        DealViewItem.DealViewModel viewModel = mViewModel;
        // Both item and callback are read when the click happens, so a click right after a setter
        // already uses the new values, even before executeBindings runs.
        boolean adapterJavaLangObjectNull = false;
        DealsCallback adapter = this.adapter;

        // Ids match the constructor's listeners: 1 is rootLayout, 2 is container and 3 is
        // checkBox. A null callback makes the click a no-op, a null item is passed through as is,
        // and unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {
                    adapter.onDealSelected(viewModel);
                }
                break;
            }
            case 2: {
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {
                    adapter.onDealBookmarked(viewModel);
                }
                break;
            }
            case 3: {
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {
                    adapter.onDealBookmarked(viewModel);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by a setter during this pass
            // survive for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelValidToDate = false;
        ImageResource viewModelBrandLogo = null;
        String viewModelTitle = null;
        boolean viewModelSponsored1 = false;
        String viewModelDiscountText = null;
        boolean viewModelFavorite = false;
        boolean viewModelAnonymous1 = false;
        int viewModelAnonymousViewModelValidToDateViewVISIBLEViewGONE = 0;
        DealViewItem.DealViewModel viewModel = mViewModel;
        // Combines the item bit 0x1 with the full bit 0x4. After invalidateAll the flags are 0x4,
        // and 0x4 & 0x5 = 0x4, so the item block runs.
        long viewModelDirtyFlags = dirtyFlags & 0x5L;

        if (viewModelDirtyFlags != 0) {
            boolean viewModelAnonymous = false;
            // A null item leaves every value at its default.
            if (viewModel != null) {
                viewModelBrandLogo = viewModel.getBrandLogo();
                viewModelTitle = viewModel.getTitle();
                viewModelAnonymous = viewModel.isAnonymous();
                viewModelValidToDate = viewModel.getValidToDate();
                viewModelDiscountText = viewModel.getDiscountText();
                viewModelFavorite = viewModel.isFavorite();
                viewModelSponsored1 = viewModel.isSponsored();
            }
            if (viewModelDirtyFlags != 0) {
                if (viewModelSponsored1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Both flags are inverted. The checkbox is clickable only for items that are not
            // anonymous, and frameLayout's visibility flag is true only when getValidToDate
            // returns false.
            viewModelAnonymous1 = !viewModelAnonymous;
            viewModelValidToDate = !viewModelValidToDate;

            // This local holds a color, not a visibility: color_primary for sponsored items and
            // black otherwise, resolved against subtitleView.
            if (viewModelSponsored1) {
                viewModelAnonymousViewModelValidToDateViewVISIBLEViewGONE = getColorFromResource(subtitleView, R.color.color_primary);
            }
            else {
                viewModelAnonymousViewModelValidToDateViewVISIBLEViewGONE = getColorFromResource(subtitleView, R.color.black);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.setVisibleOrInvisible(this.titleView, viewModelSponsored1);
            ImageLoadersKt.loadImageFromModel(this.image, viewModelBrandLogo, true, true, null);
            TextViewBindingAdapter.setText(this.priceView, viewModelTitle);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelDiscountText);
            this.subtitleView.setTextColor(viewModelAnonymousViewModelValidToDateViewVISIBLEViewGONE);
            ViewExtensionsKt.setVisibleOrGone(this.frameLayout, viewModelValidToDate);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelFavorite);
            // setOnClick attaches the listener and sets clickability from the flag, so an
            // anonymous item's checkbox keeps the listener but is not clickable.
            ViewBindingAdapter.setOnClick(this.checkBox, secondaryClickListener, viewModelAnonymous1);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full rebind. The listeners read mViewModel and this.adapter when they
            // fire, so swapping the item needs no re-attachment.
            this.container.setOnClickListener(primaryClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
