/*
 * Maps network brand records to Brand values, turning a missing featured flag into false.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourLinkedBrand

fun GlamourLinkedBrand.toBrand(): Brand {
    return Brand(
        id,
        topFeatured ?: false,
        logo?.let {
            // A logo asset without a URL gives the brand a null logo instead of dropping the
            // brand.
            val url = it.url ?: return@let null
            ImageServiceLogoResource(
                url, it.width, it.height
            )
        },
        title,
        discountText,
        sponsoredCategories
    )
}

fun List<GlamourLinkedBrand>.toBrands(): List<Brand> {
    return this.map { it.toBrand() }

}
