/*
 * Holds one optional reaction string, which is null when the key is absent.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourArticleReactions(
    val reaction: String? = null
)
