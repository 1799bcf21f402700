/*
 * Pairs a discount code with an optional display title, and CouponCode aliases it.
 */
package io.welsabex.glamour.repository.glamour

data class DiscountCode(
    val code: String,
    val title: String?
)

typealias CouponCode = DiscountCode
