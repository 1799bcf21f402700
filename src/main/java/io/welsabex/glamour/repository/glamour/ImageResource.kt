package io.welsabex.glamour.repository.glamour

/**
 * An image the backend names by URL and original size; implementations build the URL to load
 * for a target size.
 */
interface ImageResource {
    val url: String
    val width: Int
    val height: Int

    fun getUrlForSize(targetWidth: Int, targetHeight: Int): String = url

    fun getUrlForWidth(targetWidth: Int, targetHeight: Int): String = getUrlForSize(targetWidth, targetHeight)

    fun toUrl(targetWidth: Int, targetHeight: Int): String = getUrlForWidth(targetWidth, targetHeight)
}
