package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * An instance of this class represents a Barcode.
 */
@Serializable
data class GlamourBarcodeFields(
    val id: String,
    val title: String,
    val code: String,
    val subtitle: String,
    val icons: List<GlamourImageAsset>? = null
)
