/*
 * Serializable deep link record with an image asset; an absent subtitle decodes to null.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourDeepLinkFields(
    val id: String,
    val url: String,
    val image: GlamourImageAsset,
    val subtitle: String? = null,
    val title: String,
    val isSponsored: Boolean
)
