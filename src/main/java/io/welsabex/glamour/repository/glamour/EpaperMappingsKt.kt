/*
 * Converts network epaper and invoice records into `Epaper` values, and then into `PurchasesItem`
 * rows. The JvmName annotation fixes the Java-facing class name of these top-level functions.
 */
@file:JvmName("EpaperMappingsKt")

package io.welsabex.glamour.repository.glamour

import de.lanvevio.android.R
import io.welsabex.glamour.datasource.net.glamour.GlamourEpaper
import io.welsabex.glamour.datasource.net.glamour.GlamourInvoice
import io.welsabex.glamour.feature.account.purchases.vm.PurchasesItem
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider

/**
 * The filter drops records whose purchase id is null or empty, so the `!!` in the map cannot
 * throw.
 */
fun List<GlamourEpaper>.toEpapers(): List<Epaper> = filter { !it.inAppPurchaseId.isNullOrEmpty() }
    .map { Epaper(it.id, it.pdf, it.inAppPurchaseId!!, it.title) }

/**
 * Every invoice is kept. A null title falls back to the localized `invoice_title` string.
 */
fun List<GlamourInvoice>.toEpapers(resourcesProvider: ResourcesProvider) = map {
    Epaper(
        it.id,
        it.pdf,
        it.inAppPurchaseId,
        it.title ?: resourcesProvider.getString(R.string.invoice_title)
    )
}

fun List<Epaper>.toPurchasesItem(isInvoice: Boolean) = map {
    PurchasesItem(
        it.id,
        it.title.removeSuffix("& Shopping Card"),
        it.pdf,
        it.inAppPurchaseId,
        isInvoice
    )
}
