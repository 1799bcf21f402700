/*
 * Converts network feed models into ContentItem values for the repository layer. List.toFeed sends
 * each element through GlamourFeedBase.toFeed, which picks a mapper by runtime type and returns
 * null for unrecognised types, so mapNotNull drops them. The mappers fill in missing values with
 * fixed defaults, such as empty strings or registrationRequired true, and wrap image url, width
 * and height into image resources. Carousel pages after the first are reshuffled on every
 * conversion.
 */
package io.welsabex.glamour.repository.glamour

import android.graphics.Color
import android.util.Log
import io.welsabex.glamour.datasource.net.glamour.GlamourArticleFields
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedAdvertisement
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedArticle
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedBase
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedCarousel
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedChristmasScratchCard
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedDeepLink
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedEvent
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedScratchCard
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedScratchCardSpecial
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedVideo
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedZodiac
import io.welsabex.glamour.datasource.net.glamour.GlamourEventButton
import io.welsabex.glamour.feature.shared.tagOf

/**
 * Every advertisement gets the same fixed ad unit path, and only the id comes from the item.
 */
internal fun GlamourFeedAdvertisement.toAdvertisement() = ContentItem.Advertisement(
  fields.id,
  "/0000/DE_ExampleApp/DE_ExampleApp_Home/DE_ExampleApp_Home_Top"
)

internal fun GlamourArticleFields.toArticle() = ContentItem.Article(
  id,
  category,
  image?.let { asset -> asset.url?.let { ImageServiceResource(it, asset.width, asset.height) } },
  title,
  subtitle,
  isSponsored,
)

/**
 * A button has no id of its own, so its title fills both the id slot and the title slot. A missing
 * url becomes an empty string.
 */
internal fun GlamourEventButton.toDeepLink() = ContentItem.Deeplink(
  title,
  url ?: "",
  image?.toImageResource(),
  subtitle,
  title
)

internal fun GlamourFeedArticle.toArticle() = fields.toArticle()

internal fun GlamourFeedCarousel.toCarousel() = ContentItem.Carousel(
  fields.id,
  fields.headline,
  items.toCarouselPages().toMutableList().apply {
    // the first page stays in front, only the following pages are shuffled
    if (isNotEmpty()) subList(1, size).shuffle()
  }.toList()
)

internal fun GlamourFeedDeepLink.toDeepLink() = ContentItem.Deeplink(
  fields.id,
  fields.url,
  fields.image.url?.let { ImageServiceResource(it, fields.image.width, fields.image.height) },
  fields.subtitle,
  fields.title,
  fields.isSponsored
)

internal fun GlamourFeedEvent.toEvent() = ContentItem.Event(
  fields.id,
  buttons.map { it.toDeepLink() },
  fields.title,
  fields.subtitle,
  fields.color?.let { Color.parseColor(it) },
)

/**
 * All three scratch-card variants map to ContentItem.ScratchCard and pass along their own type
 * string, so the variant can still be told apart.
 */
internal fun GlamourFeedBase.toFeed() = when (this) {
  is GlamourFeedArticle -> toArticle()
  is GlamourFeedDeepLink -> toDeepLink()
  is GlamourFeedAdvertisement -> toAdvertisement()
  is GlamourFeedZodiac -> toZodiac()
  is GlamourFeedScratchCard -> toScratchCard(type)
  is GlamourFeedScratchCardSpecial -> toScratchCard(type)
  is GlamourFeedChristmasScratchCard -> toScratchCard(type)
  is GlamourFeedCarousel -> toCarousel()
  is GlamourFeedEvent -> toEvent()
  is GlamourFeedVideo -> toVideo()
  else -> {
    Log.e(tagOf(this), "Unknown feed item type")
    // Returning null lets List.toFeed skip the item instead of failing the whole feed.
    null
  }
}

/**
 * Keeps input order and drops unknown items, so an empty input gives an empty list.
 */
internal fun List<GlamourFeedBase>.toFeed(): List<ContentItem> =
  mapNotNull { it.toFeed() }

internal fun GlamourFeedChristmasScratchCard.toScratchCard(type: String) = ContentItem.ScratchCard(
  id = fields.id,
  type = type,
  title = fields.title,
  callToAction = fields.callToAction,
  url = fields.url,
  image = fields.image?.toImageResource(),
  backgroundImage = fields.backgroundImage?.toImageResource(),
  unscratchedText = fields.unscratchedText,
  code = fields.code,
  registrationRequired = fields.registrationRequired ?: true
)

internal fun GlamourFeedScratchCard.toScratchCard(type: String) = ContentItem.ScratchCard(
  id = fields.id,
  type = type,
  title = fields.title,
  callToAction = fields.callToAction,
  url = fields.url,
  image = fields.image?.toImageResource(),
  backgroundImage = null,
  unscratchedText = fields.unscratchedText,
  code = fields.code,
  registrationRequired = fields.registrationRequired ?: true
)

internal fun GlamourFeedScratchCardSpecial.toScratchCard(type: String) = ContentItem.ScratchCard(
  id = fields.id,
  type = type,
  title = fields.title,
  callToAction = fields.callToAction,
  url = fields.url,
  image = fields.image?.toImageResource(),
  backgroundImage = fields.backgroundImage?.toImageResource(),
  unscratchedText = fields.unscratchedText,
  code = fields.code,
  registrationRequired = fields.registrationRequired ?: true
)

internal fun GlamourFeedVideo.toVideo() = ContentItem.Video(
  id = fields.id,
  title = fields.title ?: "",
  subtitle = fields.subtitle ?: "",
  image = fields.image?.toImageResource(),
  videoUrl = fields.video
)

internal fun GlamourFeedZodiac.toZodiac() = ContentItem.Zodiac(
  fields.id,
  getSignsInOrder()
)
