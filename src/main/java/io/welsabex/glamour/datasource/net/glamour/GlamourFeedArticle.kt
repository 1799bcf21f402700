/*
 * Feed entry chosen when the polymorphic type discriminator reads "article"; its content sits in
 * fields.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("article")
data class GlamourFeedArticle(
    val fields: GlamourArticleFields
) : GlamourFeedBase()
