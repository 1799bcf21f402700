package io.welsabex.glamour.feature.comments.vm

/** What the edit field shows: text to put in, the query being written, and who may write. */
data class CommentState(
    val text: String,
    val query: String,
    val type: CommentStateType,
    val isSignedIn: Boolean,
    val isAllowed: Boolean
)

enum class CommentStateType { NEW_COMMENT, EDIT_COMMENT }

data class ReportState(val commentId: String, val isReported: Boolean)
