/*
 * Pairs a Deal with the DetailsAccess value that goes with it.
 */
package io.welsabex.glamour.interactor

import io.welsabex.glamour.feature.details.shared.vm.DetailsAccess
import io.welsabex.glamour.repository.glamour.Deal

data class DealDetails (
    val deal: Deal,
    val cardAccessibility: DetailsAccess
)
