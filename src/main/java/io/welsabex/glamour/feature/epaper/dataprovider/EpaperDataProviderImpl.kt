/*
 * Exposes a shared, replayed stream of page-list results for the current issue id. Setting a
 * different id or calling refresh pushes an id into a BehaviorSubject. For each id, switchMap
 * emits Loading and then fetches pages with the current language value, dropping any fetch still
 * running for an earlier id. Fetch errors go through the shared error transformer, and empty
 * successes are remapped.
 */
package io.welsabex.glamour.feature.epaper.dataprovider

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.interactor.PdfPagesInteractor
import io.welsabex.glamour.legacy.core.rx.ErrorResourceTransformers

class EpaperDataProviderImpl(private val epaperInteractor: PdfPagesInteractor) : EpaperDataProvider {
    /**
     * Every other result passes through unchanged, including a Success with null data, because
     * `null?.isEmpty() == true` is false.
     */
    private object EmptyResourceMapper : Function<Result<out List<String>>, Result<List<String>>> {
        override fun apply(resource: Result<out List<String>>): Result<List<String>> {
            return when {
                resource is Result.Success && resource.data?.isEmpty() == true -> Result.Loading(resource.data) // An empty page list is reported as still loading
                else -> resource
            }
        }
    }

    private val pages: Flowable<Result<List<String>>>

    override fun getPages() = pages
    private val disposables = CompositeDisposable()
    private val idSubject = BehaviorSubject.create<String>()

    /**
     * The id seeds each fetch; language is only read when a fetch starts, so calling setPage alone
     * does not refetch.
     */
    private var currentId = ""
    override fun getIssueId(): String =
            currentId
        override fun setIssueId(value: String) {
            // An unchanged id is not re-emitted, so setting the same id twice does not restart the
            // fetch; refresh is the way to refetch it.
            if (currentId != value) {
                currentId = value
                idSubject.onNext(value)
            }
        }
    private var language = ""
    override fun getPage(): String =
            language
        override fun setPage(value: String) {
            language = value
        }

    override fun refresh() {
        // Re-emitting the same id makes switchMap drop the running fetch and start a new one.
        idSubject.onNext(currentId)
    }

    init {
        // LATEST keeps only the newest unconsumed result, and replay(1) gives late subscribers the
        // last result. autoConnect(1, ...) subscribes upstream on the first subscriber and stays
        // connected; the connection is added to disposables.
        pages = idSubject
            .switchMap(object : Function<String, Observable<Result<List<String>>>> {
                override fun apply(id: String): Observable<Result<List<String>>> =
                    Observable.concat(
                        Observable.just(Result.Loading()),
                        epaperInteractor.fetchPages(id, language)
                            .compose(ErrorResourceTransformers.observableTransformer())
                            .map(EmptyResourceMapper)
                    )
            })
            .toFlowable(BackpressureStrategy.LATEST)
            .replay(1)
            .autoConnect(1, object : Consumer<Disposable> {
                override fun accept(b: Disposable) {
                    disposables.plusAssign(b)
                }
            })
    }
}
