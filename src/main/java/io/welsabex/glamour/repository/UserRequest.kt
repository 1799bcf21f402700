/*
 * Describes a user request by type, user id, locale and parameter; the mutable token only feeds
 * the auth header.
 */
package io.welsabex.glamour.repository

class UserRequest(val type: String, val userId: String, val locale: String = "", val param: String = "") {
    var token: String = ""

    val authHeader: String
        get() = FirebaseTokenHelper.buildAuthHeader(token)

    /**
     * The token is left out of equality and hashing, so requests that differ only in token are
     * equal and share a hash.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is UserRequest
                && type == other.type
                && userId == other.userId
                && locale == other.locale
                && param == other.param)
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + param.hashCode()
        return result
    }

    override fun toString(): String {
        return "$$userId-$locale-$param"
    }


}
