/*
 * Turns network feed categories into a plain list of strings via toCategories, wrapped as an
 * RxJava Function.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourFeedCategory

internal object FeedCategoryNamesMapper : io.reactivex.functions.Function<List<GlamourFeedCategory>, List<String>> {
    override fun apply(it: List<GlamourFeedCategory>): List<String> = it.toCategories()
}
