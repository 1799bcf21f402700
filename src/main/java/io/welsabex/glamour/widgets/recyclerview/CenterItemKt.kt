package io.welsabex.glamour.widgets.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * Get the view position of the center item
 */
fun RecyclerView.findCenterItemPosition(dotsNumber: Int): Int? {
    // Returns the first child whose left edge is at or before centerPoint and whose right edge is
    // after it, so a shared edge belongs to the right-hand item. Returns null when no child
    // matches.
    return layoutManager?.let { layoutManager ->
        val centerPoint = layoutManager.width / 2
        for (i in 0 until layoutManager.childCount) {
            layoutManager.getChildAt(i)?.let { view ->
                if (view.left <= centerPoint && view.right > centerPoint) {
                    var position = layoutManager.getPosition(view)

                    // Positions from 200 on are folded into 0 until dotsNumber. For example,
                    // dotsNumber 5 turns 213 into 13 and then 3. In a looping (400-item) adapter,
                    // positions below 200 are folded counting back from 200, so 199 becomes 4.
                    // Without dots there is nothing to fold into, so the position stays as it is.
                    if (position >= 200 && dotsNumber > 0){
                        position -= 200

                        while (position >= dotsNumber){
                            position -= dotsNumber
                        }
                    } else if (dotsNumber > 0 && adapter?.itemCount == 400) {
                        position = ((position - 200) % dotsNumber + dotsNumber) % dotsNumber
                    }

                    return position
                }
            }
        }

        return null
    }
}

/**
 * Get the real adapter position of the center item
 */
fun RecyclerView.findRealCenterItemPosition(): Int? {
    return layoutManager?.let { layoutManager ->
        val centerPoint = layoutManager.width / 2
        for (i in 0 until layoutManager.childCount) {
            layoutManager.getChildAt(i)?.let { view ->
                if (view.left <= centerPoint && view.right > centerPoint) {
                    // Returns the unfolded position, which scrollToNext uses to compute its
                    // target.
                    return layoutManager.getPosition(view)
                }
            }
        }

        return null
    }
}
