/*
 * Binds one article card: the setters store an article and a favorites listener, set dirty bits
 * and request a rebind, and executeBindings later copies the article's title, subtitle, image and
 * sponsored flag into the views. A single click listener on the inner constraint layout goes
 * through onViewClick, which reads the current listener and article when the click arrives, so
 * changing either needs no view update. The dirty bits are read and written under the instance
 * lock by both the setters and executeBindings.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.favorites.articles.ArticleFavoritesListener;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.repository.glamour.ContentItem;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class ArticleCardBinding extends FavoriteArticleBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView cardView;
    private final ConstraintLayout constraintRoot;
    private final View.OnClickListener clickListener;

    /**
     * Dirty bits: 0x1 means the article changed, 0x2 the listener changed, and 0x4 a full rebind
     * requested by invalidateAll. The constructor replaces the initial all-ones value with 0x4
     * through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ArticleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a six-slot array. Slot 0 is the card, slot 1
        // the constraint layout, and slots 2 to 5 go to the parent as the image and text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ArticleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the layout markers that mapBindings used, leaving the tags
        // free for other use.
        this.category.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // Id 1 is what onViewClick receives; with only one listener, onViewClick ignores the id.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings has cleared the
            // bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (18 == variableId) {
            setArticleItem((ContentItem.Article) variable);
        }
        else if (2 == variableId) {
            setFavoritesViewModel((ArticleFavoritesListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Only bit 0x2 is set, and executeBindings never tests it: the listener matters only when the
     * card is clicked.
     */
    public void setFavoritesViewModel(ArticleFavoritesListener FavoritesViewModel) {
        this.favoritesListener = FavoritesViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x1 falls inside mask 0x5, so the next pass rewrites the text, image and subtitle
     * colour.
     */
    public void setArticleItem(ContentItem.Article ArticleItem) {

        this.article = ArticleItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int view, View callbackArg_0) {
        // With no listener the click is dropped; a null article is passed to the listener as is.
        ArticleFavoritesListener viewModel = this.favoritesListener;
        io.welsabex.glamour.repository.glamour.ContentItem.Article article = this.article;
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            viewModel.onArticleAdded(article);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        java.lang.String articleTitleGet = null;
        java.lang.String articleSubtitleGet = null;
        boolean articleSponsoredGet = false;
        io.welsabex.glamour.repository.glamour.ContentItem.Article articleItem = null;
        io.welsabex.glamour.repository.glamour.ImageResource articleTitleImageResourceNull = null;
        boolean tmpVar = false;
        int subtitleTextColor = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentItem.Article article = this.article;
        // Mask 0x5 is article changed or full rebind. After invalidateAll, 0x4 & 0x5 = 4, so the
        // views refresh; after only a listener change, 0x2 & 0x5 = 0, so nothing here runs.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null article the locals keep their defaults, so the views get null text, no
            // image model, and the non-sponsored state and colour.
            if (article != null) {
                articleTitleGet = article.getTitle();
                articleItem = article;
                articleTitleImageResourceNull = articleItem.getImage();
                articleSubtitleGet = articleItem.getSubtitle();
                articleSponsoredGet = articleItem.isSponsored();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= articleSponsoredGet ? 0x10L : 0x8L;
            }
            tmpVar = articleSponsoredGet;
            // sponsored articles get the primary colour for their subtitle
            subtitleTextColor = getColorFromResource(this.subtitle, articleSponsoredGet ? R.color.color_primary : R.color.black);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.setVisibleOrInvisible(this.category, tmpVar);
            ImageLoadersKt.loadImageFromModel(this.image, articleTitleImageResourceNull, null, null, null);
            TextViewBindingAdapter.setText(this.title, articleTitleGet);
            TextViewBindingAdapter.setText(this.subtitle, articleSubtitleGet);
            this.subtitle.setTextColor(subtitleTextColor);
        }
        // The listener never changes, so it is attached only on a full rebind, which happens once
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.constraintRoot.setOnClickListener(this.clickListener);
        }
    }
}
