/*
 * Holds one pager block: its id, headline and the items it shows.
 */
package io.welsabex.glamour.feature.deals.deals_tab.deals

import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel

data class DealsPagerViewModel (
    val id: String,
    val headline: String,
    val items: List<PagerItemViewModel>)
