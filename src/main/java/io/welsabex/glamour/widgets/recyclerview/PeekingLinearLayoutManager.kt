/*
 * Sizes each child along the scroll axis to a fraction of the padded space, so neighbouring items
 * show at the edges. Every layout params factory sends its result through applyPeekSize, which
 * overwrites the width in horizontal orientation or the height in vertical orientation.
 */
package io.welsabex.glamour.widgets.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A pager layout manager with peek effect.
 */
class PeekingLinearLayoutManager : LinearLayoutManager {
    /**
     * 1 fills the padded space, and smaller values leave room for neighbours. Example: a width of
     * 1080, 40 padding on each side and 0.8 give 1000 * 0.8 = 800 px per item.
     */
    private var peekRatio: Float = 1f

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private val availableWidth get() = width - paddingStart - paddingEnd
    private val availableHeight get() = height - paddingTop - paddingBottom


    private fun applyPeekSize(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        when (orientation) {
            OrientationHelper.HORIZONTAL -> {
                // toInt truncates, so 999 * 0.5 becomes 499.
                layoutParams.width = (availableWidth * peekRatio).toInt()
            }
            OrientationHelper.VERTICAL -> {
                layoutParams.height =
                    (availableHeight * peekRatio).toInt()
            }
        }

        return layoutParams
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().let {
            applyPeekSize(it)
        }
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return super.generateLayoutParams(c, attrs).let { applyPeekSize(it) }
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp).let {
            applyPeekSize(it)
        }
    }

    /**
     * Only stores the ratio, so params that were already generated keep their old size.
     */
    fun setPeekRatio(ratio: Float) {
        peekRatio = ratio
    }
}
