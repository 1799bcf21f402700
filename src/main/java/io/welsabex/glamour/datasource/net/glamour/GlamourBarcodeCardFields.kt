/*
 * Data that kotlinx.serialization decodes for a barcode card, with optional icons and deal.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * If icons or deal are left out they become null, but any other missing field makes decoding fail.
 */
@Serializable
data class GlamourBarcodeCardFields(
    val id: String,
    val title: String,
    val code: String,
    val subtitle: String,
    val isVisibleInCardsSection: Boolean,
    val icons: List<GlamourImageAsset>? = null,
    val deal: GlamourDealFields? = null,
)
