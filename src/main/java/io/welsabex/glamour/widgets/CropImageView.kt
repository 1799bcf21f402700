/*
 * Shows an image under a translucent dark overlay with an oval hole that marks the crop area, and
 * saves the part of the image inside that area as a JPEG. onSizeChanged centres a square crop
 * rectangle in the view and stores it in viewport; onDraw paints the overlay and clears the oval
 * from it. saveCroppedImage maps viewport back into drawable coordinates through cropRect and
 * draws the drawable into a bitmap of that size. Saving therefore depends on the view having been
 * sized and a drawable having been set.
 */
package io.welsabex.glamour.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import java.io.File
import java.io.FileOutputStream

@Suppress("MemberVisibilityCanBePrivate")
class CropImageView
@JvmOverloads constructor(context: Context, attrs: AttributeSet, defaultStyle: Int = 0)
  : TouchImageView(context, attrs, defaultStyle) {
  private val overlayPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.argb(0x96, 0, 0, 0)
    style = Paint.Style.FILL
  }
  private val clearPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

  private val mappedBounds = RectF()

  // Fits a widthRatio:heightRatio rectangle into the view and centres it. For a 1080x1920 view
  // with ratio 1:1 the view is tall, so the target is 1080x1080; finalHeight is 1080, which is not
  // above 1920, so the result is left 0, top 420, right 1080, bottom 1500.
  private fun computeCropRect(rect: RectF, viewWidth: Float, viewHeight: Float, widthRatio: Int, heightRatio: Int): RectF {
    val targetWidth: Float
    val targetHeight: Float
    if (viewWidth < viewHeight) {
      // For tall screens keep the view width.
      targetWidth = viewWidth
      targetHeight = viewWidth * heightRatio.toFloat() / widthRatio
    } else if (viewWidth > viewHeight) {
      // For wide screens keep the view height.
      targetWidth = viewHeight * widthRatio.toFloat() / heightRatio
      targetHeight = viewHeight
    } else {
      // For square screens make a square rectangle.
      targetWidth = viewWidth
      targetHeight = viewWidth
    }

    // Scale to the view width, or to the view height if that would not fit.
    var finalHeight = viewWidth * targetHeight / targetWidth
    val finalWidth: Float
    // The full-width rectangle is too tall here, so it is shrunk to the view height and its width
    // is scaled by the same factor.
    if (finalHeight > viewHeight) {
      finalWidth = targetWidth * viewHeight / targetHeight
      finalHeight = viewHeight
    } else {
      finalWidth = viewWidth
    }

    val halfWidth = finalWidth * 0.5f
    val halfHeight = finalHeight * 0.5f
    val viewCenterX = viewWidth * 0.5f
    val viewCenterY = viewHeight * 0.5f
    rect.left = viewCenterX - halfWidth
    rect.top = viewCenterY - halfHeight
    rect.right = viewCenterX + halfWidth
    rect.bottom = viewCenterY + halfHeight
    return rect
  }

  private fun createCropBitmap(): Bitmap {
    val cropRect = cropRect
    // RGB_565 has no alpha channel, so the bitmap is opaque. With no drawable the crop rectangle
    // is empty and has zero width.
    val scratch = Bitmap.createBitmap(cropRect.width().toInt(), cropRect.height().toInt(), Bitmap.Config.RGB_565)
    val bitmapSrc = drawable
    val scratchCanvas = Canvas(scratch)
    // Shifts the canvas so that the crop's top-left corner lands at the bitmap origin, and only
    // the cropped region falls inside the bitmap.
    scratchCanvas.translate(-cropRect.left, -cropRect.top)
    bitmapSrc.draw(scratchCanvas)
    return scratch
  }

  // Converts viewport from view pixels to drawable pixels. For example, a drawable 2000 wide shown
  // 1000 wide gives bitmapScale 0.5, so a viewport left of 100 with a mapped image left of -200
  // becomes (100 + 200) / 0.5 = 600.
  private val cropRect: RectF
    get() {
      if (drawable == null || drawable.intrinsicWidth == 0 || drawable.intrinsicHeight == 0) {
        // Reuses the shared mappedBounds and sets it to an all-zero rectangle.
        mappedBounds[0f, 0f, 0f] = 0f
        return mappedBounds
      }

      val imageMatrix = imageMatrix
      imageMatrix.mapRect(mappedBounds, RectF(drawable.bounds))
      val bitmapScale = mappedBounds.width() / drawable.bounds.width()
      val mappedLeft = mappedBounds.left
      val mappedTop = mappedBounds.top
      val viewport = viewport
      return RectF((viewport.left - mappedLeft) / bitmapScale, (viewport.top - mappedTop) / bitmapScale, (viewport.right - mappedLeft) / bitmapScale, (viewport.bottom - mappedTop) / bitmapScale)
    }

  fun saveCroppedImage(path: String): File {
    val bitmap = createCropBitmap()
    return File(path).also { dest ->
      FileOutputStream(dest).use { out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out) }
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // The offscreen layer lets CLEAR erase only the overlay, and restoring it composites the holed
    // overlay over the image already drawn.
    val saveCount = canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), null)
    canvas.drawPaint(overlayPaint)
    canvas.drawOval(viewport, clearPaint)
    canvas.restoreToCount(saveCount)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    viewport.set(computeCropRect(RectF(), w.toFloat(), h.toFloat(), 1, 1))
  }

  init {
    setLayerType(View.LAYER_TYPE_HARDWARE, null) // For PorterDuffXfermode.
    scaleType = ImageView.ScaleType.CENTER_CROP
  }
}
