/*
 * Shows a list of zodiac body items in three row kinds, picked by the item's subtype: ResourceBody
 * as a header row, LinkBody as a link row, and anything else as a HeadlineBody body row.
 * getItemViewType returns a layout resource id as the view type, onCreateViewHolder inflates that
 * layout through data binding, and onBindViewHolder casts the binding to the matching generated
 * class. The three `when` blocks must therefore stay in step, or a cast fails at bind time.
 */
package io.welsabex.glamour.feature.zodiac.ui

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.ItemZodiacBodyBinding
import io.welsabex.glamour.databinding.ItemZodiacHeaderBinding
import io.welsabex.glamour.databinding.ItemZodiacLinkBinding
import io.welsabex.glamour.feature.zodiac.ZodiacBody as ZodiacModel
import io.welsabex.glamour.widgets.recyclerview.BaseRecyclerAdapter
import io.welsabex.glamour.widgets.recyclerview.BindingViewHolder

class ZodiacAdapter(private val inflater: LayoutInflater) : BaseRecyclerAdapter<ZodiacModel>(
    object : DiffUtil.ItemCallback<ZodiacModel>() {
        /**
         * With both callbacks returning false, DiffUtil never matches an old item to a new one, so
         * a diff against this callback reports every row as removed and inserted.
         */
        override fun areItemsTheSame(oldItem: ZodiacModel, newItem: ZodiacModel) = false

        override fun areContentsTheSame(
            oldItem: ZodiacModel,
            newItem: ZodiacModel
        ) = false
    }
) {
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Any item that is neither ResourceBody nor LinkBody must be a HeadlineBody, because the
        // else branch casts to it.
        when (getItem(position)) {
            is ZodiacModel.ResourceBody -> {
                (holder.binding as ItemZodiacHeaderBinding).setItem(
                    getItem(position) as ZodiacModel.ResourceBody)
            }
            is ZodiacModel.LinkBody -> {
                (holder.binding as ItemZodiacLinkBinding).apply {
                    // LinkMovementMethod lets link spans in signText respond to taps.
                    this.signText.movementMethod = LinkMovementMethod.getInstance()
                    setViewModel(getItem(position) as ZodiacModel.LinkBody)
                }
            }
            else -> {
                (holder.binding as ItemZodiacBodyBinding).setZodiacItem(
                    getItem(position) as ZodiacModel.HeadlineBody)
            }
        }
    }

    // The layout id doubles as the view type, and onCreateViewHolder turns it back into the same
    // layout; for example, a LinkBody gives R.layout.item_zodiac_link, which inflates
    // ItemZodiacLinkBinding.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ZodiacModel.ResourceBody -> R.layout.item_zodiac_header
            is ZodiacModel.LinkBody -> R.layout.item_zodiac_link
            else -> R.layout.item_zodiac_body

        }
    }

    // Header and link view types inflate their own layouts and any other value falls back to the
    // body layout; passing false leaves attaching the row to RecyclerView.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                when (viewType) {
                    R.layout.item_zodiac_header -> inflater
                    R.layout.item_zodiac_link -> inflater
                    else -> inflater
                },
                when (viewType) {
                    R.layout.item_zodiac_header -> R.layout.item_zodiac_header
                    R.layout.item_zodiac_link -> R.layout.item_zodiac_link
                    else -> R.layout.item_zodiac_body
                },
                parent,
                false
            )
        )
}
