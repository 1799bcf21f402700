/*
 * Registers through UserUpdateInteractor.createUser and reads AccountInteractor.userObservable to
 * see who is signed in. A new address must end up signed in as the returned user, and SEED_MAIL
 * must fail and leave an anonymous user.
 */
package io.welsabex.glamour.interactor

import io.welsabex.glamour.JobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Register an account. */
class RegistrationJobTest : JobTest() {

    @Test
    fun registrationCreatesAndSignsInTheUser() {
        val user = await(get<UserUpdateInteractor>().createUser("lena.berger@example.de", "Lena Berger", true, null, null, null))
        assertEquals("lena.berger@example.de", user.mail)
        assertEquals(user.id, await(get<AccountInteractor>().userObservable.filter { !it.userAuth.isAnonymous }.firstOrError()).userAuth.id)
    }

    @Test
    fun takenAddressFailsAndLeavesTheUserAnonymous() {
        val before = await(get<AccountInteractor>().userObservable.firstOrError()).userAuth.id
        awaitError(get<UserUpdateInteractor>().createUser(SEED_MAIL, "Anna Schmidt", true, null, null, null))
        // Waits for a user whose id differs from the one read before the failed call.
        val after = await(get<AccountInteractor>().userObservable.filter { it.userAuth.id != before }.firstOrError())
        assertTrue(after.userAuth.isAnonymous)
    }
}
