/*
 * Keeps an offscreen bitmap painted with a scratch surface drawable and draws it over the view's
 * background; touches erase a smoothed path from the bitmap to reveal what lies beneath. The
 * bitmap is rebuilt on a size change or re-attach and released on detach. When a touch ends, the
 * share of fully transparent pixels is reported to the listener.
 */
package io.welsabex.glamour.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import de.lanvevio.android.R

/**
 * View that draws a scratch surface over its background and clears it along touches by using PorterDuff.Mode.CLEAR.
 */
class ScratchView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var bitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null
    private val bitmapPaint: Paint
    /**
     * Holds the whole stroke since the last ACTION_DOWN and is redrawn in full on each event,
     * which changes nothing already cleared.
     */
    private var path: Path
    private var pathPaint: Paint
    private val surface: Drawable?
    private var lastX = 0f
    private var lastY = 0f

    var scratchListener: ScratchListener? = null

    init {
        surface = ContextCompat.getDrawable(context, R.drawable.scratchsurface)
        pathPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            isFilterBitmap = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = resources.getDimension(R.dimen.scratch_view_stroke_width)
            // CLEAR makes every bitmap pixel under the stroke fully transparent.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        path = Path()
        bitmapPaint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bitmap?.recycle()
        // A new bitmap starts whole again, so any scratching done before the resize is lost.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmapCanvas = Canvas(bitmap!!).also { canvas ->
            surface?.apply {
                setBounds(0, 0, canvas.width, canvas.height)
            }?.draw(canvas)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A list re-attaches a detached card without a size change, so its surface is built again here.
        if (bitmap == null && width > 0 && height > 0) onSizeChanged(width, height, width, height)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bitmap?.recycle()
        // Null tells onAttachedToWindow that the surface must be rebuilt.
        bitmap = null
    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.apply {
            // View draws the background before onDraw, so the bitmap covers it and cleared pixels
            // let it show through.
            canvas.drawBitmap(this, 0f, 0f, bitmapPaint)
        }
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.apply {
                    reset()
                    moveTo(event.x, event.y)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Curving to the midpoint of the previous and current points, with the previous
                // point as control, smooths the line between sparse move events.
                path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                path.lineTo(x, y)
                // Progress is computed only at the end of a stroke, because it scans every pixel.
                reportScratchProgress()
            }
        }
        bitmapCanvas?.drawPath(path, pathPaint)
        // Stored after drawing, so the next move event uses this event as its previous point.
        lastX = x
        lastY = y
        invalidate()
        // Consuming ACTION_DOWN is what makes the view receive the following move events.
        return true
    }

    /**
     * Call [ScratchListener.onProgress] with the number of pixels that have been cleared divided by the total number of pixels
     */
    private fun reportScratchProgress() {
        // For example, a 100 by 50 bitmap with 1250 transparent pixels reports 0.25; with no
        // bitmap, nothing is reported.
        bitmap?.apply {
            var pixelsCleared = 0
            (0 until width).forEach { x ->
                (0 until height).forEach { y ->
                    if (getPixel(x, y) == Color.TRANSPARENT) {
                        pixelsCleared++
                    }
                }
            }
            scratchListener?.onProgress(pixelsCleared / (width * height).toFloat())
        }
    }

    interface ScratchListener {
        /**
         * Called when a touch ends with the progress that is number of pixels that have been cleared divided by the total number of pixels
         */
        fun onProgress(progress: Float)
    }
}
