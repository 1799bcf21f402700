/*
 * Deep-link feed item, picked by the serial name deepLink when decoding a GlamourFeedBase subtype.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("deepLink")
data class GlamourFeedDeepLink(
    val fields: GlamourDeepLinkFields
) : GlamourFeedBase()
