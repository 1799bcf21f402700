package io.welsabex.glamour.feature.feed.dataprovider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.GlamourListInteractor
import io.welsabex.glamour.interactor.JoinContestInteractor
import io.welsabex.glamour.interactor.SettingsInteractor
import io.welsabex.glamour.legacy.core.rx.ErrorResourceTransformers
import io.welsabex.glamour.repository.glamour.ContentItem

class FeedDataProvider2(
    private val feedInteractor: GlamourListInteractor,
    private val participateContestInteractor: JoinContestInteractor,
    private val getUserInteractor: AccountInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val appTracker: GlamourAnalyticsTracker
) : FeedScrollDataProvider {
    class ContestCardState(val card: ContentItem.ScratchCard, val isParticipated: Boolean)

    /**
     * The empty default starts no work, so nothing is fetched or joined until setFilter receives a
     * non-empty id.
     */
    private val contestIdSubject: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /**
     * An [Observable] emitting [Boolean][true] if the user's profile is complete
     */
    private val scrollEvents: Observable<Boolean> =
        getUserInteractor.userObservable
            .map(ProfileCompleteMapper)

    /**
     * Latest scroll progress, starting at 0.
     */
    private val scrollProgress: MutableLiveData<Float> = MutableLiveData(0f)

    /**
     * [LiveData] emitting [Boolean][true] while the scroll progress is below 0.3.
     * Each value is also passed on to the [SettingsInteractor].
     */
    private val collapsed: LiveData<Boolean> = scrollProgress.map {
        (it < 0.3)
            .also(settingsInteractor::setLocationEnabled)
    }

    /**
     * An [Observable] emitting the [Result] of joining the contest of the selected scratch card.
     */
    private val cards = contestIdSubject
        .switchMap { cardId ->
            // An empty id (the start value or a refresh) ends the previous card's work.
            if (cardId.isEmpty()) Observable.empty<Result<ContestCardState>>() else Observable.concat(
                Observable.just(Result.Loading()),
                feedInteractor.fetchGlamourItems()
                    .map(CardFinder(cardId))
                    .flatMap {
                        // Each emitted card is joined once; true tracks a win and false a loss
                        // before the state is built.
                        participateContestInteractor.joinContest(it.id).map { p ->
                            if (p) appTracker.trackScratchedScratchCardWin()
                            else appTracker.trackScratchedScratchCardLose()
                            ContestCardState(it, p)
                        }
                    }
                    .compose(ErrorResourceTransformers.singleTransformer())
                    .toObservable()
            )
        }
        .replay(1)
        .autoConnect(1)

    override fun isLoading(): LiveData<Boolean> =
         collapsed

    override fun getPageItems(): Observable<Result<ContestCardState>> = cards

    override fun getScrollEvents() = scrollEvents

    override fun getScrollProgress() = scrollProgress

    override fun refresh() {
        // Ends the finished card's fetch and join; the shared connection and its subscribers stay.
        contestIdSubject.onNext("")
    }

    override fun setFilter(contestId: String) {
        // Through switchMap, a new id cancels any pending fetch or join for the previous id; an
        // empty id starts nothing and the last result stays replayed.
        contestIdSubject.onNext(contestId)
    }
}
