package io.welsabex.glamour.feature.settings.vm

import android.text.Spanned
import androidx.core.text.parseAsHtml
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import de.lanvevio.android.R
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.mapNotNull
import io.welsabex.glamour.feature.settings.dataprovider.SettingsDataProvider
import io.welsabex.glamour.feature.settings.ui.AboutViewType
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.directions.toNavigationTarget
import io.welsabex.glamour.legacy.core.ResourceStatus
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.navigation.WebNavigator

/**
 * [ViewModel] for a standard about screen. The about type (e.g. [AboutViewType.GeneralTerms]) is
 * passed in as [type].
 *
 * @param dataProvider [SettingsDataProvider] for reading the about content
 */
class AboutViewModel(
    private val dataProvider: SettingsDataProvider,
    private val appTracker: GlamourAnalyticsTracker,
    private val type: AboutViewType
) : ViewModel() {

    /**
     * Mutable source kept private; views observe it through the read-only navigationEvents.
     */
    private val navigationEventsSource = MutableLiveData<NavigationEvent<NavigationTarget>>()
    /**
     * Tells the view to do what was tapped or asked. Most of the time used to navigate to new screens
     */
    val navigationEvents: LiveData<NavigationEvent<NavigationTarget>> = navigationEventsSource

    /**
     * The HTML content for the selected about type
     */
    val title: LiveData<String> =
        dataProvider.settings.mapNotNull { it.data }.map {
            // This when is exhaustive over AboutViewType, so a new type needs a branch here and in
            // titleRes. Settings emissions with a null value are dropped before this mapping.
            when (type) {
                AboutViewType.IMPRINT -> it.imprintHtml
                AboutViewType.GENERAL_TERMS -> it.generalTermsOfUse
                AboutViewType.COMMENTS -> it.generalTermsOfUse
                AboutViewType.LOYALTY -> it.loyaltyPrivacyPolicyHtml
                AboutViewType.PRIVACY -> it.dataProtectionHtml
                AboutViewType.FAQ -> it.faqHtml
            }
        }

    /**
     * Tells the view to open a Mail client to send an E-Mail to the passed target
     */
    val mailEvents = MutableLiveData<NavigationEvent<String>>()

    /**
     * Reflects the states of the ViewModel while processing tasks
     */
    val state: LiveData<ResourceStatus> = dataProvider.errorEvents

    /**
     * The title of the about screen
     */
    val titleRes: LiveData<Int> = dataProvider.settings.map {
        // The result depends only on type, but it is only emitted once settings emit.
        when (type) {
            AboutViewType.IMPRINT -> R.string.about_imprint_title
            AboutViewType.GENERAL_TERMS -> R.string.about_general_terms_title
            AboutViewType.COMMENTS -> R.string.about_comments_terms_title
            AboutViewType.LOYALTY -> R.string.about_loyalty_terms_title
            AboutViewType.PRIVACY -> R.string.privacy_title
            AboutViewType.FAQ -> R.string.help_title
        }
    }

    /**
     * The body text of the about page in [Spanned]
     */
    val body: LiveData<Spanned> = title.map { it.parseAsHtml() }

    /**
     * Handles a clicked link: mailto links go to [mailEvents], others to [navigationEvents]
     * @param url [String] which holds the link target
     * @return false if the link has no navigation target
     */
    fun handleUrl(url: String): Boolean {
        // A plain prefix check: any URL starting with "mailto" goes to mailEvents and returns
        // true.
        if (url.startsWith("mailto")) {
            mailEvents.value = NavigationEvent(url)
        } else {
            val target = url.toNavigationTarget(appTracker)
            // A link with no navigation target emits nothing and returns false.
            if (target == null) return false
            navigationEventsSource.value = NavigationEvent(target)

        }
        return true
    }

    /**
     * Call this method if the user wants to open the intercom help center
     */
    fun openIntercomHelp() {
        navigationEventsSource.value =
            NavigationEvent(
                TrackedDirection(
                    AppNavigation.openUrl(),
                    navigatorExtras = WebNavigator.WebUrlArgument("https://intercom.help/glamour-shopping/de")
                ) {
                    // The tracking call travels with the direction instead of running here.
                    appTracker.trackOpenedSupportEmailFromFaq()
                }
            )
    }

    /**
     * Trigger the refresh of the about data
     */
    fun loadData() {
        dataProvider.refresh()
    }

    /**
     * Kotlin runs this after the property initializers above, so title, titleRes and state are
     * already derived from the provider when the refresh starts.
     */
    init {
        loadData()
    }
}

typealias InfoViewModel = AboutViewModel
