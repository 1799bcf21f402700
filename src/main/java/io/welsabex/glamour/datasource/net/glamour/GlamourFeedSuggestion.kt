/*
 * Holds a list of keyword strings and, unlike the feed entries, does not extend GlamourFeedBase.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
internal data class GlamourFeedSuggestion(
    val keywords: List<String>
)
