/*
 * Abstract data-binding base for a feed article card. It keeps final references to a frame
 * container, a card, an image, and title, subtitle and price text views. It also has four
 * protected variable slots: the article item, the feed actions, an image resource and a LiveData
 * of article stats. Setting and binding those slots is left to a concrete subclass; the
 * constructor forwards component, root and local field count to ViewDataBinding and stores the
 * views.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import io.welsabex.glamour.feature.feed.vm.ArticleStats;
import io.welsabex.glamour.feature.feed.vm.FeedActions;
import io.welsabex.glamour.feature.feed.vm.FeedItem;
import io.welsabex.glamour.repository.glamour.ImageResource;

public abstract class FeedItemBinding6 extends ViewDataBinding {
    public final FrameLayout container;
    public final CardView card;
    public final TextView titleText;
    public final ImageView image;
    public final TextView subtitleText;
    public final TextView priceText;
    protected FeedItem.ArticleItem feedState;
    protected FeedActions viewModel;
    protected ImageResource glamourRepository;
    protected LiveData<ArticleStats> itemLiveData;

    protected FeedItemBinding6(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, CardView card, TextView titleText, ImageView image, TextView subtitleText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.card = card;
        this.titleText = titleText;
        this.image = image;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
