/*
 * A frame layout that lets its window draw under the status bar, paints an optional drawable over
 * the top inset strip and places its children below that strip. The insets listener stores the
 * latest insets and decides whether drawing is needed. onMeasure shrinks or grows by the stored
 * top inset, and onDraw sizes the drawable to it. Children default to bottom gravity, so the space
 * the inset takes sits above them.
 */
package io.welsabex.glamour.legacy.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import io.welsabex.glamour.StyleableIds

class InsetLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyle, defStyleRes) {
    private var insetDrawable: Drawable? = null
    private var lastInsets: WindowInsetsCompat? = null

    init {
        fitsSystemWindows = true

        // Index 0 of the attribute group is read as the strip drawable, which stays null when the
        // attribute is absent.
        val a = context.obtainStyledAttributes(attrs, StyleableIds.attrGroup075, defStyle, defStyleRes)
        if (a != null) {
            insetDrawable = a.getDrawable(0)
            a.recycle()
        }

        // Insets are recorded but returned unconsumed, so they are still dispatched to the
        // children.
        ViewCompat.setOnApplyWindowInsetsListener(this, object : androidx.core.view.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
                updateInsets(insets)
                return insets
            }
        })

        // The stable and fullscreen layout flags place the content under the status bar, which is
        // why the top inset is measured out by hand below.
        systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    private fun updateInsets(insets: WindowInsetsCompat) {
        // Work is skipped when the insets have not changed, so the will-not-draw flag is only
        // touched on a real change.
        val isSame = lastInsets == insets
        if (!isSame) {
            lastInsets = insets
            // Drawing is only needed when there is an inset area or a background
            setWillNotDraw(!(insets.systemWindowInsetTop > 0 || background != null))
        }
    }

    /**
     * Children added without params fill the layout and sit at the bottom.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun generateDefaultLayoutParams(): InsetLayoutParams {
        return InsetLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.BOTTOM)
    }

    override fun generateLayoutParams(attrs: AttributeSet): InsetLayoutParams {
        return InsetLayoutParams(context, attrs)
    }

    /**
     * Only these params pass this check; ViewGroup converts any other params through
     * generateLayoutParams(p) when a child is added.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is InsetLayoutParams
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return InsetLayoutParams(p)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An insets pass is requested only when none has arrived yet, so the strip and the measure
        // offset get a value.
        if (lastInsets == null) {
            ViewCompat.requestApplyInsets(this)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        lastInsets?.let {
            inset ->
            insetDrawable?.apply {
                // The drawable spans the full width and exactly the top inset height, for example
                // 1080 by 72 for a 72 px inset.
                setBounds(0, 0, width, inset.systemWindowInsetTop)
                draw(canvas)
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width: Int
        var height: Int
        val child: View

        // Despite its name this holds the top inset, and it is 0 until insets arrive.
        val bottomInset = lastInsets?.systemWindowInsetTop ?: 0
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec)

            // Each child gets the parent's width spec and the height minus the inset, as an exact
            // size: with a height of 1920 and an inset of 72, every child is measured at 1848.
            for (k in 0 until childCount) {
                val child = getChildAt(k)
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height - bottomInset, MeasureSpec.EXACTLY))
            }
        } else {
            if (childCount > 1) {
                throw IllegalStateException("Only one child if height == wrap_content")
            }

            // With a non-exact height, the single child is measured with the parent's own specs
            // and the inset is added on top, so a 600 px child gives 672.
            child = getChildAt(0) ?: return
            child.measure(widthMeasureSpec, heightMeasureSpec)
            height = child.measuredHeight + bottomInset
        }

        // Width is always the spec size, whatever the mode.
        width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, height)
    }

    class InsetLayoutParams : FrameLayout.LayoutParams {
        constructor(width: Int, height: Int, gravity: Int) : super(width, height, gravity)
        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            // A gravity of -1 means none was given in XML, so bottom is used to match the default
            // params.
            if (gravity == -1) {
                gravity = Gravity.BOTTOM
            }
        }
        constructor(layoutParams: ViewGroup.LayoutParams) : super(layoutParams)
    }
}
