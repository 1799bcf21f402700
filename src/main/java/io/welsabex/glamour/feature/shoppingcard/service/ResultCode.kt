package io.welsabex.glamour.feature.shoppingcard.service

/**
 * The "resultCode" values of a payment response that AdyenDropInService tells apart.
 */
enum class ResultCode {
    Authorised,
    Refused,
    Error
}
