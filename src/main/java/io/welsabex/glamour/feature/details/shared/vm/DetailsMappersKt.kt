/*
 * Turns repository data (deals, articles, barcodes, coupons, products, shops) and access states
 * into the view-model objects of the details screen. Strings and colors come from a
 * ResourcesProvider. The access state decides which parts show as enabled and which labels they
 * carry. The list mappers return null, not an empty list, for empty input, so callers can tell
 * that there is nothing to show. The shop list becomes a static map image URL.
 */
package io.welsabex.glamour.feature.details.shared.vm

import de.lanvevio.android.R
import io.welsabex.glamour.extensions.formatPriceWithDiscount
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.repository.glamour.Article
import io.welsabex.glamour.repository.glamour.Barcode
import io.welsabex.glamour.repository.glamour.CouponCode
import io.welsabex.glamour.repository.glamour.Deal
import io.welsabex.glamour.repository.glamour.Product
import io.welsabex.glamour.repository.glamour.Shop
import java.util.Locale

/**
 * When access is enabled this gives the online-shopping code label; otherwise it gives the unlock
 * prompt.
 */
private fun getCodeText(enabled: Boolean, provider: ResourcesProvider): String {
        return if (enabled) {
            provider.getString(R.string.code_for_online_shopping)
        } else {
            provider.getString(R.string.deal_unlock)
        }
    }


/** The deal has a shop link, so it can be redeemed online. */
private val Deal.isValidOnline get() = !url.isNullOrEmpty()

/**
 * The combined case is checked first, so a deal valid both at the point of sale and online gets
 * the combined string rather than the point-of-sale one. When neither applies the result is null
 * and no TextViewModel is built.
 */
internal fun Deal.toRestrictionText(resourceProvider: ResourcesProvider) : DetailViewModel.TextViewModel? {
    return when {
        isValidOnline && isValidAtPos -> R.string.details_restriction_valid_pos_online
        isValidAtPos -> R.string.details_restriction_valid_pos
        isValidOnline -> R.string.details_restriction_valid_online
        else -> null
    }?.let { DetailViewModel.TextViewModel(resourceProvider.getString(it)) }
}

/**
 * Shopping-card access uses its open flag and registration access uses its enabled flag. Any other
 * access type always gets the online-shopping label.
 */
private fun codeText(access: DetailsAccess, provider: ResourcesProvider) : String {
        return when (access) {
            is DetailsAccess.ShoppingCardAccess -> getCodeText(access.open, provider)
            is DetailsAccess.RegistrationAccess -> getCodeText(access.enabled, provider)
            else -> provider.getString(R.string.code_for_online_shopping)
        }
    }

/**
 * Articles map one to one and keep their order.
 */
internal fun List<Article>.toArticleTeasers(): List<DetailViewModel.ArticleTeaserViewModel>? {
    return if (isEmpty()) null else mutableListOf<DetailViewModel.ArticleTeaserViewModel>().also { l ->
        forEach {
            l.add(DetailViewModel.ArticleTeaserViewModel(it.id, it.title, it.category, it.teaserImage))
        }

    }
}

/**
 * Every barcode takes isActive from the same access flag, so the barcodes in one list are all
 * active or all inactive.
 */
internal fun List<Barcode>.toBarcodes(accessibility: DetailsAccess): List<DetailViewModel.BarcodeViewModel>? {
    return if (isEmpty()) null else mutableListOf<DetailViewModel.BarcodeViewModel>().also { l ->
        forEach {
            l.add(DetailViewModel.BarcodeViewModel(code = it.code, isActive = accessibility.enabled, title = it.title, image = it.icons))
        }
    }
}

/**
 * Always builds the card in its purchased state with empty button and activation texts. When the
 * card has no color it falls back to the primary color resource.
 */
internal fun DetailsAccess.ShoppingCardAccess.toBoughtCard(resources: ResourcesProvider): DetailViewModel.CardViewModel {
    return DetailViewModel.CardViewModel(
            purchasable = subscription,
            id = card.id,
            cardName = card.title,
            showText = resources.getString(R.string.details_card_show, card.title),
            color = card.color ?: resources.getColor(R.color.color_primary),
            btnText = "",
            activateText = "",
            purchased = true)
}

/**
 * A coupon with a code becomes a code entry. One without a code becomes a shop-link entry only if
 * link is non-null; otherwise it is dropped. So two code-less coupons with a null link give an
 * empty list, not null.
 */
internal fun List<CouponCode>.toCouponCodes(accessibility: DetailsAccess, resources: ResourcesProvider, link: String?): List<DetailViewModel.CouponViewModel>? {
    return if (isEmpty()) null else mutableListOf<DetailViewModel.CouponViewModel>().also { l ->
        forEach {
            val coupon = when {
                it.code.isNotEmpty() -> DetailViewModel.CouponViewModel.CodeViewModel(it.code, accessibility.enabled, codeText(accessibility, resources))
                link != null -> DetailViewModel.CouponViewModel.CodeLinkViewModel(resources.getString(R.string.to_shop), resources.getString(R.string.link_to_discount), link)
                else -> null
            }
            coupon?.let(l::add)
        }
    }
}

/**
 * The title comes from the deal's subtitle. The subtitle is a fixed label for glamour deals;
 * otherwise it is the first category, or null when categories are null or empty.
 */
internal fun Deal.toDealInfo(): DetailViewModel.DealInfoViewModel {
    return DetailViewModel.DealInfoViewModel(
            id = id,
            title = subtitle,
            subtitle = if (isGlamourDeal) "ACME Deal" else categories?.firstOrNull(),
            imageUrl = brandLogo,
            isSponsored = isSponsored,
            isValidAtPOS = isValidAtPos,
            isValidOnline = isValidOnline)
}

/**
 * Uses the first image, or null when the deal has none.
 */
internal fun List<Deal>.toDealTeasers(): List<DetailViewModel.DealTeaserViewModel>? {
    return if (isEmpty()) null else mutableListOf<DetailViewModel.DealTeaserViewModel>().also { l->
        forEach {
            l.add(DetailViewModel.DealTeaserViewModel(it.id, it.title, it.subtitle, it.images.firstOrNull(), it.brandLogo))
        }
    }
}

/**
 * With no shops this returns a fixed map with its own center and zoom. Otherwise it adds one
 * markers parameter per shop, joined with '&', so two shops give "...&markers=…&markers=…". The %%
 * in the format string emits a single percent sign.
 */
internal fun List<Shop>.toImageUrl() : String {
    return if (isEmpty()) "https://maps.googleapis.com/maps/api/staticmap?center=52.520008,13.404954&zoom=10&format=jpg&size=640x360&scale=2&key=YOUR_MAPS_API_KEY" else
        "https://maps.googleapis.com/maps/api/staticmap?size=640x360&scale=2&format=jpg&key=YOUR_MAPS_API_KEY&" + joinToString(separator = "&") {
    // Locale.US keeps '.' as the decimal separator in the coordinates
    "markers=color:0xE6007E%%7C%.6f,%.6f".format(Locale.US, it.latitude, it.longitude) }
}

/**
 * The price text comes from formatPriceWithDiscount, using the current and the original price. The
 * logo is null when the product has no brand.
 */
internal fun List<Product>.toProductTeasers(): List<DetailViewModel.ProductTeaserViewModel>? {
    return if (isNotEmpty()) mutableListOf<DetailViewModel.ProductTeaserViewModel>().also { l ->
        forEach {
            l.add(DetailViewModel.ProductTeaserViewModel(it.id, it.title, it.urlTitle, formatPriceWithDiscount(it.price, it.priceOriginal), it.images.firstOrNull(), it.brand?.logo))
        }
    } else null
}

internal fun DetailsAccess.RegistrationAccess.toRegister(resources: ResourcesProvider): DetailViewModel.RegisterViewModel {
    return DetailViewModel.RegisterViewModel(remaining ?: resources.getColor(R.color.color_primary))
}
