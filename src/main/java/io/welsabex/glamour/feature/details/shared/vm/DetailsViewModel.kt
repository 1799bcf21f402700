/*
 * Declares the actions a details screen's view model handles: taps on each item type, clipboard
 * copy, URL validation, refresh and a loading indicator, plus the pager actions inherited from
 * PagerActionHandler.
 */
package io.welsabex.glamour.feature.details.shared.vm

import io.welsabex.glamour.feature.shared.vm.PagerActionHandler

interface DetailsViewModel : PagerActionHandler {
    fun showDetails(item: DetailViewModel.CardViewModel)

    fun refresh()

    fun isValid(url: String): Boolean

    fun copyToClipboard(code: String)

    fun showDialog(item: DetailViewModel.ProductTeaserViewModel)

    fun openDetails(item: DetailViewModel.CardViewModel)

    fun showMessage(item: DetailViewModel.BarcodeViewModel)

    fun showBanner(item: DetailViewModel.ArticleTeaserViewModel)

    fun showError(item: DetailViewModel.DealTeaserViewModel)

    /**
     * These two have default no-op bodies, so implementers override them only when needed.
     */
    fun showItem(item: DetailViewModel.CouponViewModel.CodeViewModel) = Unit
    fun close() = Unit
    fun showLoading()

    fun hideLoading()
}
