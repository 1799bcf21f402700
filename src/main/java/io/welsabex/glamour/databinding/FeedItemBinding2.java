/*
 * Binds a contest feed card. A ContestItem provides the texts, two optional images and an enabled
 * flag, and a FeedActions receives the clicks. Setters store the variable, set bit 1 for the item
 * or bit 2 for the actions, and request a rebind. executeBindings refreshes every item-driven view
 * when bit 1 or the full-invalidation bit 4 is set, and attaches the two fixed listeners only on
 * bit 4. onViewClick forwards each click with the item held at that moment.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import io.welsabex.glamour.feature.feed.vm.FeedActions;
import io.welsabex.glamour.feature.feed.vm.FeedItem;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.repository.glamour.ImageResource;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class FeedItemBinding2 extends FeedItemBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private final FrameLayout mFrame;
    private final ImageView mImage;
    private final ConstraintLayout mRoot;
    private final View.OnClickListener mTitleClickListener;
    private final View.OnClickListener mCardClickListener;
    private final View.OnClickListener mShareClickListener;

    public FeedItemBinding2(DataBindingComponent component, View root) {
        // 9 sizes the bindings array; the constructor reads indices 0 through 8 from it.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private FeedItemBinding2(
            DataBindingComponent component,
            View root,
            Object[] bindings) {
        // Six views are passed up by index. mFrame, mImage and mRoot, at indices 0, 1 and 5, are
        // kept only in this class.
        super(
                component,
                root,
                0,
                (TextView) bindings[7],
                (TextView) bindings[2],
                (ImageView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.imageView.setTag(null);
        this.mFrame = (FrameLayout) bindings[0];
        this.mFrame.setTag(null);
        this.mImage = (ImageView) bindings[1];
        this.mImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[5];
        this.mRoot.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.categoryText.setTag(null);
        setRootTag(root);
        // Listener ids: 1, on imageView, leads to onDealClick; 2, on titleText, leads to
        // onDealBookmark; 3, on priceText, leads to onDealClick.
        this.mTitleClickListener = new ClickListener(this, 3);
        this.mCardClickListener = new ClickListener(this, 1);
        this.mShareClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes all three masks in executeBindings.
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
        // 33 is the item and 1 the actions; any other id returns false.
        if (33 == variableId) {
            setItem((FeedItem.ContestItem) object);
            handled = true;
        } else if (1 == variableId) {
            setViewModel((FeedActions) object);
            handled = true;
        }
        return handled;
    }

    /**
     * Bit 2 drives no view; the actions object is read only inside onViewClick.
     */
    public void setViewModel(FeedActions feedActions) {

        this.feedViewModel = feedActions;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();

    }

    public void setItem(FeedItem.ContestItem item) {

        this.feedItemViewModel = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();

    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        FeedItem.ContestItem contestItem;
        switch (sourceId) {
            case 1: {
                FeedItem.ContestItem feedItemViewModel = this.feedItemViewModel;
                FeedActions feedViewModel = this.feedViewModel;
                if (!(feedViewModel != null)) {
                    return;
                }
                feedViewModel.onDealClick(feedItemViewModel);
                break;
            }
            case 2: {
                contestItem = this.feedItemViewModel;
                FeedActions feedActions = this.feedViewModel;
                if (!(feedActions != null)) {
                    return;
                }
                feedActions.onDealBookmark(contestItem);
                break;
            }
            case 3: {
                contestItem = this.feedItemViewModel;
                FeedActions feedActions = this.feedViewModel;
                if (!(feedActions != null)) {
                    return;
                }
                feedActions.onDealClick(contestItem);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FeedItem.ContestItem item = this.feedItemViewModel;
        // These defaults apply when no item is set: null texts and URLs, not enabled, and no
        // images.
        String str = null, date = null, priceText = null, titleText = null, subtitle = null;
        ImageResource primaryImage = null, bgImage = null;
        boolean isEnabled = false;
        boolean hasPrimaryImage = false, hasBgImage = false;
        String primaryUrl = null, bgUrl = null;
        if ((0b101 & dirtyFlags) != 0) {
            if (item != null) {
                str = item.getType();
                primaryImage = item.getImageUrl();
                titleText = item.getTitle();
                date = item.getAction();
                isEnabled = item.isEnabled();
                bgImage = item.getBackgroundImageUrl();
                subtitle = item.getSubtitle();
            }
            // These are computed outside the item check, so a missing item gives false for both
            // and hides both image containers.
            hasPrimaryImage = (primaryImage != null);
            hasBgImage = (bgImage != null);
            if (primaryImage != null) {
                primaryUrl = primaryImage.getUrl();
            }
            if (bgImage != null) {
                bgUrl = bgImage.getUrl();
            }
        }
        if ((0b101 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
            // titleText gets the listener with id 2 and is clickable only when isEnabled() returns
            // true.
            ViewBindingAdapter.setOnClick(this.titleText, this.mShareClickListener, isEnabled);
            ViewBindingAdaptersKt.setSubtitleText(this.subtitleText, subtitle);
            ImageLoadersKt.loadImageUrl(this.imageView, primaryUrl, Boolean.FALSE, null, null);
            // mImage is visible only with a background image, and mRoot only with a primary image.
            // Each URL is passed to loadImageUrl even when it is null.
            ViewExtensionsKt.setVisibleOrGone(this.mImage, hasBgImage);
            ImageLoadersKt.loadImageUrl(this.mImage, bgUrl, Boolean.FALSE, null, null);
            ViewExtensionsKt.setVisibleOrGone(this.mRoot, hasPrimaryImage);
            TextViewBindingAdapter.setText(this.dateText, date);
            // categoryText is first set to the type, then setCategoryText receives both the type
            // and the subtitle, so whatever that call writes comes last.
            TextViewBindingAdapter.setText(this.categoryText, str);
            ViewBindingAdaptersKt.setCategoryText(this.categoryText, str, subtitle);
        }
        // 0b100 is the full-invalidation bit; these two listeners never change after construction.
        if ((0b100 & dirtyFlags) != 0) {
            this.imageView.setOnClickListener(this.mCardClickListener);
            this.priceText.setOnClickListener(this.mTitleClickListener);
        }
    }
}
