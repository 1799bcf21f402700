/*
 * Per-article statistics whose three fields have no defaults, so decoding requires each one.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourArticleStatistics(
    val article_id: String,
    val comments_count: Long,
    val reactions_count: GlamourReactionCount
)
