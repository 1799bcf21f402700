/*
 * Builds image service URLs for general images, passing the requested width through unchanged.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.legacy.network.baseUrl

data class ImageServiceResource(
    override val url: String,
    override val width: Int,
    override val height: Int
) : ImageResource {
    /**
     * targetHeight is not used. A width of 300 ends the URL with width=300 after the fixed prefix
     * built from url.
     */
    override fun getUrlForWidth(targetWidth: Int, targetHeight: Int) = "$imageUrlPrefix$targetWidth"


    private val imageUrlPrefix =
        baseUrl("https://image-service.example/") + "glamour/image?url=$url" +
                "&token=YOUR_IMAGE_SERVICE_TOKEN&width="

}
