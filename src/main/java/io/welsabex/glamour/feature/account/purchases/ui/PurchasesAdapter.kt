/*
 * Shows purchase items as data-bound rows that forward taps to a callback. ListAdapter diffs each
 * submitted list with the companion's callback, then rows are built once and rebound with each
 * item.
 */
package io.welsabex.glamour.feature.account.purchases.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.welsabex.glamour.databinding.LayoutPurchasesEpaperBinding
import io.welsabex.glamour.feature.account.purchases.vm.PurchasesItem
import io.welsabex.glamour.legacy.DataBindingViewHolder

class PurchasesAdapter(
	private val inflater: LayoutInflater,
	private val clickCallback: (epaper: PurchasesItem) -> Unit
) : ListAdapter<PurchasesItem, DataBindingViewHolder>(diffCallback) {

	override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
		holder.binding.apply {
			// 33 is the generated data binding variable id of the item
			setVariable(33, getItem(position))
			executePendingBindings()
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
		return DataBindingViewHolder(
			LayoutPurchasesEpaperBinding.inflate(inflater, parent, false).apply {
				// The listener reads the binding's current item at tap time, so a recycled row
				// reports what it shows now, and a row not yet bound ignores taps.
				root.setOnClickListener {
					item?.let {
						clickCallback(it)
					}
				}
			})
	}

	private companion object {

		val diffCallback = object : DiffUtil.ItemCallback<PurchasesItem>() {
			override fun areItemsTheSame(
				oldItem: PurchasesItem,
				newItem: PurchasesItem
			): Boolean = oldItem.run {
				// Rows match only if both title and id agree, so a renamed item is treated as
				// removed and re-inserted.
				title == newItem.title &&
					id == newItem.id
			}

			override fun areContentsTheSame(
				oldItem: PurchasesItem,
				newItem: PurchasesItem
			): Boolean {
				return false
			}
		}
	}
}
