/*
 * Sign-up response carrying a token and a UserData value, both required when decoding.
 */
package io.welsabex.glamour.datasource.net.glamour

import io.welsabex.glamour.repository.firebase.UserData
import kotlinx.serialization.Serializable

@Serializable
data class GlamourAuthApiSignUpResponse(
    val token: String,
    val user: UserData
)
