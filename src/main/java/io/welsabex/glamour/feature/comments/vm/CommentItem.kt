package io.welsabex.glamour.feature.comments.vm

import io.welsabex.glamour.widgets.ReactionType

/** One row of the comments list. */
sealed class CommentItem {

    /**
     * A comment or, with a rootId, a reply shown below its root comment. isOwn marks the signed-in
     * user's comments, the only ones that can be edited.
     */
    data class Comment(
        val id: String,
        val rootId: String?,
        val author: String,
        val text: String,
        val reactionCount: Long,
        val reaction: ReactionType?,
        val isOwn: Boolean
    ) : CommentItem() {
        fun commentId() = id
    }
}
