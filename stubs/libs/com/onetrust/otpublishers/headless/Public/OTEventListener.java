// Stands in for OneTrust's OTEventListener: the consent UI callbacks (all optional here).
package com.onetrust.otpublishers.headless.Public;

/**
 * Every callback has an empty body, so a subclass overrides only the events it handles and the
 * rest do nothing.
 */
public abstract class OTEventListener {
    public void allSDKViewsDismissed(String interactionType) { }
    public void onBannerClickedAcceptAll() { }
    public void onBannerClickedRejectAll() { }
    public void onHideBanner() { }
    public void onHidePreferenceCenter() { }
    public void onHideVendorList() { }
    public void onPreferenceCenterAcceptAll() { }
    public void onPreferenceCenterConfirmChoices() { }
    public void onPreferenceCenterPurposeConsentChanged(String purposeId, int consentStatus) { }
    public void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int legitInterest) { }
    public void onPreferenceCenterRejectAll() { }
    public void onSDKNoAction(String interactionType) { }
    public void onShowBanner() { }
    public void onShowPreferenceCenter() { }
    public void onShowVendorList() { }
    public void onVendorConfirmChoices() { }
    public void onVendorListVendorConsentChanged(String vendorId, int consentStatus) { }
    public void onVendorListVendorLegitimateInterestChanged(String vendorId, int legitInterest) { }
}
