package io.welsabex.glamour.repository.auth

data class UserAuth(
    val id: String,
    val anonymous: Boolean,
    val provider: AuthProvider,
    val mailVerified: Boolean
) {
    companion object {
        val EMPTY = UserAuth("", true, AuthProvider.None, false)
    }

    override fun toString(): String =
        "UserAuth(id=$id, isAnonymous=$anonymous, provider=$provider, mailVerified=$mailVerified)"
}
