/*
 * setCode turns a string into the modules that onDraw paints, one rectangle for each black module,
 * stretched over the padded width. onMeasure makes the height follow the width.
 */
package io.welsabex.glamour.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.google.zxing.oned.Code128Writer

/**
 * Draws a code as a Code 128 barcode across the view's width, for scanning at the till.
 */
class BarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply { color = Color.BLACK }

    // One entry per module of the code: true is a black bar.
    private var modules = BooleanArray(0)

    fun setCode(code: String?) {
        // Null or empty input clears the barcode, and Code128Writer throws for content it cannot
        // encode.
        modules = if (code.isNullOrEmpty()) BooleanArray(0) else Code128Writer().encode(code)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // The preferred height is a third of the width, so a view 900 px wide asks for 300 px.
        // resolveSize still obeys an exact or capped height from the parent.
        setMeasuredDimension(width, resolveSize(width / 3, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (modules.isEmpty()) return
        // A float width keeps the bars spanning the content exactly: 600 px over 200 modules gives
        // 3 px each.
        val moduleWidth = (width - paddingLeft - paddingRight).toFloat() / modules.size
        modules.forEachIndexed { i, black ->
            if (black) {
                val left = paddingLeft + i * moduleWidth
                canvas.drawRect(left, paddingTop.toFloat(), left + moduleWidth, (height - paddingBottom).toFloat(), paint)
            }
        }
    }
}
