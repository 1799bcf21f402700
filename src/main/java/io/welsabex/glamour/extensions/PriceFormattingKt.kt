/*
 * Builds display strings for prices: masking all but the last two characters, and German-locale
 * currency text showing a struck-through grey old price before a coloured new price.
 */
package io.welsabex.glamour.extensions

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import java.text.NumberFormat
import java.util.Locale

/**
 * Needs at least two characters, since repeat throws on a negative count; "123456" becomes
 * "****56".
 */
fun String.maskAllButLastTwo(): String = "*".repeat(length - 2) + takeLast(2)

fun formatPriceWithDiscount(price: Float, oldPrice: Float?): CharSequence {
    val formattedPrice = NumberFormat.getCurrencyInstance(Locale.GERMANY).format(price)
    // The old price is dropped when null, zero, negative or equal to the new price, leaving only
    // the plain price.
    val formattedOldPrice = oldPrice?.takeIf { it > 0 && it != price }?.let {
        NumberFormat.getCurrencyInstance(Locale.GERMANY).format(it)
    }
    return SpannableStringBuilder().apply {
        if (formattedOldPrice != null) {
            // old price: grey and struck through
            val oldPriceColor = ForegroundColorSpan(Color.LTGRAY)
            val oldPriceColorStart = length
            val strikethrough = StrikethroughSpan()
            val strikethroughStart = length
            // The trailing space falls inside both old-price spans.
            append("$formattedOldPrice ")
            setSpan(strikethrough, strikethroughStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(oldPriceColor, oldPriceColorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // new price: highlighted
            val priceColor = ForegroundColorSpan(0xFFE6007E.toInt())
            val priceStart = length
            append(formattedPrice)
            setSpan(priceColor, priceStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            append(formattedPrice)
        }
    }
}
