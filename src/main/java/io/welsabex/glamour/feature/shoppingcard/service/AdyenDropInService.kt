/*
 * Implements the Adyen Drop-In service callbacks by handing each payment or details request to the
 * injected billing data source and turning its JSON reply into a Drop-In result. makePaymentsCall
 * and makeDetailsCall each block on the data-source call. A non-null reply goes through
 * handleResultOrError: a reply containing "action" goes back to Drop-In as an Action, and any
 * other reply becomes a Finished message in parsePaymentResult. A null reply yields a general
 * error carrying a code that tells the two paths apart.
 */
package io.welsabex.glamour.feature.shoppingcard.service

import android.util.Log
import com.adyen.checkout.core.model.getStringOrNull
import com.adyen.checkout.dropin.service.DropInService
import com.adyen.checkout.dropin.service.DropInServiceResult
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.extensions.getStringOrDefault
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.repository.billing.AdyenBillingDataSource
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.koin.android.ext.android.inject

/** Basic Drop-In Service implementation for delegating the payment/details requests to the
 * billing data source */
class AdyenDropInService : DropInService() {
    private val TAG = AdyenDropInService::class.simpleName

    /**
     * These three dependencies are resolved through Koin lazily, on first access rather than at
     * construction.
     */
    private val adyenDataSource by inject<AdyenBillingDataSource>()
    private val resourcesProvider by inject<ResourcesProvider>()
    private val appTracker by inject<AppTracker>()

    private fun parsePaymentResult(result: Pair<String, JSONObject>): DropInServiceResult.Finished {
        // Error is passed as the fallback, so a reply without a usable resultCode takes the Error
        // branch.
        val resultCode = result.second.getStringOrDefault(
            "resultCode",
            ResultCode.Error.name
        )
        val refusalReason = result.second.getStringOrNull("refusalReason")
        val message = when {
            resultCode == ResultCode.Authorised.name -> {
                // Only an authorised result is tracked, and it returns an empty message.
                // movePointRight(-2) shifts the integer amount two decimal places, so a value of
                // 1999 is reported as 19.99.
                appTracker.trackPurchase(
                    result.first,
                    result.second.getStringOrDefault("pspReference", "") ?: "",
                    "adyen",
                    1,
                    BigDecimal(result.second.getJSONObject("amount").getInt("value"))
                        .movePointRight(-2).toDouble(),
                    result.second.getJSONObject("amount").getString("currency").toString(),
                    "ShoppingCard", "adyen"
                )
                ""
            }
            // Refused and Error use the string variant that embeds refusalReason when the reply
            // has one, and the plain string otherwise. Any other resultCode gets the plain
            // processing error.
            resultCode == ResultCode.Refused.name -> refusalReason?.let {
                resourcesProvider.getString(
                    R.string.adyen_payment_refused_error_with_reason,
                    it
                )
            }
                ?: resourcesProvider.getString(R.string.adyen_payment_refused_error)
            resultCode == ResultCode.Error.name -> refusalReason?.let {
                resourcesProvider.getString(
                    R.string.adyen_processing_error_with_reason,
                    it
                )
            }
                ?: resourcesProvider.getString(R.string.adyen_processing_error)
            else -> resourcesProvider.getString(R.string.adyen_processing_error)
        }
        return DropInServiceResult.Finished(message)
    }

    /** Returns the action of the response if it contains one, otherwise the parsed payment result. */
    private fun handleResultOrError(result: Pair<String, JSONObject>): DropInServiceResult {
        return when {
            // An action is checked before resultCode, so a reply with both is treated as a further
            // step rather than a finished payment.
            result.second.has("action") -> {
                DropInServiceResult.Action(result.second["action"].toString())
            }
            else -> return parsePaymentResult(result)
        }
    }

    /** Forwards the payment component data to the billing data source and maps its response. */
    override fun makePaymentsCall(paymentComponentJson: JSONObject): DropInServiceResult {
        // runBlocking holds the calling thread until postPayments returns, because the override
        // has to return its result synchronously.
        return runBlocking {
            Log.d(TAG, "Make payments call: $paymentComponentJson")
            val resp = adyenDataSource.postPayments(paymentComponentJson)
            if (resp != null) {
                return@runBlocking handleResultOrError(resp)
            }

            // A null reply reports ERROR_PAYMENT (5001); the details path reports ERROR_DETAILS
            // (5002) instead.
            return@runBlocking DropInServiceResult.Finished(resourcesProvider.getString(R.string.adyen_general_error_with_code, ERROR_PAYMENT.toString()))
        }
    }

    /** Forwards the action component data to the billing data source and maps its response. */
    override fun makeDetailsCall(actionComponentJson: JSONObject): DropInServiceResult {
        return runBlocking {
            Log.d(TAG, "Make details call: $actionComponentJson")
            val resp = adyenDataSource.postPaymentDetails(actionComponentJson)

            if (resp != null) {
                return@runBlocking handleResultOrError(resp)
            }

            return@runBlocking DropInServiceResult.Finished(resourcesProvider.getString(R.string.adyen_general_error_with_code, ERROR_DETAILS.toString()))
        }
    }

    companion object {
        private const val ERROR_PAYMENT = 5001
        private const val ERROR_DETAILS = 5002
    }
}
