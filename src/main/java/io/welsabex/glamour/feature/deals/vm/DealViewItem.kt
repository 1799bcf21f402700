/*
 * Models the rows a deals list can show, filter rows and deal rows, each tagged with an integer
 * type code and a string id.
 */
package io.welsabex.glamour.feature.deals.vm

import io.welsabex.glamour.feature.filter.dataprovider.FilterType
import io.welsabex.glamour.repository.glamour.ImageResource

/**
 * Row kinds differ by type code: deal rows use 0 and filter rows use 3.
 */
sealed class DealViewItem(val type: Int, open val id: String) {


    /**
     * Every filter row carries the fixed id "filter", and because isActive is a var, toggling it
     * changes the row's equality and hash.
     */
    data class FilterViewModel(
        val filter: FilterType,
        var isActive: Boolean
    ): DealViewItem(3, "filter") {
        companion object
    }

    data class DealViewModel(
        override val id: String,
        val title: String,
        val subtitle: String?,
        val isSponsored: Boolean,
        val isFavorite: Boolean,
        val discountText: String,
        val brandLogo: ImageResource?,
        val teaserImage: ImageResource?,
        val isAnonymous: Boolean,
        val categories: List<String>,
        val validToDate: Boolean

    ): DealViewItem(0, id) {
        companion object
    }
}
