package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Comment reactions by id
 */
@Serializable
data class GlamourUserArticleReactions(
    @SerialName("article_id")
    val articleId: String,
    @SerialName("comments_reactions")
    val commentsReactions: List<GlamourCommentReaction>
)
