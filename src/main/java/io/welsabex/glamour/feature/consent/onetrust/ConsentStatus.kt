package io.welsabex.glamour.feature.consent.onetrust

import android.content.Context
import io.welsabex.glamour.analytics.AppTracker

/**
 * Applies the consent choices of the OneTrust groups: analytics tracking follows the performance group,
 * and whether anything was accepted is tracked before that.
 */
fun AppTracker.trackConsentStatus(context: Context, performance: Boolean, functional: Boolean, targeting: Boolean) {
    if (performance || functional || targeting) trackTrackingConsentAccepted() else trackTrackingConsentRejected()
    setTrackingEnabled(context, performance)
}
