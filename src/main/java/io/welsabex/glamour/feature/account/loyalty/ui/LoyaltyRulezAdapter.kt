/*
 * Lists point rules in a RecyclerView. Each row is inflated from item_loyalty_points with a plain
 * view holder, and binding looks its two text views up again on every bind.
 */
package io.welsabex.glamour.feature.account.loyalty.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.lanvevio.android.R
import io.welsabex.glamour.datasource.net.glamour.GlamourPointEventResult

/** One row per rule: the event and the points it earns. */
class LoyaltyRulezAdapter(private val inflater: LayoutInflater) :
    ListAdapter<GlamourPointEventResult, RecyclerView.ViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_loyalty_points, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The safe calls leave a row unfilled rather than crash if the layout lacks either id.
        holder.itemView.findViewById<TextView>(R.id.title)?.text = item.eventName
        holder.itemView.findViewById<TextView>(R.id.points)?.text = item.points.toString()
    }

    private object Diff : DiffUtil.ItemCallback<GlamourPointEventResult>() {
        /**
         * Rows are matched by event name, so two rules with the same name count as one item for
         * diffing; a changed point value then shows as a content change.
         */
        override fun areItemsTheSame(oldItem: GlamourPointEventResult, newItem: GlamourPointEventResult) = oldItem.eventName == newItem.eventName

        override fun areContentsTheSame(oldItem: GlamourPointEventResult, newItem: GlamourPointEventResult) = oldItem == newItem
    }
}
