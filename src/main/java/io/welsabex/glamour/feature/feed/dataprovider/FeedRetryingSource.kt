/*
 * Provides one shared stream of tag ID lists from GlamourIdsInteractor, each fetch announced by
 * Loading and ending in a Result.
 */
package io.welsabex.glamour.feature.feed.dataprovider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.interactor.GlamourIdsInteractor
import io.welsabex.glamour.legacy.core.rx.ErrorResourceTransformers

class FeedRetryingSource (
        private val feedFilterInteractor: GlamourIdsInteractor
) : FeedTagsDataProvider {
    private val disposables = CompositeDisposable()

    private val retrySubject = PublishSubject.create<Unit>()

    /**
     * The startWith Unit fetches on first connection; each retrySubject value replaces any running
     * fetch. replay(1).autoConnect(1) connects on the first subscriber and hands later subscribers
     * the latest Result.
     */
    private val feedStream = retrySubject
            .startWith(Unit)
            .switchMap {feedFilterInteractor
                    .fetchIds()
                    .compose(ErrorResourceTransformers.singleTransformer())
                    .toObservable()
                    .startWith(Result.Loading())
            }
            .replay(1).autoConnect(1) { disposables += it }



    override fun getTags(): Observable<Result<List<String>>> = feedStream
}
