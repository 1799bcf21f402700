/*
 * Signs in, then calls SignOutDataProviderImpl.signOut() and checks that the first Success from
 * observeSignOutError carries an anonymous user.
 */
package io.welsabex.glamour.interactor

import io.welsabex.glamour.JobTest
import io.welsabex.glamour.feature.auth.signout.dataprovider.SignOutDataProviderImpl
import io.welsabex.glamour.feature.shared.Result
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sign out: the signed-in user becomes anonymous. */
class SignOutJobTest : JobTest() {

    @Test
    fun signOutLeavesAnAnonymousUser() {
        signInSeedUser()
        val provider = get<SignOutDataProviderImpl>()
        val states = provider.observeSignOutError().filter { it is Result.Success }.firstOrError()
        // Subscribing before signOut() means a Success emitted during that call is still recorded.
        val result = states.test()
        provider.signOut()
        waitUntil { result.isTerminated }
        assertTrue(result.values()[0].data!!.userAuth.isAnonymous)
    }
}
