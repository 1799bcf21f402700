/*
 * Builds a RippleDrawable whose ripple color is the given color with its brightness shifted. The
 * content and the mask are rounded rectangles of the original color. The shift moves the HSV value
 * towards the opposite end of its range, so the ripple contrasts with both dark and light base
 * colors.
 */
package io.welsabex.glamour.widgets

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import androidx.annotation.ColorInt
import kotlin.math.max
import kotlin.math.min

object RippleFactory {

    private val hsv = FloatArray(3)

    private fun createRoundedShape(@ColorInt color: Int, roundedCorner: Int): Drawable {
        val radius = FloatArray(8) { roundedCorner.toFloat() }
        val shape = ShapeDrawable(RoundRectShape(radius, null, null))
        shape.paint.color = color
        return shape
    }

    private fun createAdjustedColorStateList(@ColorInt color: Int, v: Float): ColorStateList {
        Color.colorToHSV(color, hsv)
        val colorV = hsv[2]
        // For example, value 0.3 with v 0.2 becomes 0.5, and value 0.9 becomes 0.7; results are
        // clamped to 0..1.
        hsv[2] = if (colorV < 0.5) min(colorV + v, 1f) else max(colorV - v, 0f)
        val rippleColor = Color.HSVToColor(hsv)
        return ColorStateList.valueOf(rippleColor)
    }

    fun createRipple(@ColorInt color: Int, roundedCorner: Int, brightness: Float): Drawable =
        RippleDrawable(
            createAdjustedColorStateList(color, brightness),
            createRoundedShape(color, roundedCorner),
            createRoundedShape(color, roundedCorner)
        )
}
