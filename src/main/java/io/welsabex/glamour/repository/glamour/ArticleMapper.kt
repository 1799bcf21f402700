/*
 * Builds Article models from network GlamourLinkedArticle objects field by field. The teaser
 * image, linked brands and images go through their own converters, and null brand or image lists
 * stay null.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourLinkedArticle

fun GlamourLinkedArticle.toArticle(): Article {
    return Article(
        id = id,
        category = category,
        title = title,
        teaserImage = teaserImage.toImageResource(),
        text = text,
        isSponsored = isSponsored,
        teaser = teaser,
        brands = linkedBrands?.toBrands(),
        images = images?.toImageResources()
    )
}

fun List<GlamourLinkedArticle>.toArticles(): List<Article> = map { it.toArticle() }
