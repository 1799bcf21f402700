/*
 * Shows point transactions in a RecyclerView with the same row layout as the rules list, adding
 * the creation date and a signed point count.
 */
package io.welsabex.glamour.feature.account.loyalty.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.lanvevio.android.R
import io.welsabex.glamour.datasource.net.glamour.GlamourLoyaltyPointEvent

/** One row per point transaction: the event and its day, and the points it added or took. */
class LoyaltyTransactionsAdapter(private val inflater: LayoutInflater) :
    ListAdapter<GlamourLoyaltyPointEvent, RecyclerView.ViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_loyalty_points, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // take(10) keeps at most the first ten characters of created; a shorter string is shown
        // whole.
        holder.itemView.findViewById<TextView>(R.id.title)?.text = "${item.eventName} (${item.created.take(10)})"
        // %+d always prints a sign: 5 becomes "+5", -3 stays "-3" and 0 becomes "+0".
        holder.itemView.findViewById<TextView>(R.id.points)?.text = "%+d".format(item.points)
    }

    private object Diff : DiffUtil.ItemCallback<GlamourLoyaltyPointEvent>() {
        /**
         * Identity is full equality, so any changed field makes the row a removal plus an
         * insertion rather than an update.
         */
        override fun areItemsTheSame(oldItem: GlamourLoyaltyPointEvent, newItem: GlamourLoyaltyPointEvent) = oldItem == newItem

        override fun areContentsTheSame(oldItem: GlamourLoyaltyPointEvent, newItem: GlamourLoyaltyPointEvent) = oldItem == newItem
    }
}
