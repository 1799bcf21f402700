// Stands in for Adyen Checkout's CardConfiguration.
package com.adyen.checkout.card

import android.content.Context
import com.adyen.checkout.core.api.Environment

class CardConfiguration private constructor(val clientKey: String, val environment: Environment) {
    /**
     * The context is ignored here; Adyen's builder takes the shopper locale from it.
     */
    class Builder(context: Context, private val clientKey: String) {
        private var environment = Environment.TEST
        fun setEnvironment(environment: Environment) = apply { this.environment = environment }
        fun build() = CardConfiguration(clientKey, environment)
    }
}
