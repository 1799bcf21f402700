/*
 * Serializable reaction tallies; with no defaults, all four counts must be present to decode.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourReactionCount(
    val dislike: Long,
    val like: Long,
    val applause: Long,
    val summarized: Long
)
