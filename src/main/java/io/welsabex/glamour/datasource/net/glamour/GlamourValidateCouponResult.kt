package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * Coupon validation result
 */
@Serializable
data class GlamourValidateCouponResult(
    val code: Int? = null,
    val boughtProducts: List<String>? = null,
    val error: String? = null
)
