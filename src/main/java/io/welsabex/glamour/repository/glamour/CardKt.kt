/*
 * Converts network card records into Card values. toCards sends each record through toCard, which
 * picks the barcode or purchasable mapper and discards any null result. Unknown types and
 * purchasable cards with unparsable dates therefore disappear from the list. Purchasable mapping
 * parses both availability dates with one shared formatter, resolves the status images, and
 * derives a formatted price and an integer price from the raw value.
 */
package io.welsabex.glamour.repository.glamour

import android.graphics.Color
import android.util.Log
import io.welsabex.glamour.datasource.net.glamour.GlamourBarcodeCard
import io.welsabex.glamour.datasource.net.glamour.GlamourBarcodeCardFields
import io.welsabex.glamour.datasource.net.glamour.GlamourCardBase
import io.welsabex.glamour.datasource.net.glamour.GlamourPurchasableCard
import io.welsabex.glamour.feature.shared.tagOf
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * One formatter shared by every call. It expects minute precision with no seconds field, followed
 * by a numeric zone offset such as +0100.
 */
private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.US)

fun GlamourBarcodeCard.toBarcode(): Card.Barcode {
    return this.fields.toBarcode()
}

fun GlamourBarcodeCardFields.toBarcode(): Card.Barcode {
    return Card.Barcode(
        id,
        title,
        code,
        subtitle,
        icons?.toImageResources(),
        deal?.toDeal()
    )
}

/**
 * Logs and returns null for any subclass other than the two handled. A purchasable record can also
 * yield null through toPurchasable.
 */
fun GlamourCardBase.toCard(): Card? {
    return when (this) {
        is GlamourBarcodeCard -> this.toBarcode()
        is GlamourPurchasableCard -> this.toPurchasable()
        else -> {
            Log.e(tagOf(this), "Unknown card item type")
            null
        }
    }
}

/**
 * mapNotNull keeps the input order and omits every record that toCard rejected without reporting
 * it.
 */
fun List<GlamourCardBase>.toCards(): List<Card> {
    return this.mapNotNull {
        it.toCard()
    }
}


fun GlamourPurchasableCard.toPurchasable(): Card.Purchasable? {
    val fields = this.fields

    // Text that doesn't match dateFormat makes parse throw ParseException, which is caught as null.
    // The null branch drops the card.
    val availableFrom = try { dateFormat.parse(fields.dateAvailableFrom) } catch (e: ParseException) { null } ?: return null
    val availableTo = try { dateFormat.parse(fields.dateAvailableTo) } catch (e: ParseException) { null } ?: return null

    return Card.Purchasable(
        id = fields.id,
        title = fields.title,
        iapId = fields.iapProductIdentifier ?: "",
        imageAvailable = fields.imageStatusAvailable.toImageResource(),
        logoAvailable = fields.logoStatusAvailable.toImageResource(),
        availableFrom = availableFrom,
        imagePreview = fields.imageStatusPreview.toImageResource(),
        ePaper = fields.ePaper,
        video = fields.videoStatusActivated,
        logoPreview = fields.logoStatusPreview.toImageResource(),
        partnerLogos = fields.partnerLogos?.toImageResource(),
        color = Color.parseColor(fields.highlightColor),
        textAvailable = fields.textStatusAvailable,
        availableTo = availableTo,
        moreInfoUrl = fields.linkForMoreDetails,
        imageExpired = fields.imageStatusExpired.toImageResource(),
        shortCardName = fields.shortCardName,
        actionButtonText = fields.actionButtonText,
        price = fields.price,
        priceFormatted = NumberFormat.getCurrencyInstance(Locale.GERMANY).format(
            fields.price
        ),
        priceMicros = (fields.price * 100).roundToInt(),
        jsonAnimationActivated = fields.jsonAnimationActivated
    )

}
