/*
 * Pairs a user id with the identity token that billing code turns into authorization headers.
 */
package io.welsabex.glamour.repository.auth

data class UserToken(val userId: String, val idToken: String) {
    override fun toString(): String = "UserToken(userId=$userId, idToken=$idToken)"
}
