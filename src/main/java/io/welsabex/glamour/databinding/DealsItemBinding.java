/*
 * Binds one deal card. A DealViewModel supplies the title, subtitle, brand logo and favourite
 * state, and a DealsCallback receives the clicks. Each setter stores its variable, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then copies and clears the bits under the
 * lock and updates only the views whose inputs changed. Bit 1 marks the deal, bit 2 the callback
 * and bit 4 a full invalidation, which is also the only case that attaches the root and frame
 * listeners.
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

import io.welsabex.glamour.feature.deals.deals_tab.deals.DealsCallback;
import io.welsabex.glamour.feature.deals.vm.DealViewItem;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.repository.glamour.ImageResource;

public class DealsItemBinding extends DealItemBinding implements ClickListener.ClickHandler {

    /**
     * Both are null, so mapBindings collects the six views without included layouts or id lookups.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;
    private final FrameLayout mFrame;
    private final CheckBox mCheckBox;
    private final View.OnClickListener mDealsClickListener;
    private final View.OnClickListener mFavoriteClickListener;
    private final View.OnClickListener mDetailClickListener;

    public DealsItemBinding(DataBindingComponent component, View view) {
        // The 6 sizes the array that mapBindings fills; the private constructor reads indices 0
        // through 5 from it.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private DealsItemBinding(DataBindingComponent component, View v0, Object[] object) {
        // Indices 3, 1 and 2 go to the parent's views. The tags are then cleared on every mapped
        // view.
        super(component, v0, 0, (TextView) object[3], (ImageView) object[1], (TextView) object[2]);
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.mRoot = (ConstraintLayout) object[0];
        this.mRoot.setTag(null);
        this.mFrame = (FrameLayout) object[4];
        this.mFrame.setTag(null);
        this.mCheckBox = (CheckBox) object[5];
        this.mCheckBox.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(v0);
        // These ids choose the branch in onViewClick: 1 comes from the root, 2 from the frame and
        // 3 from the checkbox.
        this.mDealsClickListener = new ClickListener(this, 2);
        this.mFavoriteClickListener = new ClickListener(this, 3);
        this.mDetailClickListener = new ClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets the texts, image and checkbox
        // and attaches all three listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone passes both the mask 5 and the mask 4
            // in executeBindings, so earlier bits add nothing.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int n2) {
        // The constructor passes a local field count of 0, so no observable field is registered
        // here and this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        // Returns false for ids other than 18 and 2, which tells the caller this layout has no
        // such variable.
        boolean bl = true;
        if (18 == n) {
            setDealCardState((DealViewItem.DealViewModel) object);
        } else {
            bl = false;
            if (2 == n) {
                setDealsTabHandler((DealsCallback) object);
                bl = true;
            }
        }
        return bl;
    }

    /**
     * Bit 2 is never tested in executeBindings. The callback is only read when a click happens, so
     * changing it needs no view update.
     */
    public void setDealsTabHandler(DealsCallback callback) {
        this.dealsTabViewModel = callback;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Sets bit 1, which refreshes the text, logo and checkbox but not the listeners. Example:
     * flags 0 become 1; 1 & 5 = 1 runs the refresh, while 1 & 4 = 0 skips the listeners.
     */
    public void setDealCardState(DealViewItem.DealViewModel dealViewModel1) {
        this.dealViewModel = dealViewModel1;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int n, View v) {
        DealViewItem.DealViewModel dealViewModel1;
        DealsCallback callback1;
        switch (n) {
            case 2: {
                dealViewModel1 = this.dealViewModel;
                callback1 = this.dealsTabViewModel;
                boolean bl = callback1 != null;
                if (!bl) {
                    return;
                }
                callback1.onDealBookmarked(dealViewModel1);
                break;
            }
            case 3: {
                dealViewModel1 = this.dealViewModel;
                callback1 = this.dealsTabViewModel;
                boolean bl = callback1 != null;
                if (!bl) {
                    return;
                }
                callback1.onDealBookmarked(dealViewModel1);
                break;
            }
            case 1: {
                dealViewModel1 = this.dealViewModel;
                callback1 = this.dealsTabViewModel;
                boolean bl = callback1 != null;
                if (!bl) {
                    return;
                }
                callback1.onDealSelected(dealViewModel1);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            // Copying and resetting under the lock means a setter that runs during this pass
            // re-marks its bit for the next pass, so its change is not lost.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DealViewItem.DealViewModel dealViewModel = this.dealViewModel;
        boolean isGuest = false;
        String str3 = null, str2 = null;
        ImageResource imageResource = null;
        boolean name = false;
        // With no deal, every value keeps its default: null texts and logo and an unchecked box.
        if ((5L & l) != 0) {
            if (dealViewModel != null) {
                str3 = dealViewModel.getTitle();
                name = dealViewModel.isFavorite();
                imageResource = dealViewModel.getBrandLogo();
                str2 = dealViewModel.getSubtitle();
                isGuest = dealViewModel.isAnonymous();
            }
            // The negation sits outside the null check. With no deal the flag becomes true and the
            // checkbox stays clickable; with a deal it is clickable only when isAnonymous() is
            // false.
            isGuest = (!isGuest);
        }
        if ((5L & l) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str3);
            ImageLoadersKt.loadImage(this.logoImage, imageResource, null, null, null);
            CompoundButtonBindingAdapter.setChecked(this.mCheckBox, name);
            // Attaches the favourite listener (id 3) together with the clickable state computed
            // above.
            ViewBindingAdapter.setOnClick(this.mCheckBox, this.mFavoriteClickListener, isGuest);
            TextViewBindingAdapter.setText(this.subtitleText, str2);
        }
        // Runs only on a full invalidation, since both listeners are fixed at construction.
        if ((4L & l) != 0) {
            this.mRoot.setOnClickListener(this.mDetailClickListener);
            this.mFrame.setOnClickListener(this.mDealsClickListener);
        }
    }
}
