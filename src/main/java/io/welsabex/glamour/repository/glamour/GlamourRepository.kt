/*
 * Wraps the app's remote content and user APIs in Store3 stores, which add memory caching,
 * file-system persistence and JSON parsing to raw network responses. Each public method builds a
 * key, asks a lazily opened store for data, and maps the parsed network model into an app model.
 * Calls to `get` may be answered from memory or disk, while calls to `fetch` always go to the
 * network and write the result back into the caches. Three file persisters share one `FileSystem`
 * but resolve keys to paths differently, so each store family stores its files under its own key
 * scheme. Posting endpoints skip the stores and build JSON request bodies directly.
 */
@file:Suppress("DEPRECATION_ERROR")

package io.welsabex.glamour.repository.glamour

import com.nytimes.android.external.fs3.FileSystemPersisterFactory
import com.nytimes.android.external.fs3.filesystem.FileSystem
import com.nytimes.android.external.store3.base.Fetcher
import com.nytimes.android.external.store3.base.Parser
import com.nytimes.android.external.store3.base.impl.MemoryPolicy
import com.nytimes.android.external.store3.base.impl.RealStoreBuilder
import com.nytimes.android.external.store3.base.impl.StoreBuilder
import io.reactivex.Observable
import io.reactivex.Single
import io.welsabex.glamour.datasource.net.glamour.ArticleApi
import io.welsabex.glamour.datasource.net.glamour.GlamourApi
import io.welsabex.glamour.datasource.net.glamour.GlamourApiResponse
import io.welsabex.glamour.datasource.net.glamour.GlamourCardBase
import io.welsabex.glamour.datasource.net.glamour.GlamourCarousel
import io.welsabex.glamour.datasource.net.glamour.GlamourCity
import io.welsabex.glamour.datasource.net.glamour.GlamourConfig
import io.welsabex.glamour.datasource.net.glamour.GlamourContentView
import io.welsabex.glamour.datasource.net.glamour.GlamourDeal
import io.welsabex.glamour.datasource.net.glamour.GlamourDealFields
import io.welsabex.glamour.datasource.net.glamour.GlamourEpaper
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedArticle
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedBase
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedCategory
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedSuggestion
import io.welsabex.glamour.datasource.net.glamour.GlamourHoroscopes
import io.welsabex.glamour.datasource.net.glamour.GlamourInvoice
import io.welsabex.glamour.datasource.net.glamour.GlamourNotice
import io.welsabex.glamour.datasource.net.glamour.GlamourProduct
import io.welsabex.glamour.datasource.net.glamour.GlamourShop
import io.welsabex.glamour.datasource.net.glamour.GlamourValidateCouponResult
import io.welsabex.glamour.datasource.net.pdf.PdfApi
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.legacy.network.serizlization.JsonParserFactory
import io.welsabex.glamour.repository.FilterKey
import io.welsabex.glamour.repository.JsonHolder
import io.welsabex.glamour.repository.TypeLocaleKey
import io.welsabex.glamour.repository.UserRequest
import io.welsabex.glamour.repository.firebase.UserData
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.list
import kotlinx.serialization.map
import kotlinx.serialization.modules.SerializersModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSource
import org.joda.time.DateTime
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Holds no mutable state of its own: all caching lives in the stores, which are created on first
 * use because each one is `by lazy`.
 */
class GlamourRepository(
    private val api: GlamourApi,
    private val articleApi: ArticleApi,
    private val pdfApi: PdfApi,
    private val fileSystem: FileSystem,
    private val resourcesProvider: ResourcesProvider
) {

    /**
     * Persister for the `FilterKey` stores and the user store; records older than 180 minutes
     * count as stale.
     */
    private val defaultPersister = FileSystemPersisterFactory
        .create(
            fileSystem,
            GroupCacheKeyStringifier,
            180,
            TimeUnit.MINUTES
        )

    /**
     * Persister used only by the deals store; it resolves `TypeLocaleKey` values through its own
     * path mapping.
     */
    private val dealsPersister = FileSystemPersisterFactory
        .create(
            fileSystem,
            CacheKeyStringifier,
            180,
            TimeUnit.MINUTES
        )

    /**
     * Persister shared by every store built with `createParsedStore`, so all `UserRequest`-keyed
     * data is stored through this path mapping.
     */
    private val cardsPersister = FileSystemPersisterFactory
        .create(
            fileSystem,
            CacheKeyPathMapper,
            180,
            TimeUnit.MINUTES
        )

    /**
     * Shared by most stores, so a parsed value stays in memory for 180 minutes after it is
     * written. This matches the disk staleness window.
     */
    private val memoryPolicy = MemoryPolicy.builder()
        .setExpireAfterWrite(180L)
        .setExpireAfterTimeUnit(TimeUnit.MINUTES)
        .build()

    /**
     * The feed has its own persister and no explicit memory policy. The key holds the current
     * date, so each day starts a new cache entry instead of reusing yesterday's feed.
     */
    private val feedStore by lazy {
        StoreBuilder.parsedWithKey<FeedBarcode, BufferedSource, List<GlamourFeedBase>>()
                .fetcher(object : Fetcher<BufferedSource, FeedBarcode> {
                    // Only the filter and brand go to the API; the date in the key affects caching
                    // only.
                    override fun fetch(it: FeedBarcode) = api.getMainFeed(it.filter, it.brand)
                })
                .persister(
                        FileSystemPersisterFactory
                                .create(
                                        fileSystem,
                                        SubCacheKeyStringifier,
                                        180,
                                        TimeUnit.MINUTES
                                )
                )
                .networkBeforeStale()
                .parser(
                        JsonParserFactory.createParser(
                                GlamourFeedBase.serializer().list,
                                Json(
                                        FeedDateFormat.jsonConfiguration,
                                        SerializersModule { FeedBaseRegistrar.registerFeedBase(this) }
                                )
                        )
                )
                .open()
    }

    /**
     * No persister or memory policy is set here, so shop results are cached only by the library's
     * default in-memory cache, keyed by the full `ShopBarcode`.
     */
    private val shopStore by lazy {
        StoreBuilder.parsedWithKey<ShopBarcode, BufferedSource, List<GlamourShop>>()
                .fetcher(object : Fetcher<BufferedSource, ShopBarcode> {
                    override fun fetch(it: ShopBarcode) = api.getShops(
                            it.near,
                            it.distance,
                            it.shopFilter,
                            it.category,
                            it.query,
                            it.brandFilter,
                            it.limit,
                            it.locale
                    )
                })
                .networkBeforeStale()
                .parser(JsonParserFactory.createParser(GlamourShop.serializer().list, JsonHolder.json))
                .open()
    }

    private val dealsStore by lazy {
        // Keyed by `TypeLocaleKey`, so the enabled flag is part of the key: enabled and disabled
        // deals are cached separately for the same locale.
        createDealsStore(JsonParserFactory.createParser(GlamourDeal.serializer().list, JsonHolder.json)) {
            api.getDeals(it.locale, it.isEnabled)
        }
                .open()
    }

    /**
     * Cards are parsed polymorphically like the feed, but they are cached through
     * `createParsedStore`, so the token and locale in the `UserRequest` reach the API.
     */
    private val cardsStore by lazy {
        createParsedStore(
                JsonParserFactory.createParser(
                        GlamourCardBase.serializer().list,
                        Json(
                                FeedDateFormat.jsonConfiguration,
                                SerializersModule { PolymorphicCardRegistrar.registerCardBase(this) }
                        )
                )
        ) {
            api.getCards(it.authHeader, it.locale)
        }
                .open()
    }

    /**
     * The fetcher ignores its key, so the key only separates cache entries.
     */
    private val zodiacsStore by lazy {
        createPersistedStore(JsonParserFactory.createParser(GlamourHoroscopes.serializer(), JsonHolder.json)) {
            api.getZodiac()
        }
                .open()
    }

    private val citiesStore by lazy {
        createPersistedStore(JsonParserFactory.createParser(GlamourCity.serializer().list, JsonHolder.json)) {
            api.getCities(it.locale, it.region)
        }
                .open()
    }

    private val contentViewStore by lazy {
        createParsedStore(JsonParserFactory.createParser(GlamourContentView.serializer(), JsonHolder.json)) {
            articleApi.getArticle(it.param, it.authHeader, it.locale)
        }
                .open()
    }

    private val articleStore by lazy {
        createPersistedStore(JsonParserFactory.createParser(GlamourFeedArticle.serializer().list, JsonHolder.json)) {
            articleApi.getArticlesWithProducts()
        }
                .open()
    }

    private val carouselStore by lazy {
        createPersistedStore(JsonParserFactory.createParser(GlamourCarousel.serializer().list, JsonHolder.json)) {
            // The key's region field carries the screen id passed by `getCarousels`.
            api.getCarousels(it.region!!, it.locale)
        }
                .open()
    }

    private val dealStore by lazy {
        createPersistedStore(JsonParserFactory.createParser(GlamourDeal.serializer(), JsonHolder.json)) {
            // The key's region field carries the deal id passed by `getDeal`.
            api.getDeal(it.region!!, it.locale)
        }
                .open()
    }

    /**
     * One list is cached per locale. Single products are picked out of it in `getProduct` rather
     * than fetched one by one.
     */
    private val productsStore by lazy {
        createPersistedStore(JsonParserFactory.createParser(GlamourProduct.serializer().list, JsonHolder.json)) {
            api.getProducts(it.locale)
        }
                .open()
    }

    /**
     * The three favourites stores are keyed by `UserRequest`, so results are cached per user
     * through the cards persister.
     */
    private val favouriteArticlesStore by lazy {
        createParsedStore(JsonParserFactory.createParser(GlamourFeedArticle.serializer().list, JsonHolder.json)) {
            api.getFavouriteArticles(it.authHeader, it.userId)
        }
                .open()
    }

    private val favouriteProductsStore by lazy {
        createParsedStore(JsonParserFactory.createParser(GlamourProduct.serializer().list, JsonHolder.json)) {
            api.getFavouriteProducts(it.authHeader, it.userId)
        }
                .open()
    }

    private val favouriteDealsStore by lazy {
        createParsedStore(JsonParserFactory.createParser(GlamourDealFields.serializer().list, JsonHolder.json)) {
            api.getFavouriteDeals(it.authHeader, it.userId)
        }
                .open()
    }

    private val noticesStore by lazy {
        createPersistedStore(JsonParserFactory.createParser(GlamourNotice.serializer().list, JsonHolder.json)) {
            api.getNotices(it.locale)
        }.open()
    }

    /**
     * Built with `createNetworkStore`: there is no persister and values leave memory after one
     * second, so nearly every `get` reaches the network.
     */
    private val ePapersStore by lazy {
        createNetworkStore(JsonParserFactory.createParser(GlamourEpaper.serializer().list, JsonHolder.json)) {
            api.getEpapers(it.locale, it.region)
        }.open()
    }

    private val invoiceStore by lazy {
        createNetworkStore(JsonParserFactory.createParser(GlamourInvoice.serializer().list, JsonHolder.json)) {
            api.getInvoice(it.type, it.locale)
        }.open()
    }

    /**
     * Uses `refreshOnStale` rather than `networkBeforeStale`. However, `getUser` calls `fetch`, so
     * the only callers shown always go to the network.
     */
    private val userStore by lazy {
        StoreBuilder.parsedWithKey<FilterKey, BufferedSource, UserData>()
            .fetcher(object : Fetcher<BufferedSource, FilterKey> {
                // A null variant is sent as an empty string instead of being left out.
                override fun fetch(it: FilterKey) = api.getUser(it.locale, it.variant ?: "")
            })
            .memoryPolicy(memoryPolicy)
            .parser(JsonParserFactory.createParser(UserData.serializer(), JsonHolder.json))
            .refreshOnStale()
            .persister(defaultPersister)
            .open()
    }

    private val configStore by lazy {
        createPersistedStore(JsonParserFactory.createParser(GlamourConfig.serializer(), JsonHolder.json)) {
            api.getConfig(it.locale)
        }.open()
    }

    /**
     * Memory-only with a short lifetime: at most 10 keys, each kept for 5 minutes, and nothing is
     * written to disk.
     */
    private val feedSuggestionsStore by lazy {
        StoreBuilder.parsedWithKey<FilterKey, BufferedSource, GlamourFeedSuggestion>()
            .fetcher(object : Fetcher<BufferedSource, FilterKey> {
                override fun fetch(it: FilterKey) = api.getKeywordSuggestions(it.region ?: "")
            })
            .memoryPolicy(
                MemoryPolicy.builder()
                    .setExpireAfterWrite(5L)
                    .setExpireAfterTimeUnit(TimeUnit.MINUTES)
                    .setMemorySize(10L)
                    .build()

            )
            .parser(JsonParserFactory.createParser(GlamourFeedSuggestion.serializer(), JsonHolder.json))
            .open()
    }

    private val feedCategoriesStore by lazy {
        createPersistedStore(JsonParserFactory.createParser(GlamourFeedCategory.serializer().list, JsonHolder.json)) {
            api.getArticleCategories()
        }.open()
    }

    /**
     * Same policy as `createPersistedStore`, but keyed by `UserRequest` and persisted through
     * `cardsPersister`. It returns an unopened builder, so callers must call `open()`.
     */
    private fun <T : Any> createParsedStore(
        parser: Parser<BufferedSource, T>,
        fetcher: (UserRequest) -> Single<BufferedSource>
    ): RealStoreBuilder<BufferedSource, T, UserRequest> = StoreBuilder.parsedWithKey<UserRequest, BufferedSource, T>()
            .fetcher(fetcher)
            .persister(cardsPersister)
            .networkBeforeStale()
            .memoryPolicy(memoryPolicy)
            .parser(parser)

    /**
     * The list is cached per locale under the fixed type "notice", then mapped to app models.
     */
    fun getNotices(locale: String): Single<List<Notice>> {
        return noticesStore.get(
            FilterKey(
                type = "notice",
                locale = locale
            )
        )
            .map(NoticeListMapper)
    }

    /**
     * `RetryAfterMapper` runs on each download result, and `retryWhen` decides from the resulting
     * errors whether to resubscribe. Each retry repeats the whole download, not only the mapping
     * step.
     */
    fun getPdfSize(pdfUrl: String): Observable<Long> {
        return pdfApi.downloadPdf(pdfUrl)
                .toObservable()
                .flatMap(RetryAfterMapper)
                .retryWhen(RetryDelayTransformer)
    }

    /**
     * The whole product list for the locale is loaded, from cache when possible, and
     * `ProductFinder` is given the id to pick the product from it.
     */
    fun getProduct(id: String, locale: String): Single<Product> {
        return productsStore.get(FilterKey(type = "product", locale = locale))
            .map(ProductFinder(id))
    }

    fun getShops(
        locale: String,
        latitude: Double?,
        longitude: Double?,
        distance: Long?,
        categories: List<String>?,
        category: String?,
        query: String?,
        brands: List<String>?,
        limit: Int?
    ): Single<List<Shop>> {
        // Coordinates are sent only when both are present; if either is null, no location filter
        // is applied.
        val near = if (latitude == null || longitude == null) {
            null
        } else {
            // `Locale.US` keeps a dot as the decimal separator whatever the device locale is. For
            // example, 52.52 and 13.405 become "52.520000,13.405000".
            val lat = "%.6f".format(Locale.US, latitude)
            val lng = "%.6f".format(Locale.US, longitude)
            "$lat,$lng"
        }

        // `joinToString` with no separator uses ", ", so ["a", "b"] becomes "a, b". This differs
        // from the plain "," used by `getFeed`.
        val shopFilter = categories?.joinToString { it }
        val brandFilter = brands?.joinToString { it }

        // Every argument ends up in the data-class key, so any change in location, filter or limit
        // creates a separate cache entry.
        return shopStore.get(
            ShopBarcode(
                locale,
                near,
                distance,
                shopFilter,
                category,
                query,
                brandFilter,
                limit
            )
        ).map(ShopListMapper)
    }

    fun getZodiacs(locale: String): Single<List<ZodiacEntry>> {
        return zodiacsStore.get(FilterKey(type = "zodiacs", locale = locale))
                .map(HoroscopesMapper)
    }


    /**
     * The token travels in the key's type field and the user id in its locale field, which the
     * invoice fetcher passes to the API in that order. Results are effectively uncached.
     */
    fun getInvoices(token: String, userId: String): Single<List<Epaper>> {
        return invoiceStore.get(FilterKey(type = token, locale = userId))
            .map { it.toEpapers(resourcesProvider) }
    }

    /**
     * `fetch` skips the memory and disk caches, so each call makes a network request and then
     * refreshes the cached user.
     */
    fun getUser(token: String, userId: String): Single<UserData> {
        return userStore.fetch(FilterKey("user", token, "user", userId))
    }

    /**
     * Sends {"userId": userId, "cardId": contestId} as JSON directly to the API, bypassing all
     * stores.
     */
    fun participateContest(userId: String, contestId: String): Single<Boolean> {
        val body = JsonHolder.json
            .stringify(
                (StringSerializer to StringSerializer).map
                , mapOf("userId" to userId, "cardId" to contestId)
            )
            .toRequestBody("application/json".toMediaType())

        return api.postScratchCard(body).map(ResultSuccessMapper)
    }

    /**
     * Forces a network load of the config. The result is saved under the same key that `getConfig`
     * reads, so later `getConfig` calls see it.
     */
    fun fetchConfig(locale: String) =
            configStore.fetch(FilterKey(type = "config", locale = locale)).map(ConfigMapper)

    fun registerSmartLottery(
        userId: String,
        token: String,
        firstName: String,
        lastName: String,
        birthday: String,
        city: String,
        email: String,
        phone: String
    ): Single<GlamourApiResponse> {
        // The lottery name is fixed to "smart". The user id and token go to the API as separate
        // arguments, not inside the body.
        val body = JsonHolder.json
            .stringify(
                (StringSerializer to StringSerializer).map
                , mapOf(
                    "first_name" to firstName
                    , "last_name" to lastName
                    , "email" to email
                    , "birthday" to birthday
                    , "lottery_name" to "smart"
                    , "city" to city
                    , "phone" to phone
                )
            )
            .toRequestBody("application/json".toMediaType())

        return api.playLottery(userId, token, body).map(ApiResponseParser)
    }

    internal fun validateCoupon(
        userId: String,
        token: String,
        couponId: String,
        productId: String,
        inputMethodType: String
    ): Single<GlamourValidateCouponResult> {
        // The body holds only the coupon and product id; the input method type goes to the API as
        // its own argument.
        val body = JsonHolder.json
            .stringify(
                    (StringSerializer to StringSerializer).map
                    , mapOf(
                    "coupon" to couponId,
                    "product_id" to productId
            )
            )
            .toRequestBody("application/json".toMediaType())

        return api.validateCoupon(userId, token, inputMethodType, body).map(
            CouponValidationParser)
    }

    /**
     * Always loads from the network. The fetcher ignores the locale, but the locale still
     * separates cache entries.
     */
    internal fun getArticles(locale: String) =
            articleStore.fetch(FilterKey(type = "articles_with_products", locale = locale))
                    .map(ArticleListMapper)

    /**
     * With `freshFetch`, the caches are skipped and overwritten with the network result. Otherwise
     * cached cards are returned when present.
     */
    internal fun getCards(token: String, userId: String, locale: String, freshFetch: Boolean): Single<List<Card>> {
        val request = UserRequest("cards", userId, locale)
        // The token is set after construction, so it is assigned before the store receives the
        // request.
        request.token = token
        val result = if (freshFetch) {
            cardsStore.fetch(request)
        } else {
            cardsStore.get(request)
        }
        return result.map(CardBaseListMapper)
    }

    internal fun getCarousels(screenId: String, locale: String): Single<List<Carousel>> {
        return carouselStore.get(
            FilterKey(
                type = "carousel",
                locale = locale,
                region = screenId
            )
        ).map(CarouselListMapper)
    }

    /**
     * Coordinates are formatted as in `getShops`. When either one is missing, the key's region is
     * null and the cities request carries no location.
     */
    internal fun getCities(
        locale: String,
        latitude: Double? = null,
        longitude: Double? = null
    ): Single<List<City>> {
        val coordinates = if (latitude == null || longitude == null) {
            null
        } else {
            val lat = "%.6f".format(Locale.US, latitude)
            val lng = "%.6f".format(Locale.US, longitude)
            "$lat,$lng"
        }
        return citiesStore.get(
            FilterKey(
                type = "cities",
                locale = locale,
                region = coordinates
            )
        ).map(CityListMapper)
    }

    /**
     * Reads through the caches. It shares the store and key with `fetchConfig` but uses a
     * different mapper.
     */
    fun getConfig(locale: String) =
        configStore.get(FilterKey(type = "config", locale = locale)).map(GlamourConfigMapper)

    /**
     * Tries the network first. On any error it falls back to `get`, which can serve the last
     * persisted article, so a failed refresh still shows cached content when it exists.
     */
    internal fun getContentView(viewId: String, userId: String, token: String, locale: String): Single<ContentView> {
        return contentViewStore.fetch(UserRequest("article", userId, locale, viewId).apply { this.token = token })
            .onErrorResumeNext { _ -> contentViewStore.get(UserRequest("article", userId, locale, viewId).apply { this.token = token }) }
            .map(ContentViewMapper)
    }

    internal fun getDeal(dealId: String, locale: String): Single<Deal> {
        return dealStore.get(
            FilterKey(
                type = "deal",
                locale = locale,
                region = dealId
            )
        ).map(DealMapper)
    }

    /**
     * The enabled flag is both sent to the API and part of the cache key.
     */
    internal fun getDeals(locale: String, enabled: Boolean): Single<List<Deal>> {
        return dealsStore.get(
            TypeLocaleKey(
                type = "deals",
                locale = locale,
                isEnabled = enabled
            )
        )
                .map(DealListMapper)
    }

    internal fun getEpapers(locale: String): Single<List<Epaper>> {
        return ePapersStore.get(FilterKey(type = "epapers", locale = locale))
            .map(EpaperListMapper)
    }

    /**
     * Follows the same fetch-or-get pattern as `getCards`, using a request without a locale.
     */
    internal fun getFavouriteArticles(userId: String, token: String, freshFetch: Boolean): Single<List<ContentItem.Article>> {
        val request = UserRequest("favourite_articles", userId)
        request.token = token
        val result = if (freshFetch) {
            favouriteArticlesStore.fetch(request)
        } else {
            favouriteArticlesStore.get(request)
        }
        return result.map(FeedArticleListMapper)
    }

    /**
     * Returns an Observable. Without `freshFetch`, `getRefreshing` can emit again when the key's
     * cached value is refreshed, rather than completing after one value like the other favourites.
     */
    internal fun getFavouriteDeals(userId: String, token: String, freshFetch: Boolean): Observable<List<Deal>> {
        val request = UserRequest("favourite_deals", userId)
        request.token = token
        val result = if (freshFetch) {
            favouriteDealsStore.fetch(request).toObservable()
        } else {
            favouriteDealsStore.getRefreshing(request)
        }
        return result.map(DealFieldsListMapper)
    }

    internal fun getFavouriteProducts(userId: String, token: String, freshFetch: Boolean): Single<List<Product>> {
        val request = UserRequest("favourite_products", userId)
        request.token = token
        val result = if (freshFetch) {
            favouriteProductsStore.fetch(request)
        } else {
            favouriteProductsStore.get(request)
        }
        return result.map(ProductListMapper)
    }

    internal fun getFeed(types: List<String>?, brands: List<String>?): Single<List<ContentItem>> {
        // The key holds today's date in the `FeedDateFormat` pattern, so the cached feed changes
        // at most once per day for a given filter.
        val dayAndYear = FeedDateFormat.dateFormat.format(DateTime.now().toDate())
        // `toSet` removes duplicates but keeps first-seen order. For example, ["news", "news",
        // "style"] becomes "news,style". Null lists stay null, which the key renders as "all".
        val types = types?.let { it.toSet() }?.joinToString(",")
        val brands = brands?.let { it.toSet() }?.joinToString(",")

        return feedStore.get(FeedBarcode(dayAndYear, types, brands))
            .map(FeedBaseListMapper)
    }

    /**
     * A single fixed key is used, so every caller shares one cached category list.
     */
    internal fun getFeedCategories(): Single<List<String>> =
        feedCategoriesStore.get(FilterKey(type = "feedcategories", locale = "")).map(FeedCategoryNamesMapper)

    /**
     * Builds a `FilterKey` store with disk persistence. When the persisted record is stale, it
     * tries the network before falling back to the stale copy, and it keeps values in memory for
     * 180 minutes.
     */
    fun <T : Any> createPersistedStore(fetchFrom: Parser<BufferedSource, T>, fetcher: (FilterKey) -> Single<BufferedSource>) =
            StoreBuilder.parsedWithKey<FilterKey, BufferedSource, T>()
                    .fetcher(fetcher)
                    .persister(defaultPersister)
                    .networkBeforeStale()
                    .memoryPolicy(memoryPolicy)
                    .parser(fetchFrom)

    /**
     * Same policy as `createPersistedStore`, but with `TypeLocaleKey` keys and the deals
     * persister.
     */
    fun <T : Any> createDealsStore(
        fetchFromDeals: Parser<BufferedSource, T>,
        fetcher: (TypeLocaleKey) -> Single<BufferedSource>
    ) = StoreBuilder.parsedWithKey<TypeLocaleKey, BufferedSource, T>()
        .fetcher(fetcher)
        .persister(dealsPersister)
        .networkBeforeStale()
        .memoryPolicy(memoryPolicy)
        .parser(fetchFromDeals)

    /**
     * There is no persister, and the memory lifetime is one second. This makes data almost always
     * come from the network while still letting calls made within the same second share a result.
     */
    fun <T : Any> createNetworkStore(
        fetchFromNetwork: Parser<BufferedSource, T>,
        fetcher: (FilterKey) -> Single<BufferedSource>
    ) = StoreBuilder.parsedWithKey<FilterKey, BufferedSource, T>()
        .fetcher(fetcher)
        .refreshOnStale()
        .memoryPolicy(
            MemoryPolicy.builder()
                .setExpireAfterWrite(1L)
                .setExpireAfterTimeUnit(TimeUnit.SECONDS)
                .build()
        )
        .parser(fetchFromNetwork)

    /**
     * Key for `shopStore`. Data-class equality over all eight fields decides whether two shop
     * queries share a memory cache entry.
     */
    private data class ShopBarcode(
        val locale: String,
        val near: String?,
        val distance: Long?,
        val shopFilter: String?,
        val category: String?,
        val query: String?,
        val brandFilter: String?,
        val limit: Int?
    )

    /**
     * Only the three constructor fields take part in equality. `type` and `pattern` are body
     * properties, so they are left out of `equals` and `hashCode`.
     */
    internal data class FeedBarcode(
        val dayAndYear: String,
        val filter: String?,
        val brand: String?
    ) {
        val type = "feed"

        // Matches any character that is not a letter, digit, underscore, dot or hyphen.
        private val pattern = "[^\\w.-]".toRegex()

        // Used as the cache key, so filter values are reduced to safe characters.
        override fun toString(): String {
            // Blank or null filters become "all". Otherwise each disallowed character becomes "_",
            // so "news,style" turns into "news_style".
            val typesString = if (filter.isNullOrBlank()) "all" else pattern.replace(filter, "_")
            val brandString = if (brand.isNullOrBlank()) "all" else pattern.replace(brand, "_")
            // For example, filter "news,style" with no brand gives "feed-<date>-news_style-all".
            return "$type-$dayAndYear-$typesString-$brandString"
        }
    }
}
