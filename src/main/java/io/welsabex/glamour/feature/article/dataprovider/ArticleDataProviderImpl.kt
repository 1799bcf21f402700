/*
 * Supplies LiveData streams for an article screen, driven by one BehaviorSubject that holds the
 * current article id, which addComment sets. One stream places that id within the feed's article
 * ids, another fetches a native ad for it, and another checks it against the favorites;
 * onPlaceClick toggles its favorite state. retrySubject restarts the first two streams, and their
 * shared connections plus any toggle subscription are held in one CompositeDisposable that reload
 * clears.
 */
package io.welsabex.glamour.feature.article.dataprovider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import com.google.android.gms.maps.model.LatLng
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.datasource.local.LocationService
import io.welsabex.glamour.extensions.combineWithPair
import io.welsabex.glamour.extensions.mapNotNull
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.FavoriteArticlesInteractor
import io.welsabex.glamour.interactor.GlamourListInteractor
import io.welsabex.glamour.interactor.NativeAdInteractor
import io.welsabex.glamour.legacy.core.rx.ErrorResourceTransformers
import io.welsabex.glamour.repository.auth.AuthUser
import io.welsabex.glamour.repository.glamour.ContentItem
import io.welsabex.glamour.repository.glamour.ContentView

class ArticleDataProviderImpl(
    private val feedInteractor: GlamourListInteractor,
    private val favouritesInteractor: FavoriteArticlesInteractor,
    private val userInteractor: AccountInteractor,
    private val articleInteractor: NativeAdInteractor,
    locationService: LocationService
) : ArticleDataProvider {
    private val disposables = CompositeDisposable()
    private val retrySubject = PublishSubject.create<Unit>()
    /**
     * A BehaviorSubject replays the latest id to each new subscriber and exposes it through value,
     * which onPlaceClick reads.
     */
    private val articleSubject = BehaviorSubject.create<String>()

    private val feedData = MutableLiveData<List<ContentItem.Article>>(emptyList())

    private object FeedArticleFilter : Function<List<ContentItem>, List<ContentItem.Article>> {
        override fun apply(feed: List<ContentItem>) = feed.filterIsInstance<ContentItem.Article>()
    }

    private val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)

    private val feedSingle =
        feedInteractor.getFeed().map(FeedArticleFilter)

    /**
     * Each retry, starting with the one supplied by startWith, switches to a fresh chain that
     * emits Loading and then one SelectedArticle for each id from articleSubject, and switchMap
     * drops the previous chain. An id that is absent from the feed gives position -1.
     */
    private val articleData: LiveData<SelectedArticle> =
        retrySubject.startWith(Unit)
            .switchMap {
                Observable.concat(
                    Observable.just(Result.Loading()),
                    feedSingle
                        .map(ArticleIdMapper)
                        .flatMapObservable { feed: List<String> ->
                            articleSubject.map { contentId: String ->
                                SelectedArticle(
                                    feed,
                                    feed.indexOfFirst { id ->
                                        contentId == id
                                    }
                                )
                            }
                        }
                        .compose(
                            ErrorResourceTransformers.observableTransformer()
                        )
                )
            }
            .replay(1).autoConnect(1) {
                disposables += it
            }
            .toFlowable(BackpressureStrategy.LATEST)
            .toLiveData()
            .mapNotNull(SelectedArticleExtractor)

    private object ArticleIdMapper : Function<List<ContentItem.Article>, List<String>> {
        override fun apply(list: List<ContentItem.Article>) = list.map { it.id }
    }

    private object SelectedArticleExtractor : (Result<SelectedArticle>) -> SelectedArticle? {
        override fun invoke(result: Result<SelectedArticle>) = result.data
    }

    private val favouriteState: LiveData<Result<ContentView>> =
        retrySubject.startWith(Unit).switchMap {
            // For every id from articleSubject, a Loading marker is emitted first and then the
            // native ad result; a newer id cancels a fetch that is still in progress.
            articleSubject.switchMap { selectedArticle ->
                Observable.concat(
                    Observable.just(Result.Loading()),
                    articleInteractor
                        .fetchNativeAd(selectedArticle)
                        .compose(
                            ErrorResourceTransformers.singleTransformer()
                        )
                        .toObservable()
                )
            }
        }
            .replay(1).autoConnect(1) {
                disposables += it
            }
            .toFlowable(BackpressureStrategy.LATEST)
            .toLiveData()

    /**
     * True when the current article id appears among the favorite article ids; for example,
     * favorites with ids a and b and current id b give true.
     */
    private val favouriteData: LiveData<Boolean> =
        favouritesInteractor.favoriteArticles
            .combineWithPair(
                articleSubject
                    .toFlowable(BackpressureStrategy.LATEST)
                    .toLiveData()
            )
            .map { (favorites, articleId) ->
                favorites.map { it.id }.contains(articleId)
            }

    /**
     * Maps a user to Success(true) when the user is not verified, and to Success(false) when
     * verified.
     */
    private object UserAccessMapper : Function<AuthUser, Result<Boolean>> {
        override fun apply(user: AuthUser) =
            Result.Success(!user.verified)
    }

    private val premiumStream: Observable<Result<Boolean>> =
        userInteractor
            .userObservable
            .map(UserAccessMapper)
            .replay(1).autoConnect(1) {
                disposables += it
            }

    private val locationData = locationService.getLastLocationLiveData()

    override fun getLocation(): LiveData<LatLng> =
        locationData

    // Releases the subscriptions held by this provider.
    override fun reload() {
        disposables.clear()
    }

    // Re-triggers the article streams.
    override fun onMapClick() {
        retrySubject.onNext(Unit)
    }

    override fun isFavorite(): LiveData<Boolean> =
        favouriteData

    override fun getRelated(): LiveData<SelectedArticle> =
        articleData

    override fun getArticle(): LiveData<Result<ContentView>> =
        favouriteState

    /**
     * Does nothing until an id has been posted to articleSubject. Otherwise it subscribes to
     * feedSingle and toggles the favorite state of the first article whose id matches, so an id
     * missing from the feed toggles nothing. On an error it logs and posts an empty list to
     * feedData.
     */
    override fun onPlaceClick() {
        val articleId = articleSubject.value
        articleId?.let {
            feedSingle
                .subscribeBy(
                    onError = {
                        it.printStackTrace()
                        feedData.postValue(emptyList())

                    },
                    onSuccess = { feed ->
                        feed.firstOrNull { article -> article.id == articleId }?.let {
                            favouritesInteractor.toggleFavorite(it)
                        }
                    }

                ).addTo(disposables)
        }
    }

    /**
     * Every article stream above depends on the id set here.
     */
    override fun addComment(id: String) {
        articleSubject.onNext(id)
    }

    override fun isSaving(): LiveData<Boolean> =
        loadingState
}
