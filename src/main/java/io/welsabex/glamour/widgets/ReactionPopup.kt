package io.welsabex.glamour.widgets

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.appcompat.widget.ListPopupWindow
import de.lanvevio.android.R

/** A reaction to a comment; the server names it in lower case ("dislike"). */
enum class ReactionType(@StringRes val label: Int) {
    DISLIKE(R.string.comments_reaction_dislike)
}

/** A list popup at the anchor offering the reactions; picking one reports it and closes the popup. */
fun createReactionPopup(
    context: Context,
    anchor: View,
    yOffset: Int,
    xOffset: Int,
    onReactionSelected: (ReactionType) -> Unit,
    availableReactions: List<ReactionType>
) = ListPopupWindow(context).apply {
    anchorView = anchor
    verticalOffset = yOffset
    horizontalOffset = xOffset
    isModal = true
    setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, availableReactions.map { context.getString(it.label) }))
    setOnItemClickListener { _, _, position, _ ->
        dismiss()
        onReactionSelected(availableReactions[position])
    }
}
