/*
 * Passes feed requests straight to the repository; getFeed is fetchGlamourItems with both filter
 * lists left null.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Single
import io.welsabex.glamour.repository.glamour.ContentItem
import io.welsabex.glamour.repository.glamour.GlamourRepository

class GlamourListInteractor(
    private val repository: GlamourRepository
) {
    fun getFeed() = fetchGlamourItems()

    fun fetchGlamourItems(
        epaperIds: List<String>? = null,
        categoryIds: List<String>? = null
    ): Single<List<ContentItem>> {
        // Null lists reach the repository unchanged; how it treats them decides the result.
        return repository.getFeed(epaperIds, categoryIds)
    }
}
