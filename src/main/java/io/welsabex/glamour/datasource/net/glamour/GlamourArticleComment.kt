/*
 * Serializable article comment whose answers are nested comments of the same type. The JSON keys
 * answers_count and reaction_count map to camel-case properties, and only text, article_id, id and
 * reaction_count must be present.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GlamourArticleComment(
        @SerialName("answers_count")
        val answersCount: Long? = null,
        val text: String,
        val author_name: String? = null,
        val author_profile_image: String? = null,
        val answers: List<GlamourArticleComment>? = null,
        val author_id: String? = null,
        val article_id: String,
        val id: String,
        @SerialName("reaction_count")
        val reactionCount: Long)
