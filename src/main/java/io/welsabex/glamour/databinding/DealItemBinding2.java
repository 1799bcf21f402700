/*
 * Fills a small deal row from a DealViewModel and sends its clicks to a DealsCallback. Each setter
 * stores its variable, raises a dirty bit and requests a rebind. executeBindings later takes the
 * bits out under the lock and copies title visibility, image, texts, price color and favorite
 * state onto the views. The root and container listeners are attached only on the initial pass,
 * while the checkbox listener is reapplied with each view-model change. onViewClick reads the
 * current listener and view model when a click arrives, so later setter calls take effect without
 * rebinding.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * Implements ClickListener.ClickHandler so the three ClickListener instances call back into
 * onViewClick with their own source id.
 */
public class DealItemBinding2 extends ItemDealsSmallBinding implements ClickListener.ClickHandler {

    /**
     * Both are null: this layout includes no other layouts and registers no views by id alone, so
     * mapBindings finds every view by its tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mRoot;
    private final CheckBox mFavoriteCheckBox;
    /**
     * Built once in the constructor and final, so each pass attaches the same listener instances.
     */
    private final View.OnClickListener mClickCallback2;
    private final View.OnClickListener mClickCallback3;
    private final View.OnClickListener mClickCallback1;

    public DealItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array: slot 0 is the root, and slots 1 to 6 are either passed
        // to the superclass or kept in this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DealItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false; the casts fix which slot lands in which superclass field, for example
        // slot 6 is titleView and slot 4 is container.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[4]
            );
        // The tags were needed only for mapBindings to find the views, so they are cleared once
        // the views are held in fields.
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.container.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mFavoriteCheckBox = (CheckBox) bindings[5];
        this.mFavoriteCheckBox.setTag(null);
        setRootTag(root);
        mClickCallback2 = new ClickListener(this, 2);
        mClickCallback3 = new ClickListener(this, 3);
        mClickCallback1 = new ClickListener(this, 1);
        // Runs last, so the first pass sees every field set; it replaces the all-ones initial
        // value of mDirtyFlags with the single initial-binding bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, yet nothing is lost: 0x4 lies inside the 0x5 mask, so the
            // next pass reapplies every view-model value and also reattaches the root and
            // container listeners.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 18 and 2 are accepted; a non-null object of the wrong type fails the cast with
        // ClassCastException, and any other id returns false without touching state.
        if (18 == variableId) {
            setDealItem((DealViewItem.DealViewModel) variable);
        }
        else if (2 == variableId) {
            setDealsTabListener((DealsCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDealsTabListener(DealsCallback DealsTabListener) {
        this.listener = DealsTabListener;
        synchronized(this) {
            // 0x2 is in no mask of executeBindings; this.listener is read when a click arrives, so a
            // new listener needs no rebind work.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setDealItem(DealViewItem.DealViewModel DealItem) {
        this.viewModel = DealItem;
        synchronized(this) {
            // 0x1 falls inside the 0x5 mask, so the next pass refreshes every view that depends on
            // the view model; a null view model resets them all to their defaults.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // 1: root clicked, 2: container clicked, 3: favorite checkbox clicked
    @Override
    public final void onViewClick(int sourceId, View view) {
        // localize variables for thread safety
        DealViewItem.DealViewModel viewModel = this.viewModel;
        DealsCallback listener = this.listener;

        // A source id outside 1 to 3 matches no case and does nothing; every case also skips when
        // no listener is set, and a null viewModel is passed on unchanged.
        switch(sourceId) {
            case 1: {
                if (listener != null) {
                    listener.onDealSelected(viewModel);
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.onDealBookmarked(viewModel);
                }
                break;
            }
            case 3: {
                if (listener != null) {
                    listener.onDealBookmarked(viewModel);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelIsFavorite = false;
        boolean viewModelIsAnonymous = false;
        String viewModelDiscount = null;
        boolean viewModelIsSponsored = false;
        boolean viewModelIsNotAnonymous = false;
        int priceViewTextColor = 0;
        ImageResource viewModelImage = null;
        String viewModelTitle = null;

        synchronized(this) {
            // The bits are taken out under the lock and the views are updated outside it, so a
            // setter called during this pass raises fresh bits for the next pass instead of losing
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DealViewItem.DealViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null view model every local keeps its default: no texts, no image, unchecked,
            // not sponsored and not anonymous.
            if ((viewModel) != (null)) {
                viewModelDiscount = viewModel.getDiscountText();
                viewModelIsFavorite = viewModel.isFavorite();
                viewModelImage = viewModel.getTeaserImage();
                viewModelTitle = viewModel.getTitle();
                viewModelIsAnonymous = viewModel.isAnonymous();
                viewModelIsSponsored = viewModel.isSponsored();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModelIsSponsored) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The negation feeds the clickable argument of setOnClick below; a null view model
            // leaves isAnonymous false, so the checkbox stays clickable.
            viewModelIsNotAnonymous = !viewModelIsAnonymous;
            // Sponsored deals use color_primary, others black; with no view model isSponsored stays
            // false, giving black.
            priceViewTextColor = ViewDataBinding.getColorFromResource(priceView, viewModelIsSponsored ? R.color.color_primary : R.color.black);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility of titleView is driven by isSponsored rather than by the title text.
            ViewExtensionsKt.setVisibleOrInvisible(this.titleView, viewModelIsSponsored);
            ImageLoadersKt.loadImageFromModel(this.imageView, viewModelImage, true, true, null);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTitle);
            TextViewBindingAdapter.setText(this.priceView, viewModelDiscount);
            this.priceView.setTextColor(priceViewTextColor);
            CompoundButtonBindingAdapter.setChecked(this.mFavoriteCheckBox, viewModelIsFavorite);
            // setOnClick attaches mClickCallback3 and sets clickability from
            // viewModelIsNotAnonymous; for example, isAnonymous true gives clickable false, so the
            // checkbox ignores taps.
            ViewBindingAdapter.setOnClick(this.mFavoriteCheckBox, this.mClickCallback3, viewModelIsNotAnonymous);
        }
        // The root and container listeners never change, so they are set only when bit 0x4 is
        // present, that is on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(mClickCallback2);
            this.mRoot.setOnClickListener(mClickCallback1);
        }
    }

    /* dirty flags:
        0x1L: viewModel
        0x2L: listener
        0x4L: initial binding
        0x8L, 0x10L: viewModel.isSelected ? color_primary : black
    */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
