/*
 * Serializable holder for one feed category, carrying only its name string.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourFeedCategory(val name: String)
