/*
 * Serializable holder for a page count, decoded via kotlinx.serialization.
 */
package io.welsabex.glamour.datasource.net.pdf

import kotlinx.serialization.Serializable

@Serializable
data class PdfServiceInfo (
    val pages: Long
)
