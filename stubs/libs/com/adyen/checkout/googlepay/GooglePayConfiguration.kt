// Stands in for Adyen Checkout's GooglePayConfiguration.
package com.adyen.checkout.googlepay

import android.content.Context
import com.adyen.checkout.core.api.Environment

class GooglePayConfiguration private constructor(val clientKey: String, val environment: Environment, val googlePayEnvironment: Int) {
    /**
     * The context is ignored here; Adyen's builder takes the shopper locale from it.
     */
    class Builder(context: Context, private val clientKey: String) {
        private var environment = Environment.TEST
        private var googlePayEnvironment = 3
        fun setEnvironment(environment: Environment) = apply { this.environment = environment }
        fun setGooglePayEnvironment(googlePayEnvironment: Int) = apply { this.googlePayEnvironment = googlePayEnvironment }
        fun build() = GooglePayConfiguration(clientKey, environment, googlePayEnvironment)
    }
}
