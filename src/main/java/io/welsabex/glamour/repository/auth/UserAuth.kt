/*
 * Holds a user's authentication identity: its id, whether it is anonymous, the sign-in provider
 * and email verification.
 */
package io.welsabex.glamour.repository.auth

data class UserAuth(
    val id: String,
    val isAnonymous: Boolean,
    val provider: AuthProvider,
    val isEmailVerified: Boolean
) {
    companion object {
        /**
         * Anonymous, unverified entry with an empty id and provider None.
         */
        val NONE = UserAuth("", true, AuthProvider.None, false)
    }

    override fun toString(): String =
        "UserAuth(id=$id, isAnonymous=$isAnonymous, provider=$provider, mailVerified=$isEmailVerified)"
}
