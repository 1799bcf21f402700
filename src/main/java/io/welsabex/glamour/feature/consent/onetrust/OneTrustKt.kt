/*
 * Opens the OneTrust consent UI from a fragment and reports the result back through callbacks. The
 * SDK is configured with a light app-compat theme without action bar, country and language "de"
 * and profile creation on, then a listener is registered and startSDK is called. When the start
 * succeeds, either the preference center or the banner is shown. Results come back only in
 * allSDKViewsDismissed, which reads per-group consent statuses, reports three of them to the
 * tracker, passes one on as location consent, and then calls onOtStatusChange(false) and
 * onDismiss. Every other listener method only logs.
 */
package io.welsabex.glamour.feature.consent.onetrust

import android.util.Log
import androidx.fragment.app.Fragment
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import io.welsabex.glamour.analytics.AppTracker

/**
 * onOtStatusChange only ever receives false here, both on start failure and after dismissal, and
 * onDismiss runs only after a dismissal that is not the banner back action.
 */
@Suppress("LongMethod")
fun Fragment.showOTConsentScreen(preferenceCenter: Boolean = false, appTracker: AppTracker, onLocationConsent: (Boolean) -> Unit, onOtStatusChange: (Boolean) -> Unit, onDismiss: () -> Unit) {
    val otUXParams = OTUXParams.OTUXParamsBuilder.newInstance()
        .setOTSDKTheme("OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR")
        .build()
    val otSdKParams = OTSdkParams.SdkParamsBuilder.newInstance()
        .setOTCountryCode("de")
        .setOTUXParams(otUXParams)
        .shouldCreateProfile(true.toString())
        .build()

    // Start SDK

    val sdk = OTPublishersHeadlessSDK(requireContext())
    sdk.apply {
        addEventListener(object : OTEventListener() {
            // Provides information regarding the purposes according to the different user actions(Accept All / Reject All / Confirm)
            override fun allSDKViewsDismissed(interactionType: String) {
                Log.i("OneTrustExtension", "All SDK views dismissed called. Interaction type : $interactionType")
                // The comparison ignores case. On a banner back dismissal nothing is tracked and
                // none of the caller's callbacks run.
                if ("Banner - Back".equals(interactionType, true)) {
                    Log.i("OneTrustExtension", "Banner back button clicked, inform the user app will close if consent not given.")
                } else {
                    // A group counts as granted only when its status is above zero, so 1 gives
                    // true while 0 or -1 give false. requireActivity throws if the fragment has
                    // been detached by the time the views are dismissed.
                    appTracker.trackConsentStatus(
                        requireActivity(),
                        sdk.getConsentStatusForGroupId("C0002") > 0,
                        sdk.getConsentStatusForGroupId("C0003") > 0,
                        sdk.getConsentStatusForGroupId("C0004") > 0,
                    )
                    if (sdk.getConsentStatusForGroupId("C0005") > 0) {
                        Log.d("OneTrustExtension", "allSDKViewsDismissed: SOCIAL_MEDIA_COOKIES disabled")
                    }
                    // Location consent uses the same above-zero rule. It is delivered before the
                    // status change and onDismiss, so the caller has the value when it reacts to
                    // the dismissal.
                    onLocationConsent(sdk.getConsentStatusForGroupId("ISFV2_1") > 0)
                    onOtStatusChange(false)
                    onDismiss()
                }
            }

            override fun onBannerClickedAcceptAll() {
                Log.i("OneTrustExtension", "onBannerClickedAcceptAll called.")
            }

            override fun onBannerClickedRejectAll() {
                Log.i("OneTrustExtension", "onBannerClickedRejectAll called.")
            }

            override fun onHideBanner() {
                Log.i("OneTrustExtension", "onHideBanner called.")
            }

            override fun onHidePreferenceCenter() {
                Log.i("OneTrustExtension", "onHidePreferenceCenter called.")
            }

            override fun onHideVendorList() {
                Log.i("OneTrustExtension", "onHideVendorList called.")
            }

            override fun onPreferenceCenterAcceptAll() {
                Log.i("OneTrustExtension", "onPreferenceCenterAcceptAll called.")
            }

            override fun onPreferenceCenterConfirmChoices() {
                Log.i("OneTrustExtension", "onPreferenceCenterConfirmChoices called.")
            }

            override fun onPreferenceCenterPurposeConsentChanged(
                purposeId: String,
                consentStatus: Int
            ) {
                Log.i(
                    "OneTrustExtension",
                    "onPreferenceCenterPurposeConsentChanged called.  PurposeID = $purposeId consentStatus = $consentStatus"
                )
            }

            override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                purposeId: String,
                legitInterest: Int
            ) {
                Log.i(
                    "OneTrustExtension",
                    "onPreferenceCenterPurposeLegitimateInterestChanged called. PurposeID = $purposeId legitInterest = $legitInterest"
                )
            }

            override fun onPreferenceCenterRejectAll() {
                Log.i("OneTrustExtension", "onPreferenceCenterRejectAll called.")
            }

            override fun onSDKNoAction(interactionType: String) {
                Log.i("OneTrustExtension", "On SDK NoAction called. Interaction type : $interactionType")
            }

            override fun onShowBanner() {
                Log.i("OneTrustExtension", "onShowBanner called.")
            }

            override fun onShowPreferenceCenter() {
                Log.i("OneTrustExtension", "onShowPreferenceCenter called.")
            }

            override fun onShowVendorList() {
                Log.i("OneTrustExtension", "onShowVendorList called.")
            }

            override fun onVendorConfirmChoices() {
                Log.i("OneTrustExtension", "onVendorConfirmChoices called.")
            }

            override fun onVendorListVendorConsentChanged(vendorId: String, consentStatus: Int) {
                Log.i(
                    "OneTrustExtension",
                    "onVendorListVendorConsentChanged called. vendorId = $vendorId consentStatus = $consentStatus"
                )
            }

            override fun onVendorListVendorLegitimateInterestChanged(
                vendorId: String,
                legitInterest: Int
            ) {
                Log.i(
                    "OneTrustExtension",
                    "onVendorListVendorLegitimateInterestChanged called. vendorId = $vendorId legitInterest = $legitInterest"
                )
            }
        })
        // The SDK reports the outcome through this OTCallback. The UI is shown only from
        // onSuccess, so nothing is displayed when the start fails.
        startSDK("cdn.cookielaw.org", "ONETRUST_DOMAIN_ID_PLACEHOLDER", "de", otSdKParams, object : OTCallback {
            override fun onFailure(otErrorResponse: OTResponse) {
                Log.i("OneTrustExtension", "startSDK status Error = ${otErrorResponse.responseCode}")
                // The failure path shows no UI and does not call onDismiss or onLocationConsent.
                onOtStatusChange(false)
            }

            override fun onSuccess(otSuccessResponse: OTResponse) {
                Log.e("OneTrustExtension", "startSDK status = ${otSuccessResponse.responseCode}")
                otSuccessResponse.responseData

                // The UI is shown with a default OTConfiguration that has no custom settings.
                val otConfig = OTConfiguration.OTConfigurationBuilder.newInstance()
                    .build()

                // preferenceCenter defaults to false, so callers get the banner unless they ask
                // for the preference center.
                if (preferenceCenter) {
                    sdk.showPreferenceCenterUI(requireActivity(), otConfig)
                } else {
                    sdk.showBannerUI(requireActivity(), otConfig)
                }
            }
        })
    }
}
