package io.welsabex.glamour.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * A specialization of LinearLayout that changes its orientation based on its visible children.
 *
 * When more than two children are visible the layout is stacked vertically.
 */
class ButtonBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0)
  : LinearLayout(context, attrs, defStyleAttr) {
  init {
    gravity = Gravity.END
  }

  /**
   * Returns true if the button bar is currently stacked.
   * @return true if stacked
   */
  private val isStacked: Boolean
    get() = orientation == LinearLayout.VERTICAL

  /**
   * Reverses the child order: with A,B,C it moves B, then A, to the end, giving C,B,A. A second
   * call restores the order, so every orientation change flips it.
   */
  private fun setStacked(stacked: Boolean) {
    orientation = if (stacked) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
    val childCount = childCount
    for (x in childCount - 2 downTo 0) {
      bringChildToFront(getChildAt(x))
    }
  }

  override fun getMinimumHeight(): Int {
    return Math.max(0, super.getMinimumHeight())
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    val childCount = childCount

    var visibleChildren = 0
    for (x in 0 until childCount) {
      if (getChildAt(x).visibility == View.VISIBLE) {
        visibleChildren++
      }
    }

    val stacked = isStacked
    // Only VISIBLE children count. Stacking changes only when the count crosses two.
    val needsStacking = visibleChildren > 2
    if (stacked != needsStacking) {
      setStacked(needsStacking)
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
  }
}
