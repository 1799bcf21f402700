/*
 * Serializable article fields in which only id and title are required, and any missing optional
 * key takes its default.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourArticleFields(
    val id: String,
    val category: String? = null,
    val image: GlamourImageAsset? = null,
    val title: String,
    val subtitle: String? = null,
    val isSponsored: Boolean = false
)
