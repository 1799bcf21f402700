/*
 * Holds one e-paper's id, pdf string, in-app purchase id and title.
 */
package io.welsabex.glamour.repository.glamour

data class Epaper(
    val id: String,
    val pdf: String,
    val inAppPurchaseId: String,
    val title: String
)
