/*
 * Stacks a text view above an expand control, limiting text to three lines unless expanded, and
 * hides the control when nothing is cut off. onFinishInflate takes the first child as the TextView
 * and the second as the control, so setText and setExpanded need inflation finished first.
 */
package io.welsabex.glamour.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class ExpandableTextViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) :
    LinearLayout(
        context,
        attrs,
        defStyleAttr
    ) {
    private var expanded = false
    private lateinit var textView: TextView
    private var expandButton: View? = null
    private var text: CharSequence = ""

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Throws if the first child is not a TextView.
        textView = getChildAt(0) as TextView
        expandButton = getChildAt(1)

        if (!isInEditMode) {
            setText(text)
        }
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        textView.maxLines = if (expanded) Int.MAX_VALUE else 3
        setText(text)
    }

    fun setText(text: CharSequence) {
        this.text = text
        textView.text = text
        textView.maxLines = if (expanded) Int.MAX_VALUE else 3
        // The new text has no valid layout yet, so the check waits for the next pass.
        textView.post {
            val layout = textView.layout
            // Five lines of text under a three-line cap end the last shown line before the text
            // ends, so it counts as truncated.
            val truncated = layout != null && layout.lineCount > 0 &&
                (layout.lineCount > 3 || layout.getLineEnd(layout.lineCount - 1) < textView.text.length)
            // Stays visible while expanded so the text can be collapsed again.
            expandButton?.visibility =
                if (!expanded && !truncated) View.GONE else View.VISIBLE
        }
    }
}
