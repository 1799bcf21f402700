/*
 * Runs a card and Google Pay checkout through the Adyen Drop-in UI and relays its payment calls to
 * the backend API. launchBillingFlow records the product id, then on an IO coroutine fetches
 * payment methods, builds the Drop-in configuration and starts payment on the current activity.
 * postPayments and postPaymentDetails send Drop-in JSON with an auth header built from the user's
 * id token, and return the recorded product id with the server reply. Each network step logs any
 * error and yields null. Callers watch one shared state flow, which this class sets to Failure
 * when payment methods cannot be loaded.
 */
package io.welsabex.glamour.repository.billing

import android.content.Context
import android.util.Log
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.core.api.Environment
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.googlepay.GooglePayConfiguration
import io.welsabex.glamour.app.ActivityProvider
import io.welsabex.glamour.datasource.net.glamour.GlamourApi
import io.welsabex.glamour.feature.shared.tagOf
import io.welsabex.glamour.feature.shoppingcard.service.AdyenDropInService
import io.welsabex.glamour.repository.FirebaseTokenHelper
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.auth.UserToken
import io.welsabex.glamour.repository.settings.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AdyenBillingDataSource(
    private val api: GlamourApi,
    private val firebaseAuth: AuthRepository,
    private val activeActivityProvider: ActivityProvider,
    private val settingsRepository: SettingsRepository
) : PurchaseDataSource {
    /**
     * Payment setup is launched here, so it is not tied to the lifecycle of the code that called
     * launchBillingFlow.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The same flow is returned by every launch; it starts Idle and is set to Failure when payment
     * methods fail to load.
     */
    private val billingFlow = MutableStateFlow<BillingState>(BillingState.Idle)
    /**
     * Product of the latest launch, added to outgoing payments and returned with each server
     * reply; it is empty until the first launch.
     */
    private var productId: String = ""

    override fun launchBillingFlow(purchasable: PurchasableItem): Flow<BillingState> {
        val activity = activeActivityProvider.activity
        // Without an active activity nothing starts, and the returned flow keeps its current
        // state.
        if (activity != null) {
            productId = purchasable.iapId
            // Methods and configuration are prepared off the main thread, and startPayment is
            // called from this coroutine once both are ready.
            scope.launch {
                prepareDropIn(activity, purchasable)?.let {
                    DropIn.startPayment(activity, it.first, it.second)
                }
            }
        } else {
            Log.e(tagOf(this), "Could not launch billing flow. No active Activity found")
        }

        // Returned at once, before setup finishes, so callers learn of outcomes only through later
        // state changes.
        return billingFlow
    }

    /**
     * Fetches the payment methods from the API, or null if the request fails.
     */
    private suspend fun fetchPaymentMethods(): PaymentMethodsApiResponse? =
        withContext(Dispatchers.IO) {
            try {
                // blockingGet holds this IO thread until the token arrives; a failure there also
                // lands in the catch below.
                val authHeader =
                    FirebaseTokenHelper.buildAuthHeader(firebaseAuth.userToken.blockingGet().idToken)
                api.getPaymentMethods(authHeader).let {
                    // The raw body is parsed as JSON and then passed to the Adyen serializer, so
                    // malformed JSON also yields null.
                    PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(it.readUtf8()))
                }
            } catch (e: Throwable) {
                Log.e(tagOf(this), "Can not fetch payment methods: ${e.localizedMessage}")
                null
            }
        }

    /**
     * Sends Drop-in action data to the payment details endpoint and pairs the current product id
     * with the parsed reply, or returns null on any error; unlike fetchPaymentMethods, it runs on
     * the caller's dispatcher.
     */
    internal suspend fun postPaymentDetails(actionComponentJson: JSONObject): Pair<String, JSONObject>? {
        return try {
            val authHeader =
                FirebaseTokenHelper.buildAuthHeader(firebaseAuth.userToken.blockingGet().idToken)
            // Every occurrence of paymentMethod in the serialized text, in keys and values alike,
            // is renamed; for example, a key paymentMethodType becomes paymentDataType.
            val body =
                actionComponentJson.toString().replace("paymentMethod", "paymentData")
                    .toRequestBody(
                        "application/json".toMediaType()
                    )
            api.getPaymentDetails(authHeader, body).let {
                Pair(productId, JSONObject(it.readUtf8()))
            }
        } catch (e: Throwable) {
            Log.e(tagOf(this), "Exception while making /payments/details : ${e.localizedMessage}")
            null
        }
    }

    /**
     * Adds productId and countryCode to the caller's own JSON object before posting it, and
     * returns the product id with the parsed reply, or null on any error.
     */
    internal suspend fun postPayments(paymentComponentJson: JSONObject): Pair<String, JSONObject>? {
        return try {
            // The country code sent is the settings locale's language code.
            val countryCode = settingsRepository.locale.languageCode
            paymentComponentJson.put("productId", productId)
            paymentComponentJson.put("countryCode", countryCode)
            val authHeader =
                FirebaseTokenHelper.buildAuthHeader(firebaseAuth.userToken.blockingGet().idToken)
            val body =
                paymentComponentJson.toString().toRequestBody(
                    "application/json".toMediaType()
                )
            api.postPurchase(authHeader, body).let {
                Pair(productId, JSONObject(it.readUtf8()))
            }
        } catch (e: Throwable) {
            Log.e(tagOf(this), "Exception while making /payments: ${e.localizedMessage}")
            null
        }
    }

    private suspend fun prepareDropIn(
        context: Context,
        purchasable: PurchasableItem
    ): Pair<PaymentMethodsApiResponse, DropInConfiguration>? {
        // A failed fetch marks the shared flow as Failure and skips the Drop-in start entirely.
        val paymentMethods = fetchPaymentMethods()
        if (paymentMethods == null) {
            billingFlow.value = BillingState.Failure
            return null
        }

        val clientKey = ""
        val baseUrl = ""

        // The card component, the Google Pay component and the Drop-in itself are all set to
        // Environment.EUROPE.
        val cardConfiguration = CardConfiguration.Builder(context, clientKey).setEnvironment(Environment.EUROPE).build()
        val googlePayConfiguration =
            GooglePayConfiguration.Builder(context, clientKey).setEnvironment(Environment.EUROPE).setGooglePayEnvironment(1).build()

        val amount = Amount().apply {
            currency = ""
            // The price is passed through as-is from priceMillis, with no conversion.
            value = purchasable.priceMillis
        }

        // AdyenDropInService is registered as the service class for Drop-in, with baseUrl passed
        // through.
        val configuration = DropInConfiguration.Builder(context, AdyenDropInService::class.java, baseUrl).setEnvironment(
            Environment.EUROPE
        ).setAmount(
            amount
        ).addCardConfiguration(cardConfiguration)
            .addGooglePayConfiguration(googlePayConfiguration)
            .build()
        return Pair(paymentMethods, configuration)
    }
}
