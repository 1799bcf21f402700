/*
 * Passes a Result only when its data is non-null; updateResults uses it to wait until a user has
 * been fetched.
 */
package io.welsabex.glamour.feature.account.editprofile.dataprovider

import io.reactivex.functions.Predicate
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.repository.auth.AuthUser

internal class UserPresentPredicate : Predicate<Result<AuthUser>> {
    override fun test(it: Result<AuthUser>) = it.data != null

    companion object {
        val instance = UserPresentPredicate()
    }
}
