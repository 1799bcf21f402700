/*
 * Binds one favorite article to a card: executeBindings copies the item's title, subtitle, image
 * and sponsored flag into the views, and onViewClick turns taps on the content area, the container
 * and the checkbox into calls on the ArticleFavoritesListener. Setters and invalidateAll only
 * raise bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and redraws only what they select. Bit 0x1 marks a new item, 0x2 a new
 * listener and 0x4 a full invalidation, which is the only case that attaches click listeners and
 * sets the checkbox.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lanvevio.android.R;
import io.welsabex.glamour.feature.account.favorites.articles.ArticleFavoritesListener;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.repository.glamour.ContentItem;
import io.welsabex.glamour.repository.glamour.ImageResource;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class FavoriteArticleItemBinding2 extends FavoriteArticleItemBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts and no id-only views, so mapBindings fills all eight slots from the
     * layout's tagged views alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final CardView mboundView0;
    private final ConstraintLayout mboundView1;
    private final CheckBox mboundView6;
    // listeners
    private final View.OnClickListener contentClickListener;
    private final View.OnClickListener containerClickListener;
    private final View.OnClickListener checkBoxClickListener;

    public FavoriteArticleItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns one slot per bound view, indices 0 to 7, and the private constructor
        // casts each slot to a fixed view type, so the layout must keep that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FavoriteArticleItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.sponsoredText.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The number given to each ClickListener is the sourceId that onViewClick switches on: 1
        // for the content area, 2 for the container, 3 for the checkbox.
        contentClickListener = new ClickListener(this, 1);
        containerClickListener = new ClickListener(this, 2);
        checkBoxClickListener = new ClickListener(this, 3);
        // Replaces the all-ones start value of mDirtyFlags with 0x4, so the first executeBindings
        // runs every block, including listener setup.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a setter or invalidateAll ran since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 18 is the id of the item variable, 2 the id of the favorites listener
        if (18 == variableId) {
                        setItem((ContentItem.Article) variable);
        }
        else if (2 == variableId) {
                        setFavoritesListener((ArticleFavoritesListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFavoritesListener(ArticleFavoritesListener FavoritesListener) {

        this.listener = FavoritesListener;
        synchronized(this) {
            // A new listener needs no view update because no mask tested in executeBindings
            // includes 0x2; the bit only makes hasPendingBindings report work until the next pass
            // clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setItem(ContentItem.Article Item) {

        this.item = Item;
        synchronized(this) {
            // Example: with the flags at 0, a new item sets 0x1. In executeBindings 0x1 & 0x5 is
            // nonzero, so text, image and colour are redrawn, while 0x1 & 0x4 is zero, so the
            // listeners are not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 or 0x2. That is enough
                // because 0x4 is inside every mask executeBindings tests.
                mDirtyFlags = 0x4L;
        }
            requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a setter running during this pass
        // raises a fresh bit that schedules the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int sponsoredAuthorTextColor = 0;
        ImageResource itemThumbnail = null;
        ContentItem.Article item = this.item;
        boolean itemJavaLangObjectNull = false;
        java.lang.String itemAuthor = null;
        boolean itemSponsored = false;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves the defaults in place: null title, subtitle and image, and
                // itemSponsored false, which selects black for the author text.
                itemJavaLangObjectNull = (item) != (null);
                if(itemJavaLangObjectNull) {
                        itemTitle = item.getTitle();
                        itemThumbnail = item.getImage();
                        itemAuthor = item.getSubtitle();
                        itemSponsored = item.isSponsored();
                }

                    if((dirtyFlags & 0x5L) != 0) {
                        if(itemSponsored) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    // The colour is resolved through authorText; sponsored articles get
                    // color_primary and all others get black.
                    sponsoredAuthorTextColor = ((itemSponsored) ? (getColorFromResource(authorText,R.color.color_primary)) : (getColorFromResource(authorText,R.color.black)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.setVisibleOrInvisible(this.sponsoredText, itemSponsored);
            ImageLoadersKt.loadImageFromModel(this.thumbnail, itemThumbnail, null, null, null);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            TextViewBindingAdapter.setText(this.authorText, itemAuthor);
            this.authorText.setTextColor(sponsoredAuthorTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.container.setOnClickListener(containerClickListener);
            this.mboundView1.setOnClickListener(contentClickListener);
            // The checkbox is set checked once per full invalidation and is never bound to item
            // state; tapping it reaches onArticleRemoved through listener id 3.
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, true);
            this.mboundView6.setOnClickListener(checkBoxClickListener);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View view) {
        // this.item is read at click time, so a reused card reports its current item, which may be
        // null. Clicks with no listener set are ignored, and ids 2 and 3 both call
        // removeFromFavorites.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ContentItem.Article item = this.item;
                ArticleFavoritesListener viewModel = this.listener;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A tap on the content area reports the item through onArticleAdded rather
                    // than a removal.
                    viewModel.onArticleAdded(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ContentItem.Article item = this.item;
                ArticleFavoritesListener viewModel = this.listener;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onArticleRemoved(item);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ContentItem.Article item = this.item;
                ArticleFavoritesListener viewModel = this.listener;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onArticleRemoved(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
