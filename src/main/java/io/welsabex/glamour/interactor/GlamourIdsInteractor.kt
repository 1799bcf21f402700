/*
 * Loads the list of feed category ids straight from the repository.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Single
import io.welsabex.glamour.repository.glamour.GlamourRepository

class GlamourIdsInteractor(
    private val glamourRepository: GlamourRepository
) {

    fun fetchIds(): Single<List<String>> {
        return glamourRepository.getFeedCategories()
    }

}
