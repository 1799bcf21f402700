/*
 * Loads the deal list and one deal through their interactors from the replacement backend without
 * signing in; the list must keep the backend's order.
 */
package io.welsabex.glamour.interactor

import io.welsabex.glamour.JobTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Browse deals, open a deal. */
class DealsJobsTest : JobTest() {

    @Test
    fun dealListShowsTheCurrentDealsInOrder() {
        val deals = await(get<DealsInteractor2>().deals).data!!
        assertEquals(listOf("deal-301", "deal-302", "deal-303"), deals.map { it.id })
    }

    @Test
    fun dealDetailsLoadTheDeal() {
        val details = await(get<DealInteractor>().getDeal("deal-302")).data!!
        assertEquals("Gratis Schal bei Nordfaden", details.deal.title)
    }
}
