/*
 * Abstract binding for a feed card layout, with final references to its back button, card
 * container, image and the name, price and brand texts. It also has four nullable protected slots
 * for binding logic to read: feed actions, an image resource, a live-data stream of deal stats and
 * a link feed item. It declares no bind or inflate helper of its own.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import io.welsabex.glamour.feature.feed.vm.DealStats;
import io.welsabex.glamour.feature.feed.vm.FeedActions;
import io.welsabex.glamour.feature.feed.vm.FeedItem;
import io.welsabex.glamour.repository.glamour.ImageResource;

public abstract class FeedCardBinding3 extends ViewDataBinding {

    public final ImageButton backButton;

    public final CardView cardView;

    public final TextView nameText;

    public final ImageView imageView;

    public final TextView priceText;

    public final TextView brandText;

    @Nullable
    protected FeedActions feedViewModel;

    @Nullable
    protected ImageResource product;

    @Nullable
    protected LiveData<DealStats> itemsLiveData;

    @Nullable
    protected FeedItem.LinkItem feedItem;

    /**
     * The three TextView parameters are split by the ImageView, so callers must match this exact
     * order; nothing checks it at run time.
     */
    protected FeedCardBinding3(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, CardView cardView, TextView nameText, ImageView imageView, TextView priceText, TextView brandText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.cardView = cardView;
        this.nameText = nameText;
        this.imageView = imageView;
        this.priceText = priceText;
        this.brandText = brandText;
    }
}
