/*
 * Binds a FeedItem.VideoItem into a card with a title, a subtitle and a video thumbnail, and sends
 * a tap on the card's container to FeedActions.onSortChanged with that item. setItem,
 * setFeedViewModel and invalidateAll each set one bit in dirtyFlags and request a rebind.
 * executeBindings reads the item's fields only when the item bit or the invalidation bit is set.
 * The FeedActions object is not read during binding; onViewClick fetches it at click time.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.feed.vm.FeedActions;
import io.welsabex.glamour.feature.feed.vm.FeedItem;

public class FeedItemCardBinding extends FeedCardBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 and 5 hold the play icon and the card, which are views with ids but no bound
        // expressions; mapBindings uses 6 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_play, 4);
        sViewsWithIds.put(R.id.card, 5);
    }

    private final ConstraintLayout container;
    // listeners
    private final View.OnClickListener clickListener;

    // dirty flag
    private long dirtyFlags = -1;

    public FeedItemCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FeedItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are registered, so the local field count is 0 and onFieldChange returns
        // false.
        super(bindingComponent, root, 0
                , (CardView) bindings[5]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new io.welsabex.glamour.generated.callback.ClickListener(this, 1);
        // Sets the flags to 0x4, so the first pass attaches the container's click listener and
        // binds whatever item has been set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means full invalidation, 0x1 a new item and 0x2 a new FeedActions.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 33 sets the item and id 1 sets the FeedActions; each setter notifies with the same id
        // it is matched on here.
        if (33 == variableId) {
            setItem((FeedItem.VideoItem) variable);
        } else if (1 == variableId) {
            setFeedViewModel((FeedActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFeedViewModel(FeedActions feedViewModel) {
        // Sets bit 0x2, which no mask in executeBindings tests, so the resulting pass changes no
        // view; the new object takes effect through onViewClick.
        this.mFeedViewModel = feedViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItem(FeedItem.VideoItem itemViewModel) {
        this.mItemViewModel = itemViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        FeedItem.VideoItem itemViewModel = this.mItemViewModel;
        FeedActions feedViewModel = this.mFeedViewModel;
        boolean feedViewModelJavaLangObjectNull = false;

        feedViewModelJavaLangObjectNull = (feedViewModel) != (null);
        if (feedViewModelJavaLangObjectNull) {
            feedViewModel.onSortChanged(itemViewModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedItem.VideoItem itemViewModel = this.mItemViewModel;
        boolean itemViewModelIsNetworkAvailable = false;
        java.lang.String itemViewModelVideoUrl = null;
        java.lang.String itemViewModelTitle = null;
        java.lang.String itemViewModelSubtitle = null;

        // Mask 0x5 means the item changed or a full invalidation happened. With a null item the
        // strings stay null and the network flag stays false, and these defaults are still written
        // to the views.
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemViewModel != null) {
                // read itemViewModel.subtitle
                itemViewModelSubtitle = itemViewModel.getSubtitle();
                // read itemViewModel.videoUrl
                itemViewModelVideoUrl = itemViewModel.getVideoUrl();
                // read itemViewModel.title
                itemViewModelTitle = itemViewModel.getTitle();
                // read itemViewModel.networkAvailable
                itemViewModelIsNetworkAvailable = itemViewModel.isNetworkAvailable();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener is attached only on invalidation, which the constructor triggers.
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemViewModelSubtitle);
            // The thumbnail takes the video URL and the network flag together, both read from the
            // same item in this pass.
            io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt.setVideoThumbnail(this.image, itemViewModelVideoUrl, itemViewModelIsNetworkAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemViewModelTitle);
        }
    }
}
