/*
 * Assembles the feed screen's data from several interactors, exposing LiveData and Observables.
 * The feed itself is built only after refresh(): each refresh restarts a chain that pairs the
 * latest user with the latest game result, fetches the feed list for each pair and wraps it in
 * FeedState, preceded by Loading and with errors turned into Result values. Other members pass
 * interactor streams through or forward favourite actions.
 */
package io.welsabex.glamour.feature.feed.dataprovider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.welsabex.glamour.feature.feed.vm.FeedItem
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.interactor.ContestState
import io.welsabex.glamour.interactor.FavoriteArticlesInteractor
import io.welsabex.glamour.interactor.GameResultInteractor
import io.welsabex.glamour.interactor.GlamourListInteractor
import io.welsabex.glamour.interactor.NavigationEvents
import io.welsabex.glamour.interactor.ProductDetailsInteractor
import io.welsabex.glamour.interactor.ShoppingCards
import io.welsabex.glamour.legacy.core.rx.ErrorResourceTransformers
import io.welsabex.glamour.repository.auth.AuthUser
import io.welsabex.glamour.repository.glamour.ContentItem

class FeedDataProviderImpl(
        private val favouritesInteractor: FavoriteArticlesInteractor,
        private val feedInteractor: GlamourListInteractor,
        private val userInteractor: AccountInteractor,
        private val shoppingCardsInteractor: ProductDetailsInteractor,
        private val scratchResultsInteractor: GameResultInteractor,
        private val configInteractor: ConfigInteractor,
        private val sharedEvents: NavigationEvents


) : FeedDataProvider {

    /**
     * Starts without a value, so switchMap below builds nothing and getItems stays silent until
     * refresh() is first called.
     */
    private val refreshTrigger = MutableLiveData<Unit>()
    private val loginState = userInteractor.userObservable
    private val loggedInState = userInteractor.spamOptIn
    override fun getNavigationEvents() = sharedEvents.events


    /**
     * Maps product details to whether any cards exist; an error becomes one false and ends the
     * stream. LATEST backpressure lets it become a Flowable for toLiveData.
     */
    private val shoppingCards = shoppingCardsInteractor.observeProductDetails(false)
            .map(HasItemsPredicate)
            .onErrorReturn(ErrorToFalseMapper)
            .toFlowable(BackpressureStrategy.LATEST)

    private val shoppingCardsFlag = shoppingCards.toLiveData()

    /**
     * Each refresh replaces the previous chain and starts again with Loading; within a chain a new
     * user or game result abandons any unfinished fetch for a fresh one.
     */
    private val feedItems = refreshTrigger.switchMap {
        Observables.combineLatest(
                userInteractor.userObservable,
                scratchResultsInteractor.observeGameResult()
        )
                .switchMapSingle { (user, contestState) ->
            feedInteractor.fetchGlamourItems()
                    .map {
                        // restricted follows the user's anonymous flag, and userName takes the
                        // zodiac value from user data.
                        FeedState(
                                it,
                                user.userData.zodiac,
                                contestState,
                                user.userAuth.isAnonymous
                        )
                    }
        }
                .compose(ErrorResourceTransformers.observableTransformer())
                .startWith(Result.Loading())
                .toFlowable(BackpressureStrategy.LATEST)
                .toLiveData()
    }

    override fun isLoading(): LiveData<Boolean> = loggedInState

    override fun getItems(): LiveData<Result<FeedState>> = feedItems

    override fun getUser(): Observable<AuthUser> = loginState

    override fun isEmpty(): LiveData<Boolean> = shoppingCardsFlag

    override fun isBookmarked(id: String): LiveData<Boolean> {
        // Builds a new LiveData on each call, true when any favourite article has this id.
        return favouritesInteractor.favoriteArticles.map { it.map { it.id }.contains(id) }
    }

    override fun refresh() {
        // postValue is callable off the main thread; several posts before the main thread runs
        // deliver only the last.
        refreshTrigger.postValue(Unit)
    }

    override fun onBack() {
        favouritesInteractor.syncFavorites()
    }

    /**
     * Rebuilds an article from the clicked item's fields and toggles it, so the same click adds or
     * removes the favourite.
     */
    override fun onItemClick(item: FeedItem.ArticleItem) {
        val contentArticle = ContentItem.Article(
                item.itemId,
                item.category,
                item.imageUrl,
                item.title,
                item.subtitle,
                item.isSponsored
        )
        favouritesInteractor.toggleFavorite(contentArticle)
    }

    class FeedState(
            val feed: List<ContentItem>,
            val userName: String?,
            val contestState: ContestState,
            val restricted: Boolean
    )

    object HasItemsPredicate : Function<ShoppingCards, Boolean> {
        override fun apply(t: ShoppingCards): Boolean = t.cards.isNotEmpty()
    }

    object ErrorToFalseMapper : Function<Throwable, Boolean> {
        override fun apply(throwable: Throwable): Boolean = false
    }
}
