/*
 * Serializable image record: a missing url becomes null, and a missing width or height becomes
 * zero.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourImageAsset(
        val url: String? = null,
        val width: Int = 0,
        val height: Int = 0
)
