/*
 * Immutable input for one share: required text, optional extras.
 */
package io.welsabex.glamour.feature.shared

data class ShareRequest(
        val text: String,
        val title: String?,
        val imageUrl: String?,
        val addDefaultDownloadText: Boolean,
        val sharedContent: ShareContent?
)
