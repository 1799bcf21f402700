/*
 * Holds one purchasable card as decoded from serialized data by kotlinx.serialization, pairing
 * status-specific images, logos and texts with availability dates, price and display fields.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, only iapProductIdentifier and partnerLogos may be missing from the
 * input, since only they have defaults. jsonAnimationActivated is nullable but has no default, so
 * its key must be present, even if its value is null. Dates stay plain strings here.
 */
@Serializable
data class GlamourPurchasableCardFields(
        val id : String,
        val iapProductIdentifier: String? = null,
        val imageStatusAvailable : GlamourImageAsset,
        val logoStatusAvailable : GlamourImageAsset,
        val dateAvailableFrom : String,
        val imageStatusPreview : GlamourImageAsset,
        val title : String,
        val ePaper : String,
        val videoStatusActivated : String,
        val logoStatusPreview : GlamourImageAsset,
        val partnerLogos : GlamourImageAsset? = null,
        val highlightColor : String,
        val textStatusAvailable : String,
        val dateAvailableTo : String,
        val linkForMoreDetails : String,
        val imageStatusExpired : GlamourImageAsset,
        val shortCardName : String,
        val actionButtonText : String,
        val price : Float,
        val jsonAnimationActivated : String?
)
