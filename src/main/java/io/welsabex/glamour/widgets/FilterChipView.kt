/*
 * Draws a pill-shaped checkable chip whose whole look follows one progress value from 0 to 1. At 0
 * it is an outlined pill with centred text; as progress rises, a filled circle grows from the left
 * edge, the text slides left and blends towards the selected color, and a thumb icon scales in at
 * the right. setChecked animates progress once the view is laid out and sets it directly before
 * that, and isChecked reads progress back. onMeasure builds the text layout and sizes the outline
 * and background drawable, and onDraw relies on those, so drawing needs a prior measure pass.
 */
package io.welsabex.glamour.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Checkable
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDimensionOrThrow
import androidx.core.content.res.getDimensionPixelSizeOrThrow
import androidx.core.content.res.getDrawableOrThrow
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.withScale
import androidx.core.graphics.withTranslation
import androidx.core.view.ViewCompat
import de.lanvevio.android.R
import io.welsabex.glamour.StyleableIds

class FilterChipView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Checkable {
    private val interpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in)
    var text: CharSequence? = null
        set(value) {
            field = value
            requestLayout()
        }
    private val strokePaint: Paint
    private val textPaint: TextPaint
    private val textColor: Int
    var selectedTextColor: Int? = null
    private val fillPaint: Paint
    private val thumbDrawable: Drawable
    private val backgroundDrawable: Drawable
    private val padding: Int
    private var layout: StaticLayout? = null
    private var animator: ValueAnimator? = null
    /**
     * The only store of checked state and animation position: 0 means unchecked, 1 means checked,
     * and values in between occur only while animating.
     */
    private var progress: Float = 0f
    /**
     * A new value updates the fill paint at once and triggers a redraw only when it differs from
     * the current one.
     */
    var color: Int = 0xffff00ff.toInt()
        set(value) {
            if (field != value) {
                field = value
                fillPaint.color = value
                postInvalidateOnAnimation()
            }
        }

    init {
        // The default style supplies missing values, and the OrThrow getters below fail
        // construction if the resolved style still lacks those attributes.
        val array = context.obtainStyledAttributes(attrs, StyleableIds.FilterChipView, 0, R.style.Widget_App_FilterChip)
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = array.getColorOrThrow(6)
            strokeWidth = array.getDimensionOrThrow(9)
            style = Paint.Style.STROKE
        }
        textColor = array.getColorOrThrow(1)
        selectedTextColor = array.getColor(10, 0)
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = array.getDimensionOrThrow(0)
        }
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = array.getColor(5, -0x1000000)
        }
        thumbDrawable = array.getDrawableOrThrow(7).apply {
            // The bounds are centred on the origin, so onDraw can translate to the icon centre and
            // scale about it.
            setBounds(-intrinsicWidth / 2, -intrinsicHeight / 2,
                    intrinsicWidth / 2, intrinsicHeight / 2)
        }
        // The callback lets the background drawable, such as a ripple, request redraws, and
        // verifyDrawable below must accept it for those requests to take effect.
        backgroundDrawable = array.getDrawableOrThrow(8).apply { callback = this@FilterChipView }
        padding = array.getDimensionPixelSizeOrThrow(2)
        // This runs before the first layout, so setChecked jumps progress straight to 0 or 1
        // instead of animating.
        isChecked = array.getBoolean(3, false)
        array.recycle()
        // Clips drawing to the rounded outline set in onMeasure, which keeps the growing fill
        // circle inside the pill.
        clipToOutline = true
    }

    private fun lerp(min: Float, max: Float, t: Float) = min + t * (max - min)

    @SuppressLint("NewApi")
    private fun buildLayout(width: Int) {
        // A null text leaves layout null, so the chip measures as padding and chrome only and
        // draws no label.
        layout = text?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder.obtain(it, 0, it.length, textPaint, width).build()
            } else {
                @Suppress("DEPRECATION")
                StaticLayout(it, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
            }
        }
    }

    /**
     * StaticLayout's width is the wrap width, not the text width, so the widest line is what the
     * chip actually needs.
     */
    private fun maxLineWidth(layout: StaticLayout): Int {
        var maxWidth = 0f
        for (i in 0 until layout.lineCount) {
            maxWidth = maxWidth.coerceAtLeast(layout.getLineWidth(i))
        }
        return maxWidth.toInt()
    }

    /**
     * Without this check, invalidations from the background drawable would be ignored.
     */
    override fun verifyDrawable(who: Drawable) = super.verifyDrawable(who) || who == backgroundDrawable

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Reserves both stroke edges, the thumb and four paddings: with stroke 2, thumb 24 and
        // padding 8 that is 4 + 24 + 32 = 60, so an AT_MOST spec of 200 leaves 140 for text
        // wrapping.
        val fixedInnerWidth = (strokePaint.strokeWidth * 2).toInt() + thumbDrawable.intrinsicWidth + padding * 4
        val width = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec) - fixedInnerWidth
            else -> Int.MAX_VALUE
        }
        buildLayout(width)
        // The chip shrinks to its widest line: a 100 px line in that example gives 160 even though
        // 200 was offered.
        val measuredWidth = fixedInnerWidth + (layout?.let { maxLineWidth(it) } ?: 0)
        val measuredHeight = padding * 2 + (layout?.height ?: 0)
        setMeasuredDimension(measuredWidth, measuredHeight)
        // Rebuilt on each measure so the corner radius always equals half the current height,
        // matching the stroke corners in onDraw.
        outlineProvider = RoundRectOutlineProvider(measuredWidth, measuredHeight)
        backgroundDrawable.setBounds(0, 0, measuredWidth, measuredHeight)
    }

    private fun setProgress(new: Float) {
        if (progress != new) {
            progress = new
            postInvalidateOnAnimation()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val strokeWidth = strokePaint.strokeWidth
        val halfThumbWidth = thumbDrawable.intrinsicWidth / 2f
        // background stroke
        val capRadius = strokeWidth / 2f
        // Insetting by half the stroke keeps the whole stroke inside the view, and this radius
        // makes the ends fully round.
        val cornerRadius = (height - strokeWidth) / 2f
        // When fully checked, the fill covers the view, so the stroke is skipped.
        if (progress < 1f) {
            canvas.drawRoundRect(capRadius, capRadius, width - capRadius, height - capRadius, cornerRadius, cornerRadius, strokePaint)
        }
        // color fill
        canvas.drawCircle(strokeWidth, height / 2f, lerp(0f, width.toFloat(), progress), fillPaint)
        // text label
        layout?.let { layout ->
            val textLeft = lerp((width - maxLineWidth(layout)) / 2f, strokeWidth + padding * 2, progress)
            // Copied into a local so the null check below tests a stable value.
            val selectedTextColor = selectedTextColor
            // A null or zero selected color keeps the plain text color; otherwise, at progress 0.5
            // the color is halfway between textColor and selectedTextColor.
            textPaint.color = if (selectedTextColor != null && selectedTextColor != 0 && progress > 0) ColorUtils.blendARGB(textColor, selectedTextColor, progress) else textColor
            val textTop = (height - layout.height) / 2f
            canvas.withTranslation(textLeft, textTop) { layout.draw(canvas) }
        }
        // icon
        if (progress > 0) {
            // The icon centre sits one stroke width, one padding and half the icon width in from
            // the right edge.
            val xPos = width - strokeWidth - padding - halfThumbWidth
            val yPos = height / 2f
            canvas.withTranslation(xPos, yPos) {
                // Because the bounds are centred, scaling by progress grows the icon outward from
                // its centre.
                canvas.withScale(progress, progress) {
                    thumbDrawable.draw(this)
                }
            }
        }
        // Drawn last so that press feedback appears over the fill, label and icon.
        backgroundDrawable.draw(canvas)
    }

    /**
     * Starts from the current progress, so reversing mid-animation continues from where the chip
     * is; nothing happens if progress already equals the target.
     */
    fun animateChecked(checked: Boolean) {
        val new = if (checked) 1f else 0f
        if (new != progress) {
            // Stops the previous animator's updates from competing with the new one.
            animator?.cancel()
            animator = ValueAnimator.ofFloat(progress, new).apply {
                addUpdateListener { anim ->
                    setProgress(anim.animatedValue as Float)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Pins progress to exactly the target value once the animation ends.
                        setProgress(new)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                interpolator = this@FilterChipView.interpolator
                // Checking takes 350 ms and unchecking takes 200 ms.
                duration = if (checked) 350 else 200
                start()
            }
        }
    }

    // region Checkable implementation
    override fun setChecked(checked: Boolean) {
        // Before the first layout there is nothing on screen to animate, so the state is applied
        // instantly.
        if (ViewCompat.isLaidOut(this)) {
            animateChecked(checked)
        } else {
            setProgress(if (checked) 1f else 0f)
        }
    }

    override fun toggle() {
        // Switches between the two end values without animating; any nonzero progress, including
        // mid-animation, becomes 0.
        setProgress(if (progress == 0f) 1f else 0f)
    }

    /**
     * True only at exactly 1, so it still reports false while an animation towards checked is
     * running.
     */
    override fun isChecked() = progress.toDouble() == 1.0

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        backgroundDrawable.jumpToCurrentState()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Passes pressed and other states to the background drawable so it can show them.
        backgroundDrawable.state = drawableState
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        backgroundDrawable.setHotspot(x, y)
    }

    // endregion
}
