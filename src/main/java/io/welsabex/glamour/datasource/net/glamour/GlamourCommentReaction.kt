/*
 * Serializable reaction on a comment, where the JSON key comment_id maps to commentId.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GlamourCommentReaction(
    val reaction: String? = null,
    @SerialName("comment_id") val commentId: String,
)
