package io.welsabex.glamour.analytics

/** The tracker the screens inject: the app's analytics tracker. */
typealias AppTracker = GlamourAnalyticsTracker
