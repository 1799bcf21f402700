/*
 * Reply request body with the comment text and two ids, which are serialized under the snake_case
 * keys answer_id and root_answer_id.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReplyCommentRequest(
    @SerialName("answer_id")
    val answerId: Long,
    @SerialName("root_answer_id")
    val rootAnswerId: Long,
    val text: String
)
