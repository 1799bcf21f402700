package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "purchasable" is the discriminator value selecting this subclass.
 */
@Serializable
@SerialName("purchasable")
data class GlamourPurchasableCard(
    val fields: GlamourPurchasableCardFields
) : GlamourCardBase()
