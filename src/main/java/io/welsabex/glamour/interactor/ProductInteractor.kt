/*
 * Loads a product by id for the current settings locale, then queries shop locations for the
 * product's brand and emits ProductDetails flagged by whether any location came back, as a
 * LiveData of Result.
 */
package io.welsabex.glamour.interactor

import androidx.lifecycle.LiveData
import io.reactivex.Single
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.convertToLiveDataWithResource
import io.welsabex.glamour.repository.glamour.GlamourRepository

class ProductInteractor(
    private val getShopsInteractor: LocationSearchInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val repository: GlamourRepository
) {

    fun observeProduct(id: String): LiveData<Result<ProductDetails>> =
        repository.getProduct(id, settingsInteractor.locale.lcid)
            .flatMap { product ->
                val brandId = product.brand?.id
                // A product without a brand id skips the location lookup and is reported as having
                // no shops. A brand that returns an empty location list is reported the same way.
                brandId?.let { id ->
                    getShopsInteractor.fetchLocations(null, null, ids = listOf(id))
                        .map {
                            ProductDetails(product, it.isNotEmpty())
                        }
                }
                    ?: Single.just(
                        ProductDetails(
                            product,
                            false
                        )
                    )
            }
            .convertToLiveDataWithResource()
}
