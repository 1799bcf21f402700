/*
 * Binding base for a feed event section: a RecyclerView, an emptyText view and a title view, with
 * the section's FeedItem.EventItem in itemViewModel.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.welsabex.glamour.feature.feed.vm.FeedItem;

public abstract class LayoutFeedEventBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public final TextView titleText;

    /**
     * No setter is declared here, so only a subclass or this package can assign it.
     */
    protected FeedItem.EventItem itemViewModel;

    protected LayoutFeedEventBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, TextView emptyText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }
}
