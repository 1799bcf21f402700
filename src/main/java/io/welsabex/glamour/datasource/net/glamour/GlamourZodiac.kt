/*
 * Decoded zodiac entry: id and html are required, disclosure has no default but may be null, and
 * every other field defaults to null.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourZodiac(
    val dateTo: String? = null,
    val section: List<GlamourSection>? = null,
    val dateFrom: String? = null,
    val id: String,
    val name: String? = null,
    val html: String,
    val disclosure: String?
)
