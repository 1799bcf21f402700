/*
 * Feed entry chosen when the polymorphic type discriminator reads "advertisement"; it holds only a
 * GlamourId.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("advertisement")
data class GlamourFeedAdvertisement(
    val fields: GlamourId
) : GlamourFeedBase()
