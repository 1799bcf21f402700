/*
 * Serializable HTML content whose title, action and article URL may be omitted from input and then
 * default to null.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourContentView(
    val html: String,
    val title: String? = null,
    val action: GlamourAction? = null,
    val articleUrl: String? = null,
)
