/*
 * Shows a list of image resources in a RecyclerView by inflating one data-bound row layout per
 * view holder and binding each position's item to that row.
 */
package io.welsabex.glamour.feature.details.shared.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import de.lanvevio.android.R
import io.welsabex.glamour.legacy.DataBindingViewHolder
import io.welsabex.glamour.repository.glamour.ImageResource

class ImageListAdapter(private val inflater: LayoutInflater) : RecyclerView.Adapter<DataBindingViewHolder>() {

  var items: List<ImageResource> = emptyList()
    set(value) {
      field = value
      // Every replacement redraws all rows without per-item diffing, even when the new list equals
      // the old one.
      notifyDataSetChanged()
    }

  override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
    holder.binding.apply {
      // 11 is the binding variable id of the bound image item
      setVariable(11, items[position])
      // Runs the binding immediately so a recycled row never shows the previous item's image.
      executePendingBindings()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
    return DataBindingViewHolder(
      DataBindingUtil.inflate<ViewDataBinding>(
        inflater,
        R.layout.layout_all_image,
        parent,
        false
      )
    )
  }

  override fun getItemCount(): Int = items.size
}
