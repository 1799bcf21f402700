package io.welsabex.glamour.widgets

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class StartCenterImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int = 0

) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val drawableRect = RectF()
    private val viewRect = RectF()
    /**
     * width and height are zero until the first setFrame, so the matrix is only computed after
     * layout.
     */
    private var laidOut = false

    init {
        // imageMatrix is only applied when the scale type is MATRIX.
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * Centers the drawable vertically if the drawable horizontal size is less than or equal to the
     * view. Places left edges adjacent if the drawable horizontal size is greater than the view.
     * Scale the drawable to fit the view vertically.
     */
    private fun updateImageMatrix() {
        if (drawable != null && laidOut) {
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight
            val viewHeight = height - paddingTop - paddingBottom
            val viewWidth = width - paddingStart - paddingEnd
            drawableRect[0f, 0f, drawableWidth.toFloat()] = drawableHeight.toFloat()
            // Target width is min(drawable width, view width). E.g. a 400x100 drawable in a
            // 300x150 view gives scale min(0.75, 1.5) = 0.75, i.e. 300x75 offset 37.5 down.
            viewRect[0f, 0f, drawableWidth.toFloat().coerceAtMost(viewWidth.toFloat())] = viewHeight.toFloat()
            val frameMatrix = Matrix()
            frameMatrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER)
            imageMatrix = frameMatrix
        }
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        // Set before updating so the first layout pass builds the matrix.
        laidOut = true
        updateImageMatrix()
        return changed
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateImageMatrix()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        updateImageMatrix()
    }
}
