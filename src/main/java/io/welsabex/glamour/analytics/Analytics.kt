package io.welsabex.glamour.analytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Static access to the app's tracker for the screens that do not inject it: each call sends the
 * page view of its screen through GlamourAnalyticsTracker.
 */
object Analytics : KoinComponent {
    private val appTracker: GlamourAnalyticsTracker by inject()

    val instance: Analytics get() = this

    fun instance() = this

    fun getTracker() = this

    fun trackScreenView() = appTracker.navigate("/loyalty/transactions")

    fun trackScreen() = appTracker.navigate("/loyalty/rules")

    fun trackNotificationsScreen() = appTracker.navigate("/notifications")
}
