/*
 * Turns feed responses from FeedDataProvider into FeedItem lists, rebuilding them whenever the
 * response or feedMode changes, and filters them by the selected category for display. The
 * FeedActions overrides handle taps on feed items, and most of them end as a NavigationTarget
 * pushed into navigationSubject. That subject feeds navigationActions, which drops
 * scroll-to-scratch-card directions, while scrollToIndex picks up exactly those directions.
 * Starting a contest switches feedMode to SCRATCH, so the contest card is rebuilt as a
 * ScratchCardItem backed by the shared ScratchCardViewModel, and several public LiveData fields
 * read from that same object. markSignupPending must be called before the feed next emits for the
 * signup scroll to happen.
 */
package io.welsabex.glamour.feature.feed.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import de.lanvevio.android.R
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.extensions.combineWithPair
import io.welsabex.glamour.extensions.mapNotNull
import io.welsabex.glamour.feature.feed.dataprovider.FeedDataProvider
import io.welsabex.glamour.feature.feed.dataprovider.FeedScrollDataProvider
import io.welsabex.glamour.feature.feed.dataprovider.FeedTagsDataProvider
import io.welsabex.glamour.feature.feed.vm.FeedItem.AdItem
import io.welsabex.glamour.feature.feed.vm.FeedItem.ArticleItem
import io.welsabex.glamour.feature.feed.vm.FeedItem.PagerItem
import io.welsabex.glamour.feature.feed.vm.FeedItem.EmptyItem
import io.welsabex.glamour.feature.feed.vm.FeedItem.EventItem
import io.welsabex.glamour.feature.feed.vm.FeedItem.LinkItem
import io.welsabex.glamour.feature.feed.vm.FeedItem.ContestItem
import io.welsabex.glamour.feature.feed.vm.FeedItem.ScratchCardItem
import io.welsabex.glamour.feature.feed.vm.FeedItem.VideoItem
import io.welsabex.glamour.feature.feed.vm.FeedItem.ZodiacsItem
import io.welsabex.glamour.feature.shared.ConnectivityObserver
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.directions.toNavigationTarget
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel
import io.welsabex.glamour.feature.shared.vm.toPagerItemViewModel
import io.welsabex.glamour.interactor.ContestState
import io.welsabex.glamour.legacy.core.rx.toResourceStatus
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.repository.glamour.ContentItem
import io.welsabex.glamour.repository.glamour.Zodiac

/**
 * Implements FeedActions so feed item views can report taps back here; the providers supply feed
 * content, category tags, strings, scratch-card data, analytics and connectivity state.
 */
class FeedViewModel(
    private val dataProvider: FeedDataProvider,
    private val filterDataProvider: FeedTagsDataProvider,
    private val resourcesProvider: ResourcesProvider,
    private val scratchCardDataProvider: FeedScrollDataProvider,
    private val appTracker: GlamourAnalyticsTracker,
    private val networkHelper: ConnectivityObserver
) : ViewModel(), FeedActions {
    /**
     * Decides how each ContentItem.ScratchCard is rendered in feedItems: REGULAR builds a static
     * ContestItem from the contest state, SCRATCH puts in a ScratchCardItem that wraps
     * itemsProvider.
     */
    enum class FeedMode {
        SCRATCH,
        REGULAR
    }

    /**
     * A plain flag with no observer; nothing reacts when it changes, it is only checked inside
     * scrollToIndex's switchMap when filteredFeedItems emits a new list.
     */
    private var signupPending = false
    private val disposables = CompositeDisposable()

    private val feedMode = MutableLiveData<FeedMode>()
    /**
     * Overwritten with the itemId of every ContestItem built in REGULAR mode, so after a rebuild
     * it holds the last contest card in feed order.
     */
    private var scratchCardId = ""

    private val navigationSubject = PublishSubject.create<NavigationTarget>()
    /**
     * navigationSubject is a hot PublishSubject, so subscribers only get targets pushed after they
     * subscribe; scroll-to-scratch-card directions are held back here because scrollToIndex turns
     * them into a list position instead.
     */
    val navigationActions: Observable<NavigationTarget> =
        navigationSubject.filter { it !is LegacyDirection || it.navDirections.actionId != R.id.scrollToScratchCard }

    private val categorySubject = PublishSubject.create<String>()
    val categoryActions: Observable<String> = categorySubject

    val isLoggedInData: LiveData<Boolean> = dataProvider.isLoading()

    val refreshEvents: LiveData<NavigationEvent<Unit>> = dataProvider.getNavigationEvents()
    private val loginDialogSubject = PublishSubject.create<NavigationEvent<Unit>>()
    /**
     * The subject is hot, so a login request pushed while this LiveData has no active observer is
     * not delivered later; LATEST keeps only the newest event under backpressure.
     */
    val loginDialogEvents: LiveData<NavigationEvent<Unit>> =
        loginDialogSubject.toFlowable(BackpressureStrategy.LATEST).toLiveData()

    /**
     * A single ScratchCardViewModel shared by every ScratchCardItem and by the scratch-card and
     * visibility fields below; its Navigator pushes into navigationSubject, so its targets reach
     * navigationActions or, for scroll directions, scrollToIndex.
     */
    private val itemsProvider =
        ScratchCardViewModel(resourcesProvider, scratchCardDataProvider, appTracker, object : ScratchCardViewModel.Navigator {
            override fun navigate(target: NavigationTarget) = navigationSubject.onNext(target)
        })

    /**
     * Responses without data are dropped by mapNotNull before they are paired with feedMode, so a
     * loading or failed response leaves the previous list in place.
     */
    private val feedItems: LiveData<List<FeedItem>> =
        dataProvider.items
            .mapNotNull { it.data }
            .combineWithPair(feedMode)
            .map { (response, mode) ->
                val contestState = response.contestState
                val itemContent = response.feed
                // An empty feed becomes a single EmptyItem; it survives the category filter
                // because only ArticleItem is filtered.
                if (itemContent.isEmpty()) {
                    listOf(EmptyItem)
                } else {
                    // Both branches map every content type the same way except
                    // ContentItem.ScratchCard.
                    val feed = when (mode) {
                        // A null mode, possible before feedMode has a value, is handled like
                        // REGULAR; the scratch card gets !response.restricted as its login flag,
                        // the same value articles receive.
                        null, FeedMode.REGULAR -> itemContent.map { item ->
                            when (item) {
                                is ContentItem.Deeplink -> createDeeplinkItem(item)
                                is ContentItem.Zodiac -> createZodiacsItem(item, response.userName)
                                is ContentItem.Article -> createArticleItem(item, !response.restricted)
                                is ContentItem.Carousel -> createCarouselItem(item)
                                is ContentItem.Event -> createEventItem(item)
                                is ContentItem.Video -> createVideoItem(item)
                                is ContentItem.ScratchCard -> createScratchCardItem(
                                    item,
                                    resourcesProvider,
                                    contestState,
                                    !response.restricted
                                ).also { scratchCardId = it.itemId }
                                is ContentItem.Advertisement -> createAdItem(item)
                            }
                        }

                        // While scratching, the card is shown by the interactive scratch view.
                        FeedMode.SCRATCH -> itemContent.map { item ->
                            when (item) {
                                is ContentItem.Deeplink -> createDeeplinkItem(item)
                                is ContentItem.Zodiac -> createZodiacsItem(item, response.userName)
                                is ContentItem.Article -> createArticleItem(item, !response.restricted)
                                is ContentItem.Carousel -> createCarouselItem(item)
                                is ContentItem.Event -> createEventItem(item)
                                is ContentItem.Video -> createVideoItem(item)
                                is ContentItem.ScratchCard -> ScratchCardItem(itemsProvider)
                                is ContentItem.Advertisement -> createAdItem(item)
                            }
                        }
                    }
                    feed
                }
            }

    val scratchCard = itemsProvider.cardItem

    val emptyVisible: LiveData<Boolean> = itemsProvider.isCodeMissing
    val loadingVisible: LiveData<Boolean> = itemsProvider.hasCode
    val errorVisible: LiveData<Boolean>? = itemsProvider.shouldShowBanner

    /**
     * Unlike feedItems, this maps every provider emission, including those without data, so the
     * header can show loading and error states.
     */
    val headerData = dataProvider.items.map { it.toResourceStatus() }
    val bannerData = itemsProvider.purchaseStatus

    // Number of items in the first carousel, 7 if there is none.
    val carouselSize: LiveData<Int> = feedItems.map { items ->
        (items.firstOrNull { it is PagerItem } as PagerItem?)?.items?.size ?: 7
    }

    /**
     * Tag emissions without data are dropped, and ALL is put first; for tags [Mode, Beauty] the
     * list becomes [Alle, Mode, Beauty].
     */
    val categories: LiveData<List<String>> = filterDataProvider.tags
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()
        .mapNotNull { it.data }
        .map { listOf(ALL) + it }

    /**
     * Starts at ALL so the unfiltered feed shows before the user picks a category.
     */
    private val selectedCategoryData = MutableLiveData(ALL)

    val categoryLiveData: LiveData<String> = selectedCategoryData

    val filteredFeedItems: LiveData<List<FeedItem>> =
        feedItems.combineWithPair(categoryLiveData).map { (items, category) ->
            items.filter {
                // Non-article items are always kept; an article passes when ALL is selected or its
                // category matches ignoring case, so selecting beauty keeps an article in Beauty.
                it !is ArticleItem || category == ALL || it.category.equals(category, ignoreCase = true)
            }
        }

    // Emits the position of the scratch card when a scroll to it is requested or a signup finished.
    val scrollToIndex: LiveData<Int> = filteredFeedItems.switchMap { items ->
        val scrollRequests = navigationSubject
            .filter { it is LegacyDirection && it.navDirections.actionId == R.id.scrollToScratchCard }
            .map { appTracker.trackScrollToScratchCard() }
        // The flag is read and cleared whenever filteredFeedItems emits, so one signup produces one
        // scroll, on the first feed emission after markSignupPending.
        val signupRequests = if (signupPending) {
            signupPending = false
            Observable.just(Unit)
        } else {
            // Without a pending signup, only scroll directions pushed after this list was emitted
            // can yield an index, because switchMap drops the inner LiveData built for the
            // previous list.
            Observable.empty<Unit>()
        }
        // The index comes from the filtered list that is displayed. When the feed has no
        // ScratchCardItem, indexOfFirst returns -1 and nothing is emitted.
        Observable.merge(scrollRequests, signupRequests)
            .map { items.indexOfFirst { it is ContestItem } }
            .filter { it >= 0 }
            .toFlowable(BackpressureStrategy.LATEST)
            .toLiveData()
    }

    /**
     * Set only by onDealBookmark for contest states other than SIGNUP and NONE, and only when the
     * card has a code, each value wrapped in a new NavigationEvent.
     */
    val codeCopyEvents = MutableLiveData<NavigationEvent<String>>()

    init {
        // The mode is set before the first load so the first response is paired with REGULAR.
        feedMode.value = FeedMode.REGULAR
        loadFeed()
    }

    fun loadFeed() {
        dataProvider.refresh()
    }

    fun reloadFeed() {
        dataProvider.onBack()
    }

    /**
     * Reloads the scratch-card data and forces REGULAR, which rebuilds the contest card as a
     * static ContestItem if the feed was in scratch mode.
     */
    fun refreshFeed() {
        scratchCardDataProvider.refresh()
        feedMode.value = FeedMode.REGULAR
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * A null category resets the filter to ALL without tracking; any non-null value, including ALL
     * itself, is tracked.
     */
    fun selectCategory(category: String?) {
        selectedCategoryData.value = category ?: ALL
        if (category != null) {
            appTracker.trackFilteredFeed(category)
        }
    }

    fun markSignupPending() {
        signupPending = true
    }

    fun navigateToAccount() {
        // The tracking lambda travels with the direction inside TrackedDirection; this method only
        // emits it and does not call it.
        navigationSubject.onNext(TrackedDirection(AppNavigation.actionGlobalAccount()) {
            appTracker.trackOpenAccount()
        })
    }

    override fun onArticleBookmark(item: ArticleItem) {
        // Blocks the calling thread until the user source emits its first value; an error or an
        // empty source ends in the catch and counts as no user.
        val user = try {
            dataProvider.getUser().firstOrError().blockingGet()
        } catch (e: Exception) {
            null
        }
        // Only a known, non-anonymous user bookmarks through dataProvider; a missing or anonymous
        // user gets the login dialog event instead.
        if (user != null && !user.userAuth.isAnonymous) {
            dataProvider.onItemClick(item)
        } else {
            loginDialogSubject.onNext(NavigationEvent(Unit))
        }
    }

    override fun onArticleClick(item: ArticleItem) {
        navigationSubject.onNext(TrackedDirection(AppNavigation.actionGlobalArticle(item.itemId)) {
            appTracker.trackOpenArticle(item.itemId)
        })
    }

    override fun onDealClick(item: ContestItem) {
        // If the URL cannot be turned into a navigation target, nothing is emitted and no tracking
        // is attached.
        val direction = item.url.toNavigationTarget(appTracker)
        if (direction != null) {
            navigationSubject.onNext(
                TrackedDirection(direction.navDirections, direction.navOptions, direction.navigatorExtras) {
                    appTracker.trackTappedMoreInfoScratchCard()
                }
            )
        }
    }

    override fun onDealBookmark(item: ContestItem) {
        // A SIGNUP card, including a NONE card turned into SIGNUP by createScratchCardItem, opens
        // login in signup mode; a NONE card selects this card in scratchCardDataProvider by its
        // itemId before scratch mode starts; every other state only offers the code for copying.
        if (item.contestState == ContestState.SIGNUP) {
            navigationSubject.onNext(TrackedDirection(AppNavigation.actionGlobalLogin(signup = true)) {
                appTracker.trackTappedRegisterScratchCard()
            })
        } else if (item.contestState == ContestState.NONE) {
            scratchCardDataProvider.setFilter(item.itemId)
            appTracker.trackTappedStartScratchCard()
        } else {
            item.code?.let { codeCopyEvents.value = NavigationEvent(it) }
        }
        // Only NONE switches to SCRATCH, which replaces the card with a ScratchCardItem.
        // Every other state returns the feed to the regular card.
        feedMode.value = when (item.contestState) {
            ContestState.NONE -> FeedMode.SCRATCH
            else -> FeedMode.REGULAR
        }
    }

    override fun onFilterClick(item: LinkItem) {
        // Deeplinks with this prefix are tracked even when the conversion below returns null and
        // no navigation happens.
        if (item.actionUrl.startsWith("glamour://")) {
            appTracker.navigateToDeeplinks()
        }
        val direction = item.actionUrl.toNavigationTarget(appTracker)
        if (direction != null) {
            navigationSubject.onNext(direction)
        }
    }

    override fun onPagerItemClicked(pagerId: String, item: PagerItemViewModel) {
        // Tracking runs before the action is checked, so a carousel element with no action is
        // still recorded, with a null title sent as an empty string.
        appTracker.trackCarouselElementOpened(pagerId, item.id, item.title.orEmpty())
        val link = item.action
        if (link != null) {
            val direction = link.toNavigationTarget(appTracker)
            if (direction != null) {
                navigationSubject.onNext(direction)
            }
        }
    }

    override fun onSortChanged(item: VideoItem) {
        // Opens the video screen for item.videoUrl, with the same URL given to the play-video
        // tracking.
        navigationSubject.onNext(TrackedDirection(AppNavigation.actionGlobalVideo(item.videoUrl)) {
            appTracker.trackPlayVideo(item.videoUrl)
        })
    }

    override fun onSubscriptionChanged(item: Zodiac) {
        // The zodiac screen and its tracking are both keyed by the sign's apiName.
        navigationSubject.onNext(TrackedDirection(AppNavigation.actionGlobalZodiac(item.apiName)) {
            appTracker.trackOpenZodiac(item.apiName)
        })
    }

    /**
     * favorite and anonymous are read from dataProvider while the item is built, so they only
     * change on screen when feedItems builds the list again.
     */
    private fun createArticleItem(item: ContentItem.Article, isLoggedIn: Boolean): ArticleItem {
        return ArticleItem(
            itemId = item.id,
            category = item.category,
            imageUrl = item.image,
            title = item.title,
            isAuthorized = isLoggedIn,
            isSponsored = item.isSponsored,
            subtitle = item.subtitle,
            favorite = dataProvider.isBookmarked(item.id),
            anonymous = dataProvider.isEmpty()
        )
    }

    private fun createEventItem(item: ContentItem.Event): EventItem {
        return EventItem(
            itemId = item.id,
            subtitle = item.subtitle,
            title = item.title,
            color = item.color ?: 0xFFFF0000L.toInt(),
            buttons = item.links.map { createDeeplinkItem(it) }
        )
    }

    private fun createDeeplinkItem(item: ContentItem.Deeplink): LinkItem {
        return (LinkItem(
            itemId = item.id,
            actionUrl = item.url,
            imageUrl = item.image,
            title = item.title,
            subtitle = item.subtitle,
            isSponsored = item.isSponsored
        ))
    }

    /**
     * A missing headline becomes an empty string; the mapped elements are what carouselSize
     * counts.
     */
    private fun createCarouselItem(item: ContentItem.Carousel): PagerItem {
        return PagerItem(
            item.id,
            item.headline.orEmpty(),
            item.items.map { it.toPagerItemViewModel() })
    }

    private fun createVideoItem(item: ContentItem.Video): VideoItem {
        return VideoItem(
            itemId = item.id,
            imageUrl = item.image,
            title = item.title,
            subtitle = item.subtitle,
            videoUrl = item.videoUrl,
            isNetworkAvailable = networkHelper.connected.value == true
        )
    }

    private fun createScratchCardItem(
        item: ContentItem.ScratchCard,
        resourcesProvider: ResourcesProvider,
        contestState: ContestState,
        isLoggedIn: Boolean
    ): ContestItem {
        // For example, WON with a null code shows scratch_card_won, NONE with registrationRequired
        // for a logged-out user shows scratch_card_signup, and any state other than WON, SIGNUP or
        // NONE shows scratch_card_loose.
        val buttonText = when (contestState) {
            ContestState.WON -> item.code ?: resourcesProvider.getString(R.string.scratch_card_won)
            ContestState.SIGNUP -> resourcesProvider.getString(R.string.scratch_card_signup)
            ContestState.NONE ->
                if (item.registrationRequired && !isLoggedIn) {
                    resourcesProvider.getString(R.string.scratch_card_signup)
                } else {
                    item.title ?: resourcesProvider.getString(R.string.scratch_card_start)
                }
            else -> resourcesProvider.getString(R.string.scratch_card_loose)
        }
        // A NONE contest that needs registration from a logged-out user is reported as SIGNUP.
        // This matches the signup button text chosen above, so onDealBookmark sends the user to
        // signup instead of starting to scratch.
        return ContestItem(
            itemId = item.id,
            backgroundImageUrl = item.backgroundImage,
            imageUrl = item.image,
            subtitle = item.unscratchedText.orEmpty(),
            action = buttonText,
            type = item.type,
            url = item.url.orEmpty(),
            title = item.title,
            contestState = if (contestState == ContestState.NONE && item.registrationRequired && !isLoggedIn) {
                ContestState.SIGNUP
            } else {
                contestState
            },
            code = item.code
        )
    }

    // Shows only the signs matching the user's sign, or all signs if none match.
    private fun createZodiacsItem(item: ContentItem.Zodiac, selectedSign: String?): ZodiacsItem {
        // selectedSign is the response's userName and is matched against both apiName and name; a
        // null userName keeps all signs unless a sign field is also null.
        val validSigns = item.signs.filter { it.apiName == selectedSign || it.name == selectedSign }
        return ZodiacsItem(item.id, if (validSigns.isEmpty()) item.signs else validSigns)
    }

    private fun createAdItem(item: ContentItem.Advertisement): AdItem {
        // The ad unit id comes from the content item; the third argument is always the fixed value
        // default.
        return AdItem(item.id, item.adUnitId, "default")
    }

    companion object {
        /**
         * Serves both as the first entry of categories and as the selected value that turns off
         * article filtering.
         */
        private const val ALL = "Alle"
    }
}
