/*
 * Chooses at most one message to show on start-up from three sources fetched in parallel: the
 * remote config, the current user and the notices for the settings locale. A matching notice wins
 * first, then the rating prompt, then a reminder for signed-in unverified users without
 * notifications; otherwise Later is returned. The rating dialog's start count is updated only when
 * no notice wins, so the order of checks inside the combiner matters.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Single
import io.reactivex.functions.Function3
import io.welsabex.glamour.legacy.rating_dialog.RatingDialog
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.auth.AuthUser
import io.welsabex.glamour.repository.glamour.ComparableVersion
import io.welsabex.glamour.repository.glamour.Config
import io.welsabex.glamour.repository.glamour.GlamourRepository
import io.welsabex.glamour.repository.glamour.Notice

class OnBoardingInteractor(
    private val settingsInteractor: SettingsInteractor,
    private val configInteractor: ConfigInteractor,
    private val userInteractor: AccountInteractor,
    private val ratingService: RatingDialog,
    private val repository: GlamourRepository
) {
    fun getOnBoardingMessage(): Single<NavigationEvent<UiEvent>> {
        // When this setting is on, nothing is fetched and Later is emitted at once.
        if (settingsInteractor.isEnabled()) {
            return Single.just(NavigationEvent<UiEvent>(UiEvent.Later))
        }
        // zip subscribes to all three sources and calls the combiner once each has emitted; an
        // error from any of them fails the whole Single.
        return Single.zip(
            configInteractor.fetchConfig(),
            userInteractor.userObservable.firstOrError(),
            repository.getNotices(settingsInteractor.locale.lcid),
            Function3<Config, AuthUser, List<Notice>, NavigationEvent<UiEvent>> { config, user, notices ->
                // Notices come first, then the rating prompt, then the reminder for unverified users
                var navigationEvent: NavigationEvent<UiEvent>? = null
                // This fixed version is checked inclusively against each notice's range: a notice
                // with min 9.0.0 and max 9.1.1 matches, one with max 9.1.0 does not.
                val version = ComparableVersion("9.1.1")

                // Takes the first notice, in repository order, whose id is not among the selected
                // ids and whose version range matches.
                val activeNotice = notices.firstOrNull { notice ->
                    !settingsInteractor.getSelectedIds().contains(notice.id) &&
                        version >= notice.minVersion && version <= notice.maxVersion
                }
                if (activeNotice != null) {
                    navigationEvent =
                        NavigationEvent(UiEvent.Notice(activeNotice.id, activeNotice.url))
                }

                if (navigationEvent == null) {
                    // Reached only when no notice was chosen, so notice runs leave the rating
                    // start count untouched.
                    ratingService.updateStartCount(config.rateUsStartCount)
                    if (ratingService.shouldShow()) {
                        navigationEvent = NavigationEvent(
                            UiEvent.RateUs(
                                config.rateUsParagraphs,
                                config.rateUsSubmitButtonTitle,
                                config.rateUsCancelButtonTitle,
                                config.rateUsBannerImage,
                                config.rateUsProfileImage
                            )
                        )
                    }
                }

                // Only signed-in users who are unverified and have notifications off get Never,
                // and only if nothing higher ranked was picked.
                if (navigationEvent == null &&
                    !user.userAuth.isAnonymous &&
                    !user.verified &&
                    !settingsInteractor.isNotificationsEnabled()
                ) {
                    navigationEvent = NavigationEvent(UiEvent.Never)
                }

                navigationEvent ?: NavigationEvent(UiEvent.Later)
            }
        )
    }
}
