/*
 * Defines the two kinds of card that the repository produces. A purchasable card carries a timed
 * availability window, prices and status-dependent images. A barcode card carries a code, optional
 * icons and an optional deal.
 */
package io.welsabex.glamour.repository.glamour

import java.util.Date

/**
 * Sealed, so a when over Card covers exactly Purchasable and Barcode, and each subclass overrides
 * the shared id.
 */
sealed class Card(open val id: String) {

    data class Purchasable(
        override val id: String,
        val iapId: String,
        val imageAvailable: io.welsabex.glamour.repository.glamour.ImageResource?,
        val logoAvailable: io.welsabex.glamour.repository.glamour.ImageResource?,
        val availableFrom: Date,
        val imagePreview: io.welsabex.glamour.repository.glamour.ImageResource?,
        val title: String,
        val ePaper: String,
        val video: String,
        val logoPreview: io.welsabex.glamour.repository.glamour.ImageResource?,
        val partnerLogos: ImageResource?,
        val color: Int?,
        val textAvailable: String,
        val availableTo: Date,
        val moreInfoUrl: String,
        val imageExpired: io.welsabex.glamour.repository.glamour.ImageResource?,
        val shortCardName: String,
        val actionButtonText: String,
        val price: Float,
        val priceFormatted: String,
        val priceMicros: Int,
        val jsonAnimationActivated: String?
    ) :
        Card(id) {

        fun isAvailableNow(): Boolean {
            val now = Date()
            // Both bounds are exclusive: at exactly availableFrom or availableTo the card counts
            // as unavailable. The check uses the device clock each time it is called.
            return now.after(availableFrom) && now.before(availableTo)
        }
    }

    data class Barcode(
        override val id: String,
        val title: String,
        val code: String,
        val subtitle: String,
        val icons: List<ImageResource>?,
        val deal: Deal?
    ) : Card(id)
}
