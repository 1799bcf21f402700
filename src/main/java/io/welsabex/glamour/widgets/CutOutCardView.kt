/*
 * Lays out a vertical card in which child 0 is the header and child 1 is the content, with
 * semicircular notches cut at both ends of the edge they share. The header and content backgrounds
 * come from styled attributes or from the colour setters. Each background is wrapped in a drawable
 * that fills a notched path, and the header can also draw a dashed line between its notches. The
 * paths are rewound whenever bounds change and rebuilt lazily on the next draw. An outline
 * provider supplies a rounded rectangle inset horizontally by the corner radius.
 */
package io.welsabex.glamour.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.toBitmap
import de.lanvevio.android.R

class CutOutCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyle, defStyleRes) {

  private val dashedBorder: Boolean
  private var headerBackground: Drawable?
  private var contentBackground: Drawable?
  private val cornerRadius: Float

  /**
   * Wrapping happens after inflation because the children only exist then. A missing child is
   * skipped through the safe call.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    headerBackground?.let {
      getChildAt(0)?.background = HeaderCutOutDrawable(
          it,
          cornerRadius,
          dashedBorder,
      )
    }
    contentBackground?.let {
      getChildAt(1)?.background = ContentCutOutDrawable(
          it,
          cornerRadius,
      )
    }
    outlineProvider = RoundOutlineProvider(cornerRadius.toInt())
  }

  /**
   * Replaces child 1's background right away. The stored drawable is only read again in
   * onFinishInflate.
   */
  fun setContentBackground(@ColorInt color: Int) {
    val background = ColorDrawable(color)
    getChildAt(1)?.background = ContentCutOutDrawable(
        background,
        cornerRadius,
    )
    contentBackground = background
  }

  fun setHeaderBackground(@ColorInt color: Int) {
    val background = ColorDrawable(color)
    getChildAt(0)?.background = HeaderCutOutDrawable(
        background,
        cornerRadius,
        dashedBorder,
    )
    headerBackground = background
  }

  private class ContentCutOutDrawable(
      private val background: Drawable,
      private val radius: Float
  ) : Drawable() {

    private val path = Path()
    private val paint = Paint()

    /**
     * The first two arcs are circles of the given radius centred on the top corners at y 0. Each
     * one runs from the corner inward, so the top edge gets a notch at both ends. The last two
     * arcs are ordinary rounded bottom corners of the given radius. Because forceMoveTo is false,
     * each arc joins the previous point with a line.
     */
    private fun buildPath() {
      path.apply {
        rewind()
        val diameter = (radius * 2f)
        // top left corner, cut out
        arcTo(bounds.left - radius, -radius, bounds.left + radius, radius, 90f, -90f, false)
        // top right corner, cut out
        arcTo(bounds.right - radius, -radius, bounds.right + radius, radius, 180f, -90f, false)
        // bottom right corner
        arcTo(bounds.right - diameter, bounds.bottom - diameter, bounds.right.toFloat(), bounds.bottom.toFloat(), 0f, 90f, false)
        // bottom left corner
        arcTo(bounds.left.toFloat(), bounds.bottom - diameter, bounds.left + diameter, bounds.bottom.toFloat(), 90f, 90f, false)
        close()
      }
    }


    override fun draw(canvas: Canvas) {
      // An empty path means the bounds changed or nothing has been drawn yet, so the path is
      // rebuilt from the current bounds.
      if (path.isEmpty) buildPath()
      canvas.drawPath(path, paint)
    }

    /**
     * Alpha and colour-filter requests have no effect on this drawable.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
      return PixelFormat.TRANSLUCENT

    }

    override fun onBoundsChange(bounds: Rect) {
      super.onBoundsChange(bounds)
      getBounds().set(bounds)
      path.rewind()
      // Non-colour backgrounds are rasterised once at the new bounds size and used as a clamped
      // bitmap shader, so the path is filled with that image. Colour backgrounds use the paint
      // colour set in init.
      if (background !is ColorDrawable) {
        paint.shader = BitmapShader(background.toBitmap(bounds.width(), bounds.height(), Bitmap.Config.RGB_565), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
      }
    }

    init {
      if (background is ColorDrawable) {
        @Suppress("DEPRECATION")
        paint.color = background.color
      }
      paint.isAntiAlias = true
    }
  }

  private class HeaderCutOutDrawable(
      private val background: Drawable,
      private val radius: Float,
      dashedBorder: Boolean
  ) : Drawable() {

    private val fillPaint: Paint
    private val dashPaint: Paint?
    private val paths = listOf(1,2).map { Path() }

    /**
     * The top corners are ordinary rounded corners. The bottom corners are quarter circles centred
     * on the bottom corners that curve inward, and they mirror the notches of the content
     * drawable. The dashed line runs from left + radius to right - radius, between the two
     * notches.
     */
    private fun buildPath() {
      paths.forEach {it.rewind()}
      val diameter = (radius * 2f)
      // top right corner
      paths[0].arcTo(bounds.right - diameter, 0f, bounds.right.toFloat(), diameter, 270f, 90f, false)
      paths[0].arcTo(bounds.right - radius, bounds.bottom - radius, bounds.right + radius, bounds.bottom + radius, 270f, -90f, false)
      paths[0].arcTo(bounds.left - radius, bounds.bottom - radius, bounds.left + radius, bounds.bottom + radius, 0f, -90f, false)
      paths[0].arcTo(bounds.left.toFloat(), 0f, bounds.left + diameter, diameter, 180f, 90f, false)
      paths[0].close()
      // bottom edge
      paths[1].moveTo(bounds.left + radius, bounds.bottom.toFloat())
      paths[1].lineTo(bounds.right - radius, bounds.bottom.toFloat())
    }

    override fun draw(canvas: Canvas) {
      // Both paths are rewound together, so checking path 0 is enough to know when they need
      // rebuilding.
      if (paths[0].isEmpty)
        buildPath()
      canvas.drawPath(paths[0], fillPaint)
      dashPaint?.let {
        canvas.drawPath(paths[1], it)
      }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
      return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
      super.onBoundsChange(bounds)
      paths.forEach {it.rewind()}
      if (background !is ColorDrawable) {
        fillPaint.shader = BitmapShader(background.toBitmap(bounds.width(), bounds.height(), Bitmap.Config.RGB_565), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
      }
    }

    init {
      dashPaint = if (dashedBorder) {
        Paint().apply {
          alpha = 255
          strokeWidth = 2f
          color = Color.GRAY
          style = Paint.Style.FILL_AND_STROKE
          pathEffect = DashPathEffect(floatArrayOf(20f, 20f), 0f)
        }
      } else {
        null
      }
      fillPaint = Paint().apply {
        if (background is ColorDrawable)
          @Suppress("DEPRECATION")
          color = background.color
        isAntiAlias = true

      }

    }

  }

  /**
   * Insets the outline by the radius on both sides, so it matches the width between the notches
   * and stays inside the padding.
   */
  private class RoundOutlineProvider(private val radius: Int) : ViewOutlineProvider() {
    private val outlineRect = Rect()
    override fun getOutline(view: View, outline: Outline) {
      with (outlineRect) {
        set(view.paddingStart + radius, view.paddingTop, view.measuredWidth - view.paddingEnd - radius, view.measuredHeight - view.paddingBottom)
      }
      outline.setRoundRect(outlineRect, radius.toFloat())
    }
  }

  init {
    // Indices 0 to 3 are positions in the CutOutCardView styleable array. The dashed border
    // defaults to true and the radius defaults to 0, and a radius of 0 produces no notches or
    // rounded corners.
    val array = context.obtainStyledAttributes(attrs, R.styleable.CutOutCardView, 0, 0)
    dashedBorder = array.getBoolean(2, true)
    headerBackground = array.getDrawable(3)
    contentBackground = array.getDrawable(0)
    cornerRadius = array.getDimension(1, 0f)
    array.recycle()
    // CutOutCardView is a vertical LinearLayout with one header and one content view.
    orientation = VERTICAL
  }
}
