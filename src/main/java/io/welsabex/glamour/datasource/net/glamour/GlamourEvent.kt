/*
 * Serializable event record whose title, subtitle and color stay mutable after decoding, unlike
 * id.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourEvent(
    val id: String,
    var title: String,
    var subtitle: String? = null,
    var color: String? = null
)
