// Stands in for Adyen Checkout's drop-in (DropIn, DropInConfiguration, DropInResult). No payment provider here:
// startPayment opens the drop-in screen's intent (nothing serves it) and every drop-in result reads as cancelled,
// so nothing is ever paid.
package com.adyen.checkout.dropin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.core.api.Environment
import com.adyen.checkout.dropin.service.DropInService
import com.adyen.checkout.googlepay.GooglePayConfiguration

object DropIn {
    const val DROP_IN_REQUEST_CODE = 529
    const val ACTION_DROP_IN = "com.adyen.checkout.dropin.DROP_IN"

    fun startPayment(context: Context, paymentMethodsApiResponse: PaymentMethodsApiResponse, configuration: DropInConfiguration) {
        val intent = Intent(ACTION_DROP_IN).setPackage(context.packageName)
            .putExtra("paymentMethods", paymentMethodsApiResponse.json.toString())
            .putExtra("amountValue", configuration.amount?.value)
        if (context is Activity) context.startActivityForResult(intent, DROP_IN_REQUEST_CODE)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): DropInResult? =
        if (requestCode == DROP_IN_REQUEST_CODE) DropInResult.CancelledByUser() else null
}

sealed class DropInResult {
    class CancelledByUser : DropInResult()
    class Error(val reason: String?) : DropInResult()
    class Finished(val result: String) : DropInResult()
}

class DropInConfiguration private constructor(
    val serviceClass: Class<out DropInService>,
    val environment: Environment,
    val amount: Amount?,
    val cardConfiguration: CardConfiguration?,
    val googlePayConfiguration: GooglePayConfiguration?
) {
    class Builder(context: Context, private val serviceClass: Class<out DropInService>, private val clientKey: String) {
        private var environment = Environment.TEST
        private var amount: Amount? = null
        private var card: CardConfiguration? = null
        private var googlePay: GooglePayConfiguration? = null

        fun setEnvironment(environment: Environment) = apply { this.environment = environment }
        fun setAmount(amount: Amount) = apply { this.amount = amount }
        fun addCardConfiguration(configuration: CardConfiguration) = apply { card = configuration }
        fun addGooglePayConfiguration(configuration: GooglePayConfiguration) = apply { googlePay = configuration }
        /**
         * The context and client key go no further than this builder here; Adyen's configuration
         * keeps the key for its components and takes the shopper locale from the context.
         */
        fun build() = DropInConfiguration(serviceClass, environment, amount, card, googlePay)
    }
}
