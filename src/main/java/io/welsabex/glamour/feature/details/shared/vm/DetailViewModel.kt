/*
 * Defines the closed set of row models a detail screen can show, each holding only
 * ready-to-display values. DetailViewModel and its nested CouponViewModel are sealed, so a `when`
 * over them can list every case without an else branch. Most rows are plain data holders. Coupon
 * rows pick their icon from their own state when they are built, and BottomActionViewModel alone
 * keeps a field that can be reassigned.
 */
package io.welsabex.glamour.feature.details.shared.vm

import io.welsabex.glamour.feature.shared.resources.ImageResources
import io.welsabex.glamour.repository.billing.PurchasableItem
import io.welsabex.glamour.repository.glamour.ImageResource
import io.welsabex.glamour.repository.glamour.Product

sealed class DetailViewModel {
    data class ArticleTeaserViewModel(
        val id: String,
        val title: String?,
        val subtitle: String?,
        val image: ImageResource?
    ) : DetailViewModel()

    data class DealTeaserViewModel(
        val id: String,
        val title: String,
        val subtitle: String?,
        val image: ImageResource?,
        val logo: ImageResource?
    ) : DetailViewModel()

    data class ProductTeaserViewModel(
        val id: String,
        val title: String,
        val subtitle: String?,
        val price: CharSequence,
        val image: ImageResource?,
        val logo: ImageResource?
    ) : DetailViewModel()

    data class DealInfoViewModel(
        val id: String,
        val title: String?,
        val subtitle: String?,
        val imageUrl: ImageResource?,
        val isSponsored: Boolean,
        val isValidAtPOS: Boolean,
        val isValidOnline: Boolean,
    ) : DetailViewModel()

    data class ProductInfoViewModel(
        val id: String,
        val title: String?,
        val subtitle: CharSequence?,
        val imageUrl: ImageResource?,
        val isFavorite: Boolean,
        val isSponsored: Boolean,
        val product: Product,
    ) : DetailViewModel()

    data class TextViewModel(val text: CharSequence) : DetailViewModel() {
        /**
         * Computed once at construction, so it will not track later changes to a mutable text
         * passed in. Being a body property, it takes no part in equals, hashCode, copy or
         * toString.
         */
        val plainText: String = text.toString()
    }

    data class TitleViewModel(val text: String) : DetailViewModel()

    data class CardViewModel(
        val purchasable: PurchasableItem?,
        val id: String,
        val cardName: String,
        val btnText: String?,
        val color: Int,
        val showText: String,
        val activateText: String,
        val purchased: Boolean
    ) : DetailViewModel()

    data class RegisterViewModel(val color: Int) : DetailViewModel()

    /**
     * Subclasses override code, isActive and title with their own constructor values.
     * imageResources is not open: each subclass fixes it through the super call, so it always
     * follows from that subclass's other fields.
     */
    sealed class CouponViewModel(
        open val code: String?,
        open val isActive: Boolean,
        open val title: String?,
        val imageResources: ImageResources?
    ) : DetailViewModel() {
        /**
         * The icon follows isActive. For example, isActive = false yields imageResources = null,
         * and isActive = true yields the Copy icon.
         */
        data class CodeViewModel(
            override val code: String,
            override val isActive: Boolean,
            override val title: String?
        ) : CouponViewModel(
            code, isActive, title,
            if (isActive) ImageResources.DealDetailsCouponImageResources.Copy else null
        )

        /**
         * Always passed as active with the open-link icon. Inside CouponViewModel this name means
         * this class, so code outside must qualify it to tell it from the top-level
         * DetailViewModel.TextLinkViewModel.
         */
        data class CodeLinkViewModel(
            override val code: String,
            override val title: String,
            val url: String

        ) : CouponViewModel(code, true, title, ImageResources.DealDetailsCouponImageResources.OpenUrl)
    }

    data class BarcodeViewModel(
        val code: String,
        val isActive: Boolean,
        val title: String?,
        val image: List<ImageResource>?
    ) : DetailViewModel()

    data class TextLinkViewModel(val text: String, val url: String) : DetailViewModel()

    data class MapViewModel(val id: String) : DetailViewModel()

    /**
     * url is the only var property. As a constructor property it counts in equals and hashCode, so
     * reassigning it changes this object's equality and hash.
     */
    data class BottomActionViewModel(val title: String, val urlText: String, var url: String) : DetailViewModel()
}
