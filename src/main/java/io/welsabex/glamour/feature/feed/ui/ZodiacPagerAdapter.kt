/*
 * Pages through zodiac entries, one inflated page per item, binding each page to its entry and to
 * the shared action listener.
 */
package io.welsabex.glamour.feature.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import de.lanvevio.android.R
import io.welsabex.glamour.feature.feed.vm.FeedActions
import io.welsabex.glamour.legacy.DataBindingViewHolder
import io.welsabex.glamour.repository.glamour.Zodiac

class ZodiacPagerAdapter(
        private val inflater: LayoutInflater,
        private val actionListener: FeedActions
) : RecyclerView.Adapter<DataBindingViewHolder>() {
  private var items = listOf<Zodiac>()

  override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
    // No cast is needed here, since setVariable is available on any ViewDataBinding.
    holder.binding.run {
      setVariable(33, items[position])
      setVariable(1, actionListener)
      executePendingBindings()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
    // viewType is ignored because every page uses the same layout.
    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_feed_zodiac_pager_page, parent, false)
    return DataBindingViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  fun setItems(items: List<Zodiac>) {
    // The list is replaced by reference and every page is rebound; an empty list shows no pages.
    this.items = items
    notifyDataSetChanged()
  }
}
