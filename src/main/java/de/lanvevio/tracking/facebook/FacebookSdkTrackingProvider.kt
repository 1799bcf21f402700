/*
 * Sends purchase and checkout events to the Facebook SDK. The first enable fully initializes the
 * SDK and creates the AppEventsLogger, and later toggles mainly switch auto-init. track passes
 * each event through the mapper and logs only "ecommerce_purchase" and
 * "ecommerce_initial_checkout" events, copying their TrackerParams fields into Bundles of fb_
 * parameters.
 */
package de.lanvevio.tracking.facebook

import android.app.Application
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import de.lanvevio.tracking.TrackerParams
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

class FacebookSdkTrackingProvider constructor(builder: FacebookSdkBuilder) : FacebookTrackingProvider(builder) {


    private var initialized: Boolean = false

    private fun trackCheckout(params: TrackerParams) {
        val bundle = Bundle()
        bundle.putString("fb_content_id", params.itemId)
        bundle.putString("fb_currency", params.customPropertys["currency"].toString())
        bundle.putString("fb_description", params.category)
        bundle.putString("fb_iap_product_type", params.customPropertys["brand"].toString())
        bundle.putString("fb_num_items", params.customPropertys["quantity"].toString())

        logger.logEvent("fb_mobile_initiated_checkout", bundle)
    }

    private fun trackPurchase(params: TrackerParams) {
        val bundle = Bundle()
        bundle.putString("fb_content_id", params.itemId)
        bundle.putString("fb_currency", params.customPropertys["currency"].toString())
        bundle.putString("fb_description", params.category)
        bundle.putString("fb_iap_product_type", params.customPropertys["brand"].toString())
        bundle.putString("fb_num_items", params.customPropertys["quantity"].toString())
        bundle.putString("fb_product_price_amount", params.customPropertys["price"].toString())
        bundle.putString("fb_order_id", params.customPropertys["orderid"].toString())

        // The amount comes from the price entry, which must be a Double, and goes through its
        // string form into BigDecimal. The currency is always the one for Locale.GERMANY, whatever
        // the currency entry in the bundle says.
        logger.logPurchase(BigDecimal((params.customPropertys["price"] as Double).toString()), Currency.getInstance(Locale.GERMANY), bundle)
    }

    class FacebookSdkBuilder constructor(context: Application) : FacebookTrackingProvider.FacebookBuilder<FacebookSdkBuilder>(context) {

        override fun build(): FacebookTrackingProvider {
            return FacebookSdkTrackingProvider(this)
        }

    }

    companion object {


        fun create(context: Application): FacebookSdkBuilder {
            return FacebookSdkBuilder(context)
        }
    }

    /**
     * Disabling clears initialized, so a later enable runs fullyInitialize again and creates a new
     * logger. Enabling while already initialized only turns auto-init back on.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        if (enabled && !initialized) {

            com.facebook.FacebookSdk.setAutoInitEnabled(true)
            com.facebook.FacebookSdk.fullyInitialize()
            logger = AppEventsLogger.newLogger(context)
            initialized = true
        } else if (enabled && initialized) {
            initialized = true
            com.facebook.FacebookSdk.setAutoInitEnabled(true)

        } else {
            initialized = false
            com.facebook.FacebookSdk.setAutoInitEnabled(false)
        }
    }

    /**
     * logger is assigned only when the provider is enabled, so this method expects an earlier
     * enable, which dispatch guarantees by checking isEnabled.
     */
    override fun track(tracker: TrackerParams) {

        val trackerParams: TrackerParams? = mapper.map(tracker)

        if (trackerParams != null) {
            if ("ecommerce_purchase".equals(trackerParams.eventName, ignoreCase = true)) {
                trackPurchase(trackerParams)
            } else if ("ecommerce_initial_checkout".equals(trackerParams.eventName, ignoreCase = true)) {
                trackCheckout(trackerParams)
            }
        }
    }


}
