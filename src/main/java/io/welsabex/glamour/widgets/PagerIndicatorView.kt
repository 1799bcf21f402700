/*
 * Draws a centred row of page dots by stamping one drawable once per page and switching its state
 * between selected and unselected. The view installs the indicator as its background so it fills
 * the view bounds, and the count and selectedIndex properties pass straight through to it and
 * trigger a redraw. Without a drawable attribute, both properties read 0 and writes are dropped.
 */
package io.welsabex.glamour.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import io.welsabex.glamour.StyleableIds

/**
 * A view only for drawing a pager indicator, it uses a drawable with a [android.R.attr.state_selected] state for each page
 */
class PagerIndicatorView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyle, defStyleRes) {
    private var indicator: PageIndicatorDrawable? = null

    init {
        context.obtainStyledAttributes(attrs, StyleableIds.PagerIndicatorView, 0, 0).apply {
            indicator = getDrawable(0)?.let { PageIndicatorDrawable(it) }
        }.recycle()
        if (isInEditMode) {
            // Ten placeholder pages give the layout preview something to show.
            indicator?.count = 10
        }
        background = indicator
    }

    var count: Int
        get() = indicator?.count ?: 0
        set(value) {
            indicator?.count = value
        }

    var selectedIndex: Int
        get() = indicator?.selectedIndex ?: 0
        set(value) {
            indicator?.selectedIndex = value
        }

    private class PageIndicatorDrawable(private val pageDrawable: Drawable) : Drawable() {
        companion object {
            private val stateSets = arrayOf(
                    intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)
            )
        }

        /**
         * Horizontal space between pages
         */
        private val pageSpacing: Int
        var count = 0
            set(value) {
                field = value
                invalidateSelf()
            }
        var selectedIndex = 0
            set(value) {
                // Clamped into the range 0 to count before redrawing.
                field = value.coerceIn(0, count)
                invalidateSelf()
            }

        init {
            val padding = Rect()
            // Only the drawable's left padding is used, and it becomes the gap between dots.
            pageDrawable.getPadding(padding)
            // only make use of left spacing, it's basically the padding we want between each page
            pageSpacing = padding.left
        }

        override fun setAlpha(alpha: Int) {
            // ignore
        }

        override fun getOpacity() = PixelFormat.TRANSLUCENT

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // ignore
        }

        override fun draw(canvas: Canvas) {
            val pageCount = count
            // With fewer than two pages there is nothing to page between, so nothing is drawn.
            if (pageCount < 2)
                return

            // For example, 3 pages of 8 px with 4 px spacing total 36, so in 100 px bounds drawing
            // starts at 32.
            val totalWidth = pageCount * (pageDrawable.intrinsicWidth + pageSpacing)
            var left = (bounds.width() - totalWidth) / 2
            val top = (bounds.height() - pageDrawable.intrinsicHeight) / 2

            (0 until pageCount).forEach { index ->
                pageDrawable.setBounds(left, top, left + pageDrawable.intrinsicWidth, top + pageDrawable.intrinsicHeight)
                // The same drawable serves every page, so its bounds and state are set before each
                // draw.
                pageDrawable.state = stateSets[if (index == selectedIndex) 0 else 1]
                pageDrawable.draw(canvas)
                left += pageDrawable.intrinsicWidth + pageSpacing
            }
        }
    }
}
