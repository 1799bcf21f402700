/*
 * Pairs a user's authentication record with stored profile data and purchased item ids, and
 * derives whether the user counts as verified.
 */
package io.welsabex.glamour.repository.auth

import io.welsabex.glamour.repository.firebase.UserData

data class AuthUser(val userAuth: UserAuth, val userData: UserData, val purchasedIapIds: List<String> = emptyList()) {
    /**
     * Facebook sign-ins count as verified even when emailValidated is false or null.
     */
    val verified = userAuth.provider == AuthProvider.Facebook ||
            userData.emailValidated == true

    override fun toString(): String = "User(userAuth=$userAuth, userData=$userData, purchasedIapIds=$purchasedIapIds)"

}

typealias User = AuthUser
