/*
 * Converts a deep-link URL into a navigation target and publishes it. Consumers read
 * firstNavigation, which completes after the first target. The three include flags are only stored
 * here.
 */
package io.welsabex.glamour.feature.account.editprofile.vm

import androidx.lifecycle.ViewModel
import io.reactivex.Maybe
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.shared.directions.toNavigationTarget
import io.welsabex.glamour.legacy.navigation.NavigationTarget

class DeepLinkViewModel(
    private val appTracker: GlamourAnalyticsTracker,
    val includeNickname: Boolean,
    val includeAddress: Boolean,
    val includeBirthday: Boolean
) : ViewModel() {

    private val navigationSubject = PublishSubject.create<NavigationTarget>()
    /**
     * A PublishSubject keeps no history, so a target sent before this Maybe is subscribed is lost.
     */
    val firstNavigation: Maybe<NavigationTarget> = navigationSubject.firstElement()

    fun handleDeepLink(url: String): Boolean {
        return url.toNavigationTarget(appTracker)?.also { direction ->
            navigationSubject.onNext(direction)
        } != null
    }
}

typealias PermissionDetailsViewModel = DeepLinkViewModel
