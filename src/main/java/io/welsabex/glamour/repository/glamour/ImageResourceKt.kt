/*
 * Converts network image assets to size-aware image resources and treats an asset without a URL as
 * absent.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourImageAsset

fun GlamourImageAsset.toImageResource(): ImageResource? {
    val url = this.url ?: return null
    return SizeAwareImageResource(
        url, this.width, this.height
    )
}

fun List<GlamourImageAsset>.toImageResources(): List<ImageResource> {
    // Assets lacking a URL are dropped, so the result can be shorter than the input.
    return this.mapNotNull { it.toImageResource() }
}
