/*
 * Rx mapper that turns an auth user into a profile-complete flag.
 */
package io.welsabex.glamour.feature.feed.dataprovider

import io.reactivex.functions.Function
import io.welsabex.glamour.repository.auth.AuthUser

object ProfileCompleteMapper: Function<AuthUser, Boolean> {
    /**
     * Name, nickname and mail must be non-null and non-empty, and birthday must be set; any
     * missing field gives false.
     */
    fun isProfileComplete(user: AuthUser): Boolean = user.userData.run {
        when {
            name.isNullOrEmpty() -> false
            nickname.isNullOrEmpty() -> false
            mail.isNullOrEmpty() -> false
            birthday == null -> false
            else -> true
        }
    }

    override fun apply(user: AuthUser): Boolean = isProfileComplete(user)
}
