package io.welsabex.glamour.interactor

import io.welsabex.glamour.JobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Open a product: the product and whether a shop of its brand sells it. */
class ProductJobTest : JobTest() {

    @Test
    fun productDetailsLoadWithItsBrandsShops() {
        val details = await(get<ProductInteractor>().observeProduct("prod-203")).data!!
        assertEquals("Leinenbluse Mira", details.product.title)
        assertTrue(details.isValidAtPos)
    }
}
