/*
 * Holds one notification decoded from JSON by kotlinx.serialization; @SerialName maps snake_case
 * keys, and nested classes decode the article and interacting users.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * type, lastUpdate and article have no defaults, so decoding fails when they are absent; every
 * other field falls back to null.
 */
@Serializable
data class GlamourNotification(
    val type: String,
    val text: String? = null,
    val nickname: String? = null,
    @SerialName("profile_image_public_url")
    val profileImagePublicUrl: String? = null,
    @SerialName("last_update")
    val lastUpdate: String,
    @SerialName("last_reaction")
    val lastReaction: String? = null,
    val article: GlamourArticleFields,
    @SerialName("comment_id")
    val commentId: String? = null,
    @SerialName("user_reactions")
    val userReactions: List<GlamourNotificationInteractingUser>? = null,
    @SerialName("user_answers")
    val userAnswers: List<GlamourNotificationInteractingUser>? = null
)
