/*
 * Serializable section data with optional headline, content and rating strings, each null when its
 * key is absent.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourSection(
    val headline: String? = null,
    val content: String? = null,
    val rating: String? = null
)
