/*
 * Feeds an e-paper or invoice page screen from EpaperDataProvider, whose issueId and page it sets
 * from the purchase at construction; pagesStream, pageState and emptyState are views of the same
 * provider pages stream.
 */
package io.welsabex.glamour.feature.epaper.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import de.lanvevio.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.welsabex.glamour.feature.account.purchases.vm.PurchasesItem
import io.welsabex.glamour.feature.epaper.dataprovider.EpaperDataProvider
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.legacy.core.ResourceStatus
import io.welsabex.glamour.legacy.core.rx.toResourceStatus

class EpaperViewModel(
        private val dataProvider: EpaperDataProvider,
        val purchasesItem: PurchasesItem,
        private val resourcesProvider: ResourcesProvider
) : ViewModel(){

    var epaperUrl: String
        get() = dataProvider.issueId
        set(value) {
            dataProvider.issueId = value
        }

    var subscriptionId: String?
        get() = dataProvider.page
        set(s) {
            dataProvider.page = s
        }

    /**
     * Runs before the stream properties below, since Kotlin initializes top to bottom, so the
     * provider is configured before pages is read.
     */
    init {
        subscriptionId = purchasesItem.pdf
        epaperUrl = purchasesItem.iapId
    }

    /**
     * Drops results without pages, so the !! cannot throw.
     */
    val pagesStream = dataProvider.pages
            .filter { !it.data.isNullOrEmpty() }
            .map { it.data!! }
            .observeOn(AndroidSchedulers.mainThread())

    fun retry() = dataProvider.refresh()
    val pageState = dataProvider.pages.map {
        if (it is Result.Loading) ResourceStatus.Loading
        else it.toResourceStatus()
    }.toLiveData()
    /**
     * True only while loading with a non-null empty list; Loading with null data, or any finished
     * result, gives false.
     */
    val emptyState = dataProvider.pages.map { it is Result.Loading && it.data?.isEmpty() == true }.toLiveData()


    val loadingText = if(purchasesItem.isInvoice) {
        resourcesProvider.getString(R.string.invoice_page_loading)
    } else {
        resourcesProvider.getString(R.string.epaper_page_loading)
    }
}
