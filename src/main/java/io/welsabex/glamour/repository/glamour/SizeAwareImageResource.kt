/*
 * Image resource that requests a target size by appending w and h query parameters.
 */
package io.welsabex.glamour.repository.glamour

data class SizeAwareImageResource(
    override val url: String,
    override val width: Int,
    override val height: Int
) : ImageResource {
    override fun getUrlForSize(targetWidth: Int, targetHeight: Int) = "$url?w=$targetWidth&h=$targetHeight"
}
