/*
 * Loads one deal for the current locale and combines it with the active card state and the user to
 * decide access. A deal the user cannot access comes back with its codes hidden. The result is a
 * single LiveData Result built from the first combined emission.
 */
package io.welsabex.glamour.interactor

import androidx.lifecycle.LiveData
import de.lanvevio.android.R
import io.reactivex.rxkotlin.Observables
import io.welsabex.glamour.extensions.maskAllButLastTwo
import io.welsabex.glamour.feature.details.shared.vm.DetailsAccess
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.convertToLiveDataWithResource
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.repository.glamour.Deal
import io.welsabex.glamour.repository.glamour.GlamourRepository

class DealInteractor(
    private val getActiveCardInteractor: ActiveCardInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val userInteractor: AccountInteractor,
    private val repository: GlamourRepository,
    private val resourcesProvider: ResourcesProvider,
) {

    // Replaces the codes and masks the barcodes of a deal the user cannot access.
    private fun localizeDeal(deal: Deal): Deal =
        deal.copy(
            discountCodes = deal.discountCodes?.map {
                // Empty codes stay empty, so only real codes are swapped for the placeholder
                // string.
                if (it.code.isNotEmpty()) {
                    it.copy(
                        code = resourcesProvider.getString(R.string.empty_code),
                    )
                } else it
            },
            barcodes = deal.barcodes?.map {
                // Every barcode is masked, not only the non-empty ones.
                it.copy(
                    code = it.code.maskAllButLastTwo(),
                )
            }
        )

    fun getDeal(id: String): LiveData<Result<DealDetails>> {
        val lcid = settingsInteractor.locale.lcid
        val deals = repository.getDeal(id, lcid)
        // combineLatest emits only after every source has emitted. firstOrError then takes that
        // first triple and ends, so later card or user changes do not update the LiveData. If a
        // source completes without emitting, the result is an error.
        return Observables.combineLatest(
            deals.toObservable(),
            getActiveCardInteractor.observeActiveCard(),
            userInteractor.userObservable,
            { deal, premiumState, user ->
                val access = DetailsAccess.create(
                    deal.accessibility,
                    premiumState.entry,
                    premiumState.isPremium,
                    premiumState.billingState,
                    user
                )
                val localizedDeal =
                    if (access.enabled) {
                        deal
                    } else {
                        localizeDeal(deal)
                    }
                DealDetails(deal = localizedDeal, cardAccessibility = access)
            }
        ).firstOrError()
            .convertToLiveDataWithResource()
    }
}
