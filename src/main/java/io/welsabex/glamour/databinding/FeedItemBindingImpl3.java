/*
 * Binds a feed card from four inputs. A LinkItem gives title, subtitle and the sponsored flag, and
 * an ImageResource gives the main image. A LiveData of DealStats gives the bookmark icon, and
 * FeedActions receives clicks on the whole card. Each input owns a bit in mDirtyFlags, and
 * executeBindings updates only the views tied to the bits set since the last pass, with 0x10
 * standing for a full rebind. The LiveData is the only observed input: registered in local slot 0,
 * each new value comes back through onFieldChange, sets 0x1 and schedules another pass.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.generated.callback.ClickListener;

public class FeedItemBindingImpl3 extends FeedCardBinding3 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bits are 0x1 for feed state, 0x2 for feed item, 0x4 for image item, 0x8 for actions and 0x10
     * for a full rebind. -1 holds all of them until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 6);
    }

    public FeedItemBindingImpl3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FeedItemBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed slot that setFeedState registers into. The CardView
        // at index 6 is found through sViewsWithIds and is not otherwise bound.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.backButton.setTag(null);
        this.nameText.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.brandText.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 33, 12, 28 and 1 map to the four setters. The LiveData cast is unchecked, so a
        // LiveData holding another type only fails once executeBindings assigns its value to a
        // DealStats.
        if (33 == variableId) {
            setFeedItem((io.welsabex.glamour.feature.feed.vm.FeedItem.LinkItem) variable);
        }
        else if (12 == variableId) {
            setItem((io.welsabex.glamour.repository.glamour.ImageResource) variable);
        }
        else if (28 == variableId) {
            setFeedState((androidx.lifecycle.LiveData<io.welsabex.glamour.feature.feed.vm.DealStats>) variable);
        }
        else if (1 == variableId) {
            setFeedActions((io.welsabex.glamour.feature.feed.vm.FeedActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFeedActions(@Nullable io.welsabex.glamour.feature.feed.vm.FeedActions FeedActions) {
        this.feedViewModel = FeedActions;
        synchronized (this) {
            // No view update depends on 0x8; onViewClick reads this.feedViewModel at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItem(@Nullable io.welsabex.glamour.repository.glamour.ImageResource Item) {
        this.product = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setFeedState(@Nullable androidx.lifecycle.LiveData<io.welsabex.glamour.feature.feed.vm.DealStats> FeedState) {
        // Registering moves observation from any previous LiveData to this one, or drops it when
        // null. Later value changes return through onFieldChange with local id 0.
        updateLiveDataRegistration(0, FeedState);
        this.itemsLiveData = FeedState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setFeedItem(@Nullable io.welsabex.glamour.feature.feed.vm.FeedItem.LinkItem FeedItem) {
        this.feedItem = FeedItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 exists, so any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedState((androidx.lifecycle.LiveData<io.welsabex.glamour.feature.feed.vm.DealStats>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedState(androidx.lifecycle.LiveData<io.welsabex.glamour.feature.feed.vm.DealStats> FeedState, int fieldId) {
        // Only field id 0 marks the feed state dirty. Returning true lets the base class schedule
        // executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.welsabex.glamour.feature.feed.vm.FeedItem.LinkItem feedItem = this.feedItem;
        io.welsabex.glamour.repository.glamour.ImageResource item = this.product;
        java.lang.String feedItemGetSubtitle = null;
        java.lang.String feedItemGetTitle = null;
        androidx.lifecycle.LiveData<io.welsabex.glamour.feature.feed.vm.DealStats> feedState = this.itemsLiveData;
        int bookmarkIcon = 0;
        io.welsabex.glamour.feature.feed.vm.DealStats feedStateValue = null;
        boolean feedItemIsSponsored = false;

        // 0x12 is 0x10|0x2, so the texts and the sponsored flag are read on a full rebind or a new
        // feed item. A null item leaves them as null, null and false.
        if ((dirtyFlags & 0x12L) != 0) {



                if (feedItem != null) {
                    // read feedItem.getTitle()
                    feedItemGetTitle = feedItem.getTitle();
                    // read feedItem.isSponsored()
                    feedItemIsSponsored = feedItem.isSponsored();
                    // read feedItem.getSubtitle()
                    feedItemGetSubtitle = feedItem.getSubtitle();
                }
        }
        // 0x11 is 0x10|0x1. A null LiveData or a null current value leaves bookmarkIcon at 0, and
        // that 0 is still passed to the loader.
        if ((dirtyFlags & 0x11L) != 0) {


                if (feedState != null) {
                    // read feedState.getValue()
                    feedStateValue = feedState.getValue();
                }


                if (feedStateValue != null) {
                    // read feedState.getValue().getBookmarkIcon()
                    bookmarkIcon = feedStateValue.getBookmarkIcon();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

                io.welsabex.glamour.glide.ImageLoadersKt.loadImageFromImageResource(this.backButton, bookmarkIcon);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, feedItemGetSubtitle);
            // priceText's visibility follows isSponsored through setVisibleOrGone. A null feed
            // item passes false.
            io.welsabex.glamour.widgets.ViewExtensionsKt.setVisibleOrGone(this.priceText, feedItemIsSponsored);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, feedItemGetTitle);
        }
        // 0x14 is 0x10|0x4, so the image reloads only for a full rebind or a new image item.
        if ((dirtyFlags & 0x14L) != 0) {

                io.welsabex.glamour.glide.ImageLoadersKt.loadImageFromModel(this.imageView, item, null, null, null);
        }
        // The root's click listener is attached once per full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // feedItem
        io.welsabex.glamour.feature.feed.vm.FeedItem.LinkItem feedItem = this.feedItem;
        // feedViewModel != null
        boolean feedViewModelNotNull = false;
        // feedViewModel
        io.welsabex.glamour.feature.feed.vm.FeedActions feedViewModel = this.feedViewModel;


        // Both fields are read at click time. Without FeedActions the click is ignored, while a
        // null feedItem is still passed to onFilterClick.
        feedViewModelNotNull = (feedViewModel) != (null);
        if (feedViewModelNotNull) {



            feedViewModel.onFilterClick(feedItem);
        }
    }
}
