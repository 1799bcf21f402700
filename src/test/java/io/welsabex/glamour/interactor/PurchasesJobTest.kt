/*
 * After signInSeedUser(), waits for GlamourEpaperInteractor's epapers and userEpapers streams to
 * turn non-empty and checks that their ids are exactly ep-801 and inv-901.
 */
package io.welsabex.glamour.interactor

import io.welsabex.glamour.JobTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** List purchases: the user's e-papers and invoices. */
class PurchasesJobTest : JobTest() {

    @Test
    fun boughtEpapersAndInvoicesAreListed() {
        signInSeedUser()
        val interactor = get<GlamourEpaperInteractor>()
        assertEquals(listOf("ep-801"), await(interactor.epapers) { it.isNotEmpty() }.map { it.id })
        assertEquals(listOf("inv-901"), await(interactor.userEpapers) { it.isNotEmpty() }.map { it.id })
    }
}
