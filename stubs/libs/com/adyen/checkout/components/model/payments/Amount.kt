// Stands in for Adyen Checkout's Amount (value in minor units).
package com.adyen.checkout.components.model.payments

class Amount {
    var currency: String? = null
    var value: Int = 0
}
