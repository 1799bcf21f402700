/*
 * Describes one user in a notification's reactions or answers, decoded from JSON.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only profileImagePublicUrl may be absent; a missing nickname, id or created fails decoding.
 */
@Serializable
data class GlamourNotificationInteractingUser(
    val nickname: String,
    val id: Long,
    @SerialName("profile_image_public_url")
    val profileImagePublicUrl: String? = null,
    val created: String
)
