/*
 * Barcode card subtype of GlamourCardBase that holds its data in one fields object; "barcode" is
 * its discriminator value under polymorphic decoding.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("barcode")
data class GlamourBarcodeCard(
    val fields: GlamourBarcodeCardFields
) : GlamourCardBase()
