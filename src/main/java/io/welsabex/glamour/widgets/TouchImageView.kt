package io.welsabex.glamour.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that zooms with two fingers and pans with one. The image never gets smaller than
 * when the first gesture started (at most 4 times larger), and it keeps covering [viewport] where
 * it is larger than it, or stays centred in it where it is smaller.
 */
open class TouchImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /** The area the image is kept in; the whole view unless a subclass changes it. */
    val viewport = RectF()

    private var initialScaleType: ScaleType? = null
    private var baseScale = 1f
    private val last = PointF()
    private val values = FloatArray(9)

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            transform { postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY) }
            return true
        }
    })

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewport.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // A new image starts again from the layout's own scale type.
        initialScaleType?.let { scaleType = it }
        initialScaleType = null
        super.setImageDrawable(drawable)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                val dx = event.x - last.x
                val dy = event.y - last.y
                transform { postTranslate(dx, dy) }
            }
        }
        // Any pointer change restarts the pan from the current position, so the image does not jump.
        val index = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) 1 else 0
        last.set(event.getX(index), event.getY(index))
        return true
    }

    private fun transform(change: Matrix.() -> Unit) {
        val image = drawable ?: return
        val matrix = Matrix(imageMatrix)
        if (initialScaleType == null) {
            initialScaleType = scaleType
            baseScale = matrix.scale()
        }
        matrix.change()
        val scale = matrix.scale()
        val limited = scale.coerceIn(baseScale, baseScale * MAX_ZOOM)
        if (limited != scale) matrix.postScale(limited / scale, limited / scale, viewport.centerX(), viewport.centerY())
        val bounds = RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
        matrix.mapRect(bounds)
        matrix.postTranslate(
            offset(bounds.left, bounds.right, viewport.left, viewport.right),
            offset(bounds.top, bounds.bottom, viewport.top, viewport.bottom)
        )
        scaleType = ScaleType.MATRIX
        imageMatrix = matrix
    }

    private fun offset(start: Float, end: Float, min: Float, max: Float): Float = when {
        end - start <= max - min -> (min + max - start - end) / 2
        start > min -> min - start
        end < max -> max - end
        else -> 0f
    }

    private fun Matrix.scale(): Float {
        getValues(values)
        return values[Matrix.MSCALE_X]
    }

    private companion object {
        const val MAX_ZOOM = 4f
    }
}
