/*
 * Keeps one banner AdView per ad unit id, configures and loads it on the first request, reuses it
 * afterwards, and moves it into whichever container asks for it. It registers itself as a
 * lifecycle observer on construction, then pauses, resumes and destroys every cached view along
 * with the owner.
 */
package io.welsabex.glamour.feature.feed.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker

class AdViewProvider(
    private val lifecycleOwner: LifecycleOwner,
    val appTracker: GlamourAnalyticsTracker
): LifecycleObserver {
    /**
     * Cache keyed by ad unit id, filled by getAdView and emptied only in destroy.
     */
    private val adViews = mutableMapOf<String, AdView>()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun configureAdView(adView: AdView, adUnitId: String): AdView = adView.apply {
        this.adUnitId = adUnitId
        adSize = AdSize.BANNER
        // Starts hidden; AdLoadListener makes it visible only after an ad loads.
        visibility = View.GONE
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            val margin = context.resources.getDimension(R.dimen.list_item_padding).toInt()
            topMargin = margin
            bottomMargin = margin
        }
        adListener =
            AdLoadListener(
                adView,
                this@AdViewProvider,
                this,
                adUnitId
            )
    }

    /**
     * A cache hit skips configuration and loadAd, so an ad is requested only when its view is
     * first created.
     */
    fun getAdView(container: ViewGroup, adUnitId: String): AdView =
        (adViews[adUnitId] ?: configureAdView(AdView(container.context), adUnitId).also {
            adViews += adUnitId to it
            it.loadAd(AdRequest.Builder().build())
        }).also { adView ->
            val parent = adView.parent as? ViewGroup
            // Skipped when the view is already in this container; otherwise it leaves its old
            // parent first, since a view can have only one parent.
            if (parent != container) {
                parent?.removeView(adView)
                container.apply {
                    removeAllViews()
                    addView(adView)
                }
            }
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
        adViews.values.forEach {
            it.apply {
                adListener = null
                destroy()
            }
        }
        adViews.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        adViews.values.forEach(AdView::pause)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        adViews.values.forEach(AdView::resume)
    }
}
