/*
 * Serializable deal that wraps its fields in one nested object.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("deal")
data class GlamourDeal(
    val fields: GlamourDealFields
)
