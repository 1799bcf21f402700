/*
 * Serializable success flag; error defaults to null when absent from input.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
internal data class GlamourResult(
    val result: Boolean,
    val error: String? = null
)
