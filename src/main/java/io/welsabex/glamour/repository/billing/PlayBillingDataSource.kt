/*
 * Connects the app to Google Play Billing for one-time in-app products, verifies and acknowledges
 * purchases, and records newly acknowledged ones on the signed-in user's profile.
 * launchBillingFlow looks up the product's SKU details and opens the purchase screen. Results
 * return through onPurchasesUpdated, which passes them to processPurchases and then
 * acknowledgePurchases. Each successful acknowledgement triggers analytics and addSkuToUser. After
 * setup finishes, or when an already-owned error arrives, queryPurchasesAsync re-reads owned
 * purchases through the same path. RetryPolicies wraps the query and launch calls so a client that
 * isn't ready is connected first, and backs off exponentially after the service disconnects.
 */
package io.welsabex.glamour.repository.billing

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.queryPurchasesAsync
import io.reactivex.Completable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.app.ActivityProvider
import io.welsabex.glamour.datasource.net.glamour.GlamourPatchUser
import io.welsabex.glamour.feature.shared.tagOf
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.auth.UserAuth
import io.welsabex.glamour.repository.user.UserRepository
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Implementation of a data source using Google's Play Billing Library.
 */
@SuppressLint("CheckResult")
class PlayBillingDataSource(
    context: Application,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val appTracker: GlamourAnalyticsTracker,
    private val activeActivityProvider: ActivityProvider
) : PurchasesUpdatedListener, PurchaseDataSource,
    BillingClientStateListener {

    /**
     * State returned from launchBillingFlow. Here it only moves from Idle to Failure, when there
     * is no activity or when the SKU lookup gives no list, a non-OK code or no matching SKU.
     */
    private val purchaseState = MutableStateFlow<BillingState>(BillingState.Idle)

    /**
     * The data source itself is the purchases listener, so every purchase update from this client
     * arrives in onPurchasesUpdated.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(context.applicationContext).enablePendingPurchases().setListener(this).build()

    /**
     * Price of the item passed to the latest launchBillingFlow call. AcknowledgeListener reads it
     * when it reports an acknowledged purchase.
     */
    private var priceCents: Int = 0

    /**
     * Sends one acknowledge request per purchase that isn't yet acknowledged. Already acknowledged
     * purchases are skipped, so the tracking and user update in AcknowledgeListener do not run for
     * them again.
     */
    private fun acknowledgePurchases(purchases: Set<Purchase>) {
        purchases
            .filter { !it.isAcknowledged }
            .forEach { purchase ->
                // Acknowledge purchase
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build(),
                    AcknowledgeListener(purchase, this)
                )
            }
    }

    /**
     * Keeps only purchased items whose signature verifies and acknowledges them. When track is
     * true, it records one bought-card event per valid purchase; onPurchasesUpdated sets track,
     * while the purchase query at startup does not. Pending purchases are only logged and are
     * neither acknowledged nor tracked here.
     */
    private fun processPurchases(
        purchasesResult: Set<Purchase>,
        track: Boolean = false
    ) {
        Log.i(tagOf(this), "processPurchases called")

        val validPurchases = HashSet<Purchase>(purchasesResult.size)
        Log.i(tagOf(this), "processPurchases newBatch content " + purchasesResult.map { it.skus })
        // Any other purchase state falls through the when without action, so such purchases are
        // dropped from the batch.
        purchasesResult.forEach { purchase ->
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    if (isPurchaseSignatureValid(purchase)) {
                        validPurchases += purchase
                    }
                }
                Purchase.PurchaseState.PENDING -> {
                    Log.d(
                        tagOf(this),
                        "Received a pending purchase of SKU: ${purchase.skus}"
                    )
                }
            }
        }
        // Acknowledge the purchase if it hasn't already been acknowledged.
        acknowledgePurchases(validPurchases)

        if (track) {
            validPurchases.forEach { purchase ->
                appTracker.trackBoughtShoppingCard()
            }
        }
    }

    /**
     * The task runs inside a coroutine because the ktx queryPurchasesAsync is a suspending call.
     * Owned in-app purchases go through processPurchases without tracking, so restoring them does
     * not count as new sales.
     */
    private fun queryPurchasesAsync() {
        RetryPolicies.taskExecutionRetryPolicy(billingClient, this) {
            Log.i(tagOf(this), "queryPurchasesAsync called")
            val purchasesResult = billingClient.queryPurchasesAsync("inapp")
            Log.i(
                tagOf(purchasesResult),
                "queryPurchasesAsync INAPP results: ${purchasesResult.purchasesList.size}"
            )
            processPurchases(purchasesResult.purchasesList.toSet())
        }
    }

    /**
     * Returns purchaseState at once, while the SKU lookup and launch happen later on the main
     * dispatcher. Lookup failures therefore surface through the flow, not the return value. With
     * no current activity the flow fails at once.
     */
    override fun launchBillingFlow(purchasable: PurchasableItem): Flow<BillingState> {

        val activity = activeActivityProvider.getActivity()
        if (activity != null) {
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(listOf(purchasable.iapId))
                .setType("inapp")
                .build()
            priceCents = purchasable.priceMillis

            RetryPolicies.taskExecutionRetryPolicy(billingClient, this) {
                billingClient.querySkuDetailsAsync(params,
                    object : SkuDetailsResponseListener {
                        override fun onSkuDetailsResponse(
                            billingResult: BillingResult,
                            skuDetailsList: MutableList<SkuDetails>?
                        ) {
                            Log.i(
                                tagOf(this@PlayBillingDataSource),
                                "querySkuDetailsAsync ${purchasable.iapId} ${skuDetailsList?.size}, ${billingResult.responseCode} "
                            )
                            skuDetailsList?.let { detailsList ->
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    detailsList.firstOrNull { it.sku == purchasable.iapId }?.let {
                                        RetryPolicies.taskExecutionRetryPolicy(
                                            billingClient,
                                            this@PlayBillingDataSource
                                        ) {
                                            billingClient.launchBillingFlow(
                                                activity,
                                                BillingFlowParams.newBuilder().setSkuDetails(it).build()
                                            )
                                        }
                                        // Because let is inline, this return leaves
                                        // onSkuDetailsResponse, so a found SKU skips the Failure
                                        // assignment below. The outcome of the purchase itself
                                        // arrives later in onPurchasesUpdated.
                                        return
                                    }
                                }
                            }
                            purchaseState.value = BillingState.Failure
                        }
                    })
            }
        } else {
            Log.e(tagOf(this), "Could not launch billing flow. No active Activity found")
            purchaseState.value = BillingState.Failure
        }

        return purchaseState
    }

    /**
     * Appends the SKU to the user's purchased product IDs on the server. It waits for the first
     * auth entry with a non-empty ID and reads the user data once. It patches only when the SKU is
     * missing, sending the full existing list plus the new SKU. Errors are only logged.
     */
    private fun addSkuToUser(sku: String) {
        authRepository
            .currentUser
            .filter(NonEmptyAuthFilter)
            .firstElement()
            .flatMapCompletable {
                userRepository.fetchUserData(it.id).firstOrError().flatMapCompletable { user ->
                    if (user.sharedPurchasedIapIds.contains(sku)) {
                        Completable.complete()

                    } else {
                        userRepository
                            .updateUser(
                                GlamourPatchUser(
                                    boughtProducts = user.sharedPurchasedIapIds + sku
                                )
                            )
                            .ignoreElement()
                    }
                }
            }
            .subscribeBy(onError = {
                Log.e(tagOf(this), it.message.orEmpty())
            })
    }

    /**
     * Verifies the purchase's original JSON and signature against the app's public key.
     */
    private fun isPurchaseSignatureValid(purchase: Purchase): Boolean {
        // Checks the purchase's original JSON and signature against the embedded public key.
        // Purchases that fail are dropped in processPurchases and never acknowledged.
        return PurchaseVerifier.verifyPurchase(
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnPdLpHdAkChY1oPLpVLKcHabF4QHSRUiYd8w4jbKsqr+eolp4ab2q3Yt44HW/6cs0maYg1aYHMVbyKH5IJ3xkMwHainNQch7/6Ww52xsK3vjpAy69RxLkcesMeO/XaypHtRGNe7Eu/MKgawfyAcx2U4en4O2vD+Ic+BVdtiUS7g3eS2GITQ+5ZQtajMtji8pvCnymVAWRFs6GWtoYoad9yKxKS56cF2cwybcD/iYad7QQdP9IjCZieWDgZ7TBTvjS/GC0LnX6a8hiFet2+yG83e1jDPxDY1/eVs7SHIm62jEVSc1maEUYWVL5yu9wmF8BSIALBFkL3dQTe21u+hbmQIDAQAB",
            purchase.originalJson,
            purchase.signature
        )
    }

    /**
     * Holds the purchase so the callback can report it once the asynchronous acknowledge request
     * returns.
     */
    private class AcknowledgeListener(
        private val purchase: Purchase,
        private val playBillingDataSource: PlayBillingDataSource
    ) : AcknowledgePurchaseResponseListener {
        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            when (billingResult.responseCode) {

                BillingClient.BillingResponseCode.OK -> {
                    // On success, reports the first SKU with priceCents shifted two decimal places
                    // left, so 499 becomes 4.99, and then adds that SKU to the user.
                    playBillingDataSource.appTracker.trackPurchase(
                        purchase.skus.first(),
                        purchase.orderId,
                        "play_billing",
                        purchase.purchaseToken,
                        BigDecimal(playBillingDataSource.priceCents).movePointRight(-2).toDouble(),
                        "Euro",
                        "ShoppingCard",
                        "play_billing"
                    )
                    playBillingDataSource.addSkuToUser(purchase.skus.first())
                }
                else -> {
                    // A failed acknowledgement is only logged. The purchase stays unacknowledged,
                    // so a later queryPurchasesAsync pass, which filters on isAcknowledged again,
                    // may acknowledge it.
                    Log.i(
                        tagOf(playBillingDataSource),
                        "acknowledgeNonConsumablePurchasesAsync response is ${billingResult.debugMessage}"
                    )
                }
            }
        }
    }

    /**
     * Called by the billing library when purchases are updated.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        when (billingResult.responseCode) {

            BillingClient.BillingResponseCode.OK -> {
                // A successful update resets the back-off, so a later disconnection starts again
                // from the 1000 ms delay.
                RetryPolicies.resetRetryCounter()


                purchases?.let {

                    // Passing true marks these as new purchases, so processPurchases tracks them.
                    processPurchases(it.toSet(), true)

                }

            }

            // Reconnects at once, without the back-off that onBillingServiceDisconnected uses.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connectToPlayBillingService()


            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i(tagOf(this), billingResult.debugMessage)
                // The item is owned but may not be handled locally, so owned purchases are re-read
                // and acknowledged where needed.
                queryPurchasesAsync()
            }
            else -> {
                Log.i(tagOf(this), billingResult.debugMessage)
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode

        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Log.i(tagOf(this), billingResult.debugMessage)
        } else {
            Log.i(tagOf(this), "onBillingSetupFinished successfully")
            // Once connected, existing purchases are loaded so any left unacknowledged get
            // acknowledged.
            queryPurchasesAsync()

        }
    }

    override fun onBillingServiceDisconnected() {
        Log.i(tagOf(this), "onBillingServiceDisconnected")
        // Reconnects after a back-off delay. After four delayed attempts, no more are scheduled
        // until resetRetryCounter runs.
        RetryPolicies.connectionRetryPolicy { connectToPlayBillingService() }
    }


    /**
     * Skips auth entries with an empty ID, so addSkuToUser waits for a signed-in user.
     */
    private object NonEmptyAuthFilter : Predicate<UserAuth> {
        override fun test(t: UserAuth): Boolean = t.id.isNotEmpty()

    }


    /**
     * Starts a connection to the billing service if the client isn't ready yet.
     * Returns whether a connection attempt was started.
     */
    private fun connectToPlayBillingService(): Boolean {
        Log.i(tagOf(this), "connectToPlayBillingService")
        // startConnection runs only when the client isn't ready. Its result comes back to
        // onBillingSetupFinished or onBillingServiceDisconnected.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
            return true
        }
        return false
    }
}

/**
 * Process-wide helpers for delaying and retrying billing work. Each call launches its own
 * coroutine on the main dispatcher.
 */
private object RetryPolicies {
    // Log information tag message
    private val logTag: String? = RetryPolicies::class.simpleName

    /**
     * Counts the connection attempts; no further attempt is made once it reaches [MAX_RETRIES].
     */
    private val retryCounter = AtomicInteger(1)

    fun connectionRetryPolicy(block: () -> Unit) {
        Log.i(logTag, "connectionRetryPolicy")
        CoroutineScope(Job() + Dispatchers.Main).launch {
            // getAndIncrement gives each call the next attempt number. Attempts 1 to 4 wait 1000,
            // 2000, 4000 and 8000 ms before running block, and attempt 5 or later does nothing.
            // The counter keeps rising until resetRetryCounter sets it back to 1.
            val attemptNumber = retryCounter.getAndIncrement()
            if (attemptNumber < MAX_RETRIES) {
                // Successive calls follow an exponential back-off policy of (2 ^ N) * 500 ms
                val nextRetryInMillis = (2f.pow(attemptNumber) * 500).toLong()
                delay(nextRetryInMillis)
                block()
            }
        }
    }

    fun resetRetryCounter() {
        retryCounter.set(1)
    }

    /***
     * Makes sure the billing client is connected before the task is run; if it isn't ready,
     * a connection is started and the task runs after a short delay.
     */
    fun taskExecutionRetryPolicy(
        billingClient: BillingClient,
        listener: BillingClientStateListener,
        task: suspend () -> Unit
    ) {
        // After startConnection, the task runs once the 2000 ms wait ends. isReady isn't checked
        // again, so the task runs whether or not setup has finished.
        CoroutineScope(Job() + Dispatchers.Main).launch {
            if (!billingClient.isReady) {
                Log.i(logTag, "taskExecutionRetryPolicy billing not ready")
                billingClient.startConnection(listener)
                delay(2000)
            }
            task()
        }
    }

    /**
     * Attempt numbers from 1 up to one below this limit get a retry, which allows four in a row.
     */
    private const val MAX_RETRIES = 5
}
