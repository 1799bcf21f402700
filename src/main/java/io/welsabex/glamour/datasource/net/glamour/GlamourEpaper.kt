/*
 * Serializable ePaper record with a PDF field; a missing inAppPurchaseId decodes as null.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourEpaper(
    val id: String,

    val pdf: String,

    val inAppPurchaseId: String? = null,

    /** ePaper title */
    val title: String
)
