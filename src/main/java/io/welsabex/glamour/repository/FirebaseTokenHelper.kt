/*
 * Prefixes a token with the Firebase scheme to build the value that UserRequest.authHeader
 * returns.
 */
package io.welsabex.glamour.repository

object FirebaseTokenHelper {
    fun buildAuthHeader(token: String): String {
        return "Firebase $token"
    }
}
