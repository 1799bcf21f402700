/*
 * Shows link items as a list of event buttons, binding each row to its item, the shared
 * highlighted id and the action listener. Callers change data through setItems and
 * setHighlightedId, but only setItems triggers a rebind.
 */
package io.welsabex.glamour.feature.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.LayoutFeedEventButtonBinding
import io.welsabex.glamour.feature.feed.vm.FeedActions
import io.welsabex.glamour.feature.feed.vm.FeedItem
import io.welsabex.glamour.legacy.DataBindingViewHolder

class FeedEventButtonAdapter(
        private val inflater: LayoutInflater,
        private val actionListener: FeedActions
) : RecyclerView.Adapter<DataBindingViewHolder>() {
  private var items = listOf<FeedItem.LinkItem>()
  private var highlightedId: Int? = null

  override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
    (holder.binding as LayoutFeedEventButtonBinding).run {
      setVariable(33, items[position])
      setVariable(6, highlightedId)
      setVariable(1, actionListener)
      // Applies the bindings now, so a recycled row shows its new item before the next frame.
      executePendingBindings()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_feed_event_button, parent, false)
    return DataBindingViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  fun setHighlightedId(value: Int?) {
    highlightedId = value
  }

  fun setItems(items: List<FeedItem.LinkItem>) {
    this.items = items
    notifyDataSetChanged()
  }
}
