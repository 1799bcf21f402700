/*
 * Binds one feed article card: it pushes an article's title, subtitle, sponsored flag, favorite
 * state and image into the card's views, and it routes three click sources to the feed actions.
 * Setters store variables and set bits in mDirtyFlags, and observed LiveData changes arrive
 * through onFieldChange and set their own bits. executeBindings later reads and clears the bits
 * and updates only the views whose masks match. Click handling reads the current fields at tap
 * time. Every access to mDirtyFlags holds the instance lock, so bits that setters and observer
 * callbacks set are not lost while executeBindings clears them.
 */
package io.welsabex.glamour.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import io.welsabex.glamour.feature.feed.vm.ArticleStats;
import io.welsabex.glamour.feature.feed.vm.FeedActions;
import io.welsabex.glamour.feature.feed.vm.FeedItem;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.repository.glamour.ImageResource;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class FeedCardBinding2 extends FeedItemBinding6 implements ClickListener.ClickHandler {

    /**
     * A null value means the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the card id to slot 7, so mapBindings finds that view by id instead of by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final CheckBox favoriteCheckBox;
    private final View.OnClickListener favoriteCallback;
    private final View.OnClickListener cardCallback;
    private final View.OnClickListener detailsCallback;
    /**
     * Bit meanings: 1 is the favorite LiveData, 2 the anonymous LiveData, 4 the third observed
     * LiveData, 8 the item, 16 the image resource, 32 the feed actions and 64 a full rebind; 128
     * and 256 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.lanvevio.android.R.id.card, 7);
    }

    public FeedCardBinding2(DataBindingComponent component, View view) {
        // mapBindings fills an array of 8 slots, 0 to 7, with the root and its bound children.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private FeedCardBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The value 3 is the number of LiveData observer slots, local field ids 0, 1 and 2, that
        // onFieldChange dispatches on.
        super(component, view, 3,  (FrameLayout) bindings[5], (CardView) bindings[7], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        // Starting at -1 marks every bit dirty until invalidateAll below narrows it to the
        // full-rebind bit.
        this.mDirtyFlags = -1;
        // Tags that were used only to locate these views during mapBindings are cleared now that
        // the references are held.
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.favoriteCheckBox = (CheckBox) bindings[6];
        this.favoriteCheckBox.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Each ClickListener carries a source id for onViewClick: 3 for the favorite check box, 1
        // for the card root and 2 for the container, as wired in executeBindings.
        this.favoriteCallback = new ClickListener(this, 3);
        this.cardCallback = new ClickListener(this, 1);
        this.detailsCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Only a change of the value itself, field 0, counts. It sets bit 4, and returning true tells
     * the runtime that a rebind is needed.
     */
    private boolean onChangeDataItem(LiveData<ArticleStats> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 1 holds the item's anonymous LiveData, registered in executeBindings; bit 2 makes the
     * check box background get picked again.
     */
    private boolean onChangeLoading(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 0 holds the item's favorite LiveData; bit 1 makes executeBindings read it again and
     * re-check the box.
     */
    private boolean onChangeFavorite(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 1;
        }
        return true;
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
            // Replaces the flags instead of ORing into them. The value 64 is part of every mask in
            // executeBindings, so the next pass refreshes all views and reattaches the click
            // listeners.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeFavorite((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeLoading((LiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeDataItem((LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setItemVm((FeedItem.ArticleItem) variable);
        } else if (12 == variableId) {
            setProduct((ImageResource) variable);
        } else if (28 == variableId) {
            setFavoriteData((LiveData) variable);
        } else if (1 == variableId) {
            setFeedVm((FeedActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        FeedActions feedActions;
        if (sourceId == 1) {
            FeedItem.ArticleItem articleItem2 = this.feedState;
            FeedActions feedActions2 = this.viewModel;
            boolean hasFeedVm = feedActions2 != null;
            if (hasFeedVm) {
                feedActions2.onArticleClick(articleItem2);
            }
        } else if (sourceId != 2) {
            if (sourceId == 3 && (feedActions = this.viewModel) != null) {
                feedActions.onArticleBookmark(this.feedState);
            }
        } else if (this.viewModel != null) {
            this.viewModel.onArticleBookmark(this.feedState);
        }
    }

    /**
     * Bit 32 is not tested in executeBindings; the stored actions are read only by onViewClick,
     * but requestRebind still schedules a pass.
     */
    public void setFeedVm(FeedActions feedVm) {
        this.viewModel = feedVm;
        synchronized(this) {
                this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setProduct(ImageResource product) {
        this.glamourRepository = product;
        synchronized(this) {
                this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setFavoriteData(LiveData<ArticleStats> favoriteData) {
        this.itemLiveData = favoriteData;
    }

    /**
     * Bit 8 is part of masks 72, 73 and 74, so a new item refreshes the texts, re-registers both
     * LiveData observers and builds the check box background again.
     */
    public void setItemVm(FeedItem.ArticleItem itemVm) {
        this.feedState = itemVm;
        synchronized(this) {
                this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isFavorite;
        int anonymousDrawableRes;
        String title;
        String subtitle;
        boolean isSponsored;
        ImageResource imageResource;
        Drawable anonymousDrawable;
        // The flags are copied and cleared in one locked step, so a bit set by a setter after this
        // point survives for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeedItem.ArticleItem articleItem2 = this.feedState;
        imageResource = this.glamourRepository;
        isFavorite = false;
        anonymousDrawable = null;
        // 75 is 64|8|2|1, so this block runs for a full rebind, a new item or a change in either
        // observed LiveData. For example, if only the favorite LiveData fired, the flags are 1: 1
        // & 75 enters the block, and 1 & 72 is 0, so the texts stay null, but they are not written
        // because the text write below also tests 72.
        if ((75 & dirtyFlags) != 0) {
            if (((72 & dirtyFlags) != 0) && articleItem2 != null) {
                title = articleItem2.getTitle();
                isSponsored = articleItem2.isSponsored();
                subtitle = articleItem2.getSubtitle();
            } else {
                title = null;
                subtitle = null;
                isSponsored = false;
            }
            if ((73 & dirtyFlags) != 0) {
                // updateLiveDataRegistration moves the observer in slot 0 to the new LiveData, or
                // drops it when null; safeUnbox turns a null value into false.
                LiveData<Boolean> isFavoriteLiveData = articleItem2 != null ? articleItem2.getFavorite() : null;
                updateLiveDataRegistration(0, isFavoriteLiveData);
                isFavorite = ViewDataBinding.safeUnbox(isFavoriteLiveData != null ? isFavoriteLiveData.getValue() : null);
            }
            if ((74 & dirtyFlags) != 0) {
                LiveData<Boolean> isAnonymousLiveData = articleItem2 != null ? articleItem2.getAnonymous() : null;
                updateLiveDataRegistration(1, isAnonymousLiveData);
                // A missing item, a missing LiveData or a null value all give false, which selects
                // the selector_favorite drawable.
                boolean isAnonymous = ViewDataBinding.safeUnbox(isAnonymousLiveData != null ? isAnonymousLiveData.getValue() : null);
                if ((74 & dirtyFlags) != 0) {
                    if (isAnonymous) {
                        // 256 and 128 only record which drawable branch was taken; no later mask
                        // tests either bit.
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if (isAnonymous) {
                    anonymousDrawableRes = de.lanvevio.android.R.drawable.ic_favorite_border_primary_24dp;
                } else {
                    anonymousDrawableRes = de.lanvevio.android.R.drawable.selector_favorite;
                }
                // AppCompatResources resolves the chosen id using the check box's context.
                anonymousDrawable = AppCompatResources.getDrawable(this.favoriteCheckBox.getContext(), anonymousDrawableRes);
            }
        } else {
            title = null;
            subtitle = null;
            isSponsored = false;
        }
        // Listeners are attached only on a full rebind, because the callback objects are final and
        // never change.
        if ((dirtyFlags & 64) != 0) {
            this.container.setOnClickListener(this.detailsCallback);
            this.rootLayout.setOnClickListener(this.cardCallback);
            this.favoriteCheckBox.setOnClickListener(this.favoriteCallback);
        }
        // Sponsored items show priceText, and otherwise setVisibleOrGone hides it.
        if ((dirtyFlags & 72) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            ViewExtensionsKt.setVisibleOrGone(this.priceText, isSponsored);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // 80 is 64|16, so the image is reloaded only for a full rebind or a new image resource; a
        // new item alone does not reload it.
        if ((dirtyFlags & 80) != 0) {
            ImageLoadersKt.loadImageFromModel(this.image, imageResource, null, null, null);
        }
        // Background and checked state each have their own mask, so a favorite change with bit 1
        // sets the checked state without assigning the drawable again.
        if ((dirtyFlags & 74) != 0) {
            ViewBindingAdapter.setBackground(this.favoriteCheckBox, anonymousDrawable);
        }
        if ((dirtyFlags & 73) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, isFavorite);
        }
    }
}
