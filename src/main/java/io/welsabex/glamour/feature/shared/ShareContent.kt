/*
 * Sealed type of shareable content; its one case holds an article id.
 */
package io.welsabex.glamour.feature.shared

sealed class ShareContent {

    data class Article(val articleId: String) : ShareContent()
}
