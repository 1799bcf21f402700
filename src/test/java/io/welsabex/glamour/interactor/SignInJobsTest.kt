/*
 * Runs the magic-link flow against the server's mail list. requestMagicSignIn must send a single
 * login mail to SEED_MAIL, and signInSeedUser must give the non-anonymous seed-user-1. Fetching
 * auth with a fresh link token while already signed in must fail with SignInException.
 */
package io.welsabex.glamour.interactor

import io.welsabex.glamour.JobTest
import io.welsabex.glamour.repository.auth.SignInException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Request a magic sign-in mail, sign in from the emailed link. */
class SignInJobsTest : JobTest() {

    @Test
    fun magicMailIsSentToTheAddress() {
        await(get<MagicSignInInteractor>().requestMagicSignIn(SEED_MAIL).toSingleDefault(Unit))
        val mail = server.mails().single().asJsonObject
        assertEquals(SEED_MAIL, mail["to"].asString)
        assertEquals("login", mail["kind"].asString)
    }

    @Test
    fun linkTokenSignsInTheMailsUser() {
        val auth = signInSeedUser()
        assertEquals("seed-user-1", auth.id)
        assertFalse(auth.isAnonymous)
    }

    @Test
    fun secondLinkWhileSignedInIsRefused() {
        signInSeedUser()
        await(get<MagicSignInInteractor>().requestMagicSignIn(SEED_MAIL).toSingleDefault(Unit))
        // last() takes the newest mail, which is the one the request above produced.
        val token = server.mails().last().asJsonObject["token"].asString
        assertTrue(awaitError(get<UserAuthInteractor>().fetchUserAuth(token)) is SignInException)
    }
}
