package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * The "fields" of feed items that carry only their id (and a carousel its headline).
 */
@Serializable
data class GlamourId(
    val id: String,
    val headline: String? = null
)
