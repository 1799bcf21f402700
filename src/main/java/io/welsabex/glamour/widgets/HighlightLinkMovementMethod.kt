package io.welsabex.glamour.widgets

import android.content.ActivityNotFoundException
import android.graphics.RectF
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import de.lanvevio.android.R
import io.welsabex.glamour.feature.shared.tagOf

/**
 * A [LinkMovementMethod] implementation which does more than open a link.
 * This class dispatches long press events to a listener and also displays a background color on linked text when clicked
 * or long pressed.
 */
class HighlightLinkMovementMethod : LinkMovementMethod() {


    private var clickListener: OnLinkClickListener? = null
    private var longClickListener: OnLinkLongClickListener? = null


    companion object {

        private var instance: HighlightLinkMovementMethod? = null

        /**
         * Applies a new instance of [HighlightLinkMovementMethod] with link handlers to the specified view hierarchy.
         *
         * @param linkifyMask - 0 to disable linkification,
         * any [Linkify] masks to enable, -2 to skip calling
         * [Linkify.addLinks] altogether.
         * @param viewGroup - The root of the view hierarchy to iterate over
         */
        fun createForGroup(
            linkifyMask: Int,
            viewGroup: ViewGroup
        ): HighlightLinkMovementMethod =
            HighlightLinkMovementMethod().also { addLinksToGroup(linkifyMask, it, viewGroup) }

        /**
         * Applies a new instance of [HighlightLinkMovementMethod] with link handlers to the specified [TextView]s.
         *
         * @param linkifyMask - 0 to disable linkification,
         * any [Linkify] masks to enable, -2 to skip calling
         * [Linkify.addLinks] altogether.
         */
        fun createForTextViews(
            linkifyMask: Int,
            vararg textViews: TextView
        ): HighlightLinkMovementMethod =
            HighlightLinkMovementMethod().also { movementMethod ->
                textViews.forEach { applyToView(movementMethod, linkifyMask, it) }
            }

        /**
         * Like [createForGroup] but with no linkification
         */
        fun createForGroupNoLinkify(viewGroup: ViewGroup) = createForGroup(-2, viewGroup)

        /**
         * Like [createForTextViews] but with no linkification
         */
        fun createForTextViewsNoLinkify(vararg textViews: TextView): HighlightLinkMovementMethod =
            createForTextViews(-2, *textViews)

        /**
         * Walks the hierarchy depth-first and applies the method only to TextViews; other leaf
         * views are skipped.
         */
        private fun addLinksToGroup(
            linkifyMask: Int,
            movementMethod: HighlightLinkMovementMethod,
            viewGroup: ViewGroup
        ) {
            for (i in 0 until viewGroup.childCount) {
                when (val view = viewGroup.getChildAt(i)) {
                    is ViewGroup -> addLinksToGroup(linkifyMask, movementMethod, view)
                    is TextView -> applyToView(movementMethod, linkifyMask, view)
                }
            }
        }

        private fun applyToView(
            movementMethod: HighlightLinkMovementMethod,
            linkifyMask: Int,
            view: TextView
        ) = with(view) {
            setMovementMethod(movementMethod)
            // -2 is the sentinel used by the create…NoLinkify helpers; any other value, including
            // 0, is passed to Linkify.
            if (linkifyMask != -2) Linkify.addLinks(view, linkifyMask)
        }
    }

    /**
     * Gesture state lives in this object's fields, so one instance tracks one touch gesture at a
     * time across every view it is attached to. Returns true only when the gesture began on a
     * link.
     */
    override fun onTouchEvent(textView: TextView, text: Spannable, event: MotionEvent): Boolean {
        val span = findClickableSpan(textView, text, event)

        val action = event.action

        if (action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN records the pressed span; later events compare against it, so a
            // gesture that starts off a link never clicks one.
            pressedSpan = span
        }

        val hasPressed = pressedSpan != null

        when (action) {
            MotionEvent.ACTION_DOWN -> if (span != null) {
                // Drops the view's own deferred click events so they do not fire alongside the
                // link handling.
                textView.cancelPendingInputEvents()
                highlightSpan(textView, span, text)
                // A long press is scheduled only if a long-click listener is set; without one,
                // holding and releasing counts as a normal click on ACTION_UP.
                if (hasPressed && longClickListener != null) {
                    scheduleLongPress(textView, object : LongPressRunnable.LongPressCallback {
                        override fun onLongPress() {
                            // Marks the gesture as consumed so ACTION_UP does not also click and
                            // ACTION_MOVE does not restore the highlight.
                            longPressTriggered = true
                            textView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            clearHighlight(textView)
                            dispatchClick(textView, span)
                        }
                    })
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Sliding off the pressed span cancels the pending long press, even if the finger
                // returns to it.
                if (span !== pressedSpan) cancelLongPress(textView)
                if (!longPressTriggered) {
                    // highlightSpan returns early while any highlight is shown, so moving from one
                    // link straight to another keeps the first one highlighted.
                    if (span != null) highlightSpan(
                        textView,
                        span,
                        text
                    ) else clearHighlight(textView)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                reset(textView)
                return false
            }
            MotionEvent.ACTION_UP -> {
                // Clicks only when the finger lifts on the same span it went down on and no long
                // press has fired.
                if (!longPressTriggered && hasPressed && span === pressedSpan && span != null) {
                    handleClick(textView, span)
                }
                reset(textView)
            }
            else -> return false
        }
        return hasPressed
    }

    private var pressedSpan: ClickableSpan? = null

    private var longPressTask: LongPressRunnable? = null
    private val highlightRect = RectF()
    private var highlighted = false
    private var longPressTriggered = false


    /**
     * Posted with a delay and removed by cancelLongPress if the gesture ends or leaves the span
     * first.
     */
    private class LongPressRunnable : Runnable {

        interface LongPressCallback {
            fun onLongPress()
        }

        private var spanInfo: LongPressCallback? = null

        fun setSpanInfo(spanInfo: LongPressCallback) {
            this.spanInfo = spanInfo
        }

        override fun run() {
            spanInfo?.onLongPress()
        }
    }

    /**
     * Clears all per-gesture state so the next ACTION_DOWN starts fresh.
     */
    private fun reset(widget: TextView) {
        longPressTriggered = false
        pressedSpan = null
        clearHighlight(widget)
        cancelLongPress(widget)
    }

    private class LinkSpanInfo(val span: ClickableSpan, val url: String)

    private fun handleClick(view: TextView, span: ClickableSpan) {
        val spanInfo = createSpanInfo(view, span)
        view.cancelPendingInputEvents()

        /**
         * A listener returning true suppresses the span's own onClick. A missing target activity
         * is logged, not rethrown.
         */
        if (clickListener == null || !clickListener!!.onLinkClick(view, spanInfo.url)) {
            try {
                spanInfo.span.onClick(view)
            } catch (e: ActivityNotFoundException) {
                Log.e(tagOf(this), e.message ?: "")
            }
        }
    }

    private fun dispatchClick(view: TextView, span: ClickableSpan) {
        val spanInfo = createSpanInfo(view, span)

        // Same fallback as handleClick, but consults the long-click listener.
        if (longClickListener == null || !longClickListener!!.onLinkLongClick(view, spanInfo.url)) {
            try {
                spanInfo.span.onClick(view)
            } catch (e: ActivityNotFoundException) {
                Log.e(tagOf(this), e.message ?: "")
            }
        }
    }

    /**
     * Requires view.text to be Spanned. URLSpans report their URL; other clickable spans report
     * the text they cover.
     */
    private fun createSpanInfo(view: TextView, span: ClickableSpan): LinkSpanInfo {
        val text = view.text as Spanned
        val url: String = if (span is URLSpan) span.url else text.subSequence(
            text.getSpanStart(span),
            text.getSpanEnd(span)
        ).toString()
        val spanInfo = LinkSpanInfo(
            span,
            url
        )
        return spanInfo
    }

    private fun cancelLongPress(widget: TextView) {
        if (longPressTask != null) {
            widget.removeCallbacks(longPressTask)
        }
        longPressTask = null
    }

    private fun clearHighlight(widget: TextView) {
        // No-op unless highlightSpan ran, so repeated calls from ACTION_MOVE and reset are
        // harmless.
        if (!highlighted) {
            return
        }
        highlighted = false

        // Remove the background color span that highlights the link:
        val text = widget.text as? Spannable
        if (text != null) {
            // Removes the exact span instance stored in the view tag by highlightSpan.
            text.removeSpan(widget.getTag(R.id.bettermovementmethod_highlight_background_span) as BackgroundColorSpan)
            Selection.removeSelection(text)
        }
    }


    private fun findClickableSpan(
        textView: TextView,
        spannable: Spannable,
        event: MotionEvent
    ): ClickableSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()

        // Converts view coordinates to layout coordinates, e.g. touch x 100 with padding 16 and
        // scrollX 0 gives 84.
        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop

        x += textView.scrollX
        y += textView.scrollY

        val layout = textView.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        // getOffsetForHorizontal snaps to the nearest character even past the line's end, so the
        // touch must fall inside the line's text bounds. A tap in the blank space after a short
        // line then misses a link ending that line.
        highlightRect.left = layout.getLineLeft(line)
        highlightRect.top = layout.getLineTop(line).toFloat()
        highlightRect.right = highlightRect.left + layout.getLineWidth(line)
        highlightRect.bottom = layout.getLineBottom(line).toFloat()

        if (highlightRect.contains(x.toFloat(), y.toFloat())) {
            spannable.getSpans(off, off, ClickableSpan::class.java).forEach {
                if (it is ClickableSpan)
                    return it
            }
        }
        return null
    }


    private fun highlightSpan(widget: TextView, span: ClickableSpan, text: Spannable) {
        if (highlighted) return
        highlighted = true
        val startPos = text.getSpanStart(span)
        val endPos = text.getSpanEnd(span)

        // Set the span that shows the highlight (currently a background color span):
        val backgroundSpan: Any = BackgroundColorSpan(widget.getHighlightColor())
        // The highlight covers exactly the link's range. The instance is kept in a tag because
        // clearHighlight runs later, when only the view is available.
        text.setSpan(backgroundSpan, startPos, endPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        widget.setTag(R.id.bettermovementmethod_highlight_background_span, backgroundSpan)

        // Selects the link text as well.
        Selection.setSelection(text, startPos, endPos)
    }

    private fun scheduleLongPress(
        textView: TextView,
        callback: LongPressRunnable.LongPressCallback
    ) {
        val longPressRunnable = LongPressRunnable()
        longPressRunnable.setSpanInfo(callback)
        // Fires after the system long-press timeout unless cancelled; the task is stored so
        // cancelLongPress can remove it.
        textView.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout().toLong())
        longPressTask = longPressRunnable
    }

    interface OnLinkClickListener {

        /**
         * Called when a link is clicked
         *
         * @param textView The [TextView] that was clicked
         * @param url      The link URL
         * @return true if the click was handled (don't try to open the URL normally), false otherwise
         */
        fun onLinkClick(textView: TextView, url: String): Boolean
    }

    /**
     * Sets a click listener for non-long Linkify clicks.
     *
     * @param clickListener The click listener to set
     * @return This method returns the HighlightLinkMovementMethod instance, to allow for easy chaining.
     */
    fun setClickListener(clickListener: OnLinkClickListener): HighlightLinkMovementMethod {
        if (this === instance) throw UnsupportedOperationException(
            "Setting a click listener on the instance returned by getInstance() is not supported "
                    + "to avoid memory leaks. Please use newInstance() or any of the linkify() methods instead."
        )
        this.clickListener = clickListener
        return this
    }

    /**
     * Sets a click listener as a lambda.
     *
     * @param clickListener The click listener to set
     * @return This method returns the HighlightLinkMovementMethod instance, to allow for easy chaining.
     */
    fun setClickListenerLambda(clickListener: (TextView, String) -> Boolean): HighlightLinkMovementMethod {
        return setClickListener(object : OnLinkClickListener{
            override fun onLinkClick(textView: TextView, url: String): Boolean {
                return clickListener.invoke(textView, url)
            }

        })
    }

    interface OnLinkLongClickListener {

        /**
         * Called when a link is long pressed
         *
         * @param textView The [TextView] that was long pressed
         * @param url      The link URL
         * @return true if the long press was handled (don't try to open the URL normally), false otherwise
         */
        fun onLinkLongClick(textView: TextView, url: String): Boolean
    }



}
