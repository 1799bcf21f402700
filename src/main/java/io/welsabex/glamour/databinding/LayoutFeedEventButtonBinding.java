/*
 * Base binding for a feed entry with an image and a text view. Subclasses set the link item, its
 * index and the action handler that the entry uses.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.feed.vm.FeedActions;
import io.welsabex.glamour.feature.feed.vm.FeedItem.LinkItem;

/**
 * Feed entry with an image and text. itemIndex defaults to 0 until a subclass sets it.
 */
public abstract class LayoutFeedEventButtonBinding extends ViewDataBinding {
    public final ImageView image;

    public final TextView text;

    protected int itemIndex;

    protected LinkItem itemViewModel;

    protected FeedActions viewModel;

    /**
     * The image view comes before the text view. The types differ, so swapping the two does not
     * compile.
     */
    protected LayoutFeedEventButtonBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.image = imageView;
        this.text = textView;
    }
}
