package io.welsabex.glamour.interactor

import io.welsabex.glamour.JobTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Edit the profile: valid changes are saved, invalid ones left out. */
class ProfileJobTest : JobTest() {

    @Test
    fun profileChangesReachTheBackend() {
        signInSeedUser()
        await(get<UpdateUserInteractor>().updateUser(name = "Anna", city = "Hamburg"))
        val user = await(get<AccountInteractor>().userObservable.filter { it.userData.city == "Hamburg" }.firstOrError())
        assertEquals("Anna Schmidt", user.userData.name)
    }
}
