/*
 * Builds image service URLs for brand logos, with whitespace trimming turned on and the requested
 * height ignored.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.legacy.network.baseUrl

data class ImageServiceLogoResource(
    override val url: String,
    override val width: Int,
    override val height: Int
) : ImageResource {

    // Logos are requested at double the target width
    override fun getUrlForWidth(targetWidth: Int, targetHeight: Int) =
        "$imageUrlPrefix${targetWidth * 2}"

    /**
     * Initialised at construction, so each instance has one fixed prefix. The logo url is inserted
     * as given, and the width value is appended last.
     */
    private val imageUrlPrefix =
        baseUrl("https://image-service.example/") + "glamour/image?url=$url" +
                "&token=YOUR_IMAGE_SERVICE_TOKEN&trim_whitespaces=1&width="

}
