/*
 * Serializable request body that carries only the text of a new comment.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class NewCommentRequest(
    val text: String
)
