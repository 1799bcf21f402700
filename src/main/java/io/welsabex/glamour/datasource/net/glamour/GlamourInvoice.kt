/*
 * Serializable invoice record whose string fields have no defaults; only title accepts null.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourInvoice(
        val id: String,
        val userId: String,
        val pdf: String,
        val transactionId: String,
        val inAppPurchaseId: String,
        val title: String?
)
