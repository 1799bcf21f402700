/*
 * Ad listener that shows its banner view once an ad loads, hides it when loading fails, and
 * reports taps through the provider's analytics tracker.
 */
package io.welsabex.glamour.feature.feed.ui

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdLoadListener(
    val adView: AdView,
    val provider: AdViewProvider,
    val adViewCopy: AdView,
    val adUnitId: String
) : AdListener() {
    /**
     * Hiding with GONE keeps a failed banner from taking up layout space.
     */
    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        adView.apply {
            visibility = View.GONE
        }
    }

    override fun onAdLoaded() {
        adView.apply {
            visibility = View.VISIBLE
        }
    }

    override fun onAdClicked() {
        provider.appTracker.trackAdBannerTapped()
    }
}
