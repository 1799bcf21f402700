/*
 * Supplies the settings screen with a fixed list of four link items and turns taps on them into
 * navigation targets. items emits that list once through Observable.just. Each entry pairs a title
 * string resource with a TrackedDirection that carries an analytics block, and the terms entry's
 * block is empty. onItemClicked pushes the item's target into a PublishSubject exposed as
 * navigationEvents. A PublishSubject does not replay, so a subscriber sees only taps made after it
 * subscribes.
 */
package io.welsabex.glamour.feature.settings.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.lanvevio.android.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.legacy.navigation.NavigationTarget

class SettingsViewModel(
    private val appTracker: GlamourAnalyticsTracker
) : ViewModel() {

    private val navigationSubject = PublishSubject.create<NavigationTarget>()
    val navigationEvents: Observable<NavigationTarget> = navigationSubject

    /**
     * Starts as an empty string, and nothing in this class changes it.
     */
    private val titleSource = MutableLiveData("")

    val title: LiveData<String>
        get() {
            return titleSource
        }
    val items: Observable<List<SettingsItem>> = Observable.just(
        listOf(
            SettingsItem(
                R.string.settings_help,
                TrackedDirection(AppNavigation.showHelp()) {
                    appTracker.trackOpenFaq()
                }
            ),
            SettingsItem(
                R.string.settings_copyright,
                TrackedDirection(AppNavigation.showPrivacy()) {
                    appTracker.trackOpenPrivacy()
                }
            ),
            SettingsItem(
                R.string.settings_terms,
                TrackedDirection(AppNavigation.showGeneralTerms()) {}
            ),
            SettingsItem(
                R.string.settings_imprint,
                TrackedDirection(AppNavigation.showCommentsTerms()) {
                    appTracker.trackOpenAbout()
                }
            )
        )
    )

    fun onItemClicked(item: SettingsItem) {
        // An item without a navigation target emits nothing.
        item.navigationTarget?.let {
            navigationSubject.onNext(it)
        }
    }
}
