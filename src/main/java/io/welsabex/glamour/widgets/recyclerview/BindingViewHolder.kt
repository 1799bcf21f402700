package io.welsabex.glamour.widgets.recyclerview

import androidx.databinding.ViewDataBinding
import io.welsabex.glamour.legacy.DataBindingViewHolder

/**
 * A holder that is told when its screen is resumed or paused. [itemId] keys the view state the
 * adapter keeps for it; -1 keeps none.
 */
open class BindingViewHolder(
    binding: ViewDataBinding,
    private val callback: ((Boolean) -> Unit)? = null
) : DataBindingViewHolder(binding) {

    @get:JvmName("getStateItemId")
    @set:JvmName("setStateItemId")
    var itemId: Long = -1L

    fun setResumed(resumed: Boolean) {
        callback?.invoke(resumed)
    }
}
