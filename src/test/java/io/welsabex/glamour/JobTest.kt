package io.welsabex.glamour

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Single
import io.welsabex.glamour.datasource.local.settings.LocalSettingsSource
import io.welsabex.glamour.di.koin.AnalyticsModule
import io.welsabex.glamour.di.koin.AppModules
import io.welsabex.glamour.di.koin.AppModules2
import io.welsabex.glamour.di.koin.AuthInteractorFactory
import io.welsabex.glamour.di.koin.AuthSessionInteractorFactory2
import io.welsabex.glamour.di.koin.AuthUserInteractorFactory
import io.welsabex.glamour.di.koin.GlamourEpaperInteractorDefinition
import io.welsabex.glamour.di.koin.GlamourInteractorFactory
import io.welsabex.glamour.di.koin.ProductInteractorDefinition
import io.welsabex.glamour.di.koin.CouponRedeemInteractorDefinition
import io.welsabex.glamour.di.koin.DealInteractorDefinition
import io.welsabex.glamour.di.koin.GlamourListInteractorDefinition
import io.welsabex.glamour.di.koin.KoinModules2
import io.welsabex.glamour.di.koin.PreferencesInteractorFactory
import io.welsabex.glamour.di.koin.ProfileUpdateInteractorFactory
import io.welsabex.glamour.di.koin.RatingInteractorFactory
import io.welsabex.glamour.di.koin.UserAccessInteractorFactory
import io.welsabex.glamour.di.koin.UserDetailsInteractorFactory
import io.welsabex.glamour.di.koin.SignOutInteractorFactory
import io.welsabex.glamour.feature.shared.Result
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.interactor.ActiveCardInteractor
import io.welsabex.glamour.interactor.CouponRedeemInteractor
import io.welsabex.glamour.interactor.DealInteractor
import io.welsabex.glamour.interactor.FavoriteArticlesInteractor
import io.welsabex.glamour.interactor.FavoriteDealsInteractor
import io.welsabex.glamour.interactor.GlamourEpaperInteractor
import io.welsabex.glamour.interactor.GlamourListInteractor
import io.welsabex.glamour.interactor.LocationSearchInteractor
import io.welsabex.glamour.interactor.LogoutInteractor
import io.welsabex.glamour.interactor.MagicSignInInteractor
import io.welsabex.glamour.interactor.NavigationEvents
import io.welsabex.glamour.interactor.OnBoardingInteractor
import io.welsabex.glamour.interactor.ProductInteractor
import io.welsabex.glamour.interactor.ProductListInteractor
import io.welsabex.glamour.interactor.SettingsInteractor
import io.welsabex.glamour.interactor.UpdateUserInteractor
import io.welsabex.glamour.interactor.UserAuthInteractor
import io.welsabex.glamour.legacy.rating_dialog.RatingDialog
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.auth.AuthRepository2
import io.welsabex.glamour.repository.auth.UserAuth
import io.welsabex.glamour.repository.billing.BillingRepository
import io.welsabex.glamour.repository.billing.BillingState
import io.welsabex.glamour.repository.billing.PurchasableItem
import io.welsabex.glamour.repository.glamour.GlamourRepository
import io.welsabex.glamour.repository.settings.SettingsRepository
import io.welsabex.glamour.repository.user.UserRepository
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.BackendServer

/** Base of the job tests: the backend replacement and the app's Koin modules, joined as the app start joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class JobTest {
    lateinit var server: BackendServer

    /** The definitions of KoinModules.defaultModule, AppModule and AppKoinModule the jobs need (those files are not in the build yet). */
    private val outOfBuild = module {
        single { androidContext().getSharedPreferences("glamour_shared_prefs", MODE_PRIVATE) }
        single(named("glamour_purchases")) { androidContext().getSharedPreferences("glamour_shared_prefs", MODE_PRIVATE) }
        single { LocalSettingsSource(androidContext()) }
        single { AuthRepository2(get(), get()) }
        single { ResourcesProvider(androidContext()) }
        single { GlamourRepository(get(), get(), get(), get(), get()) }
        single { SettingsRepository(get()) }
        single { AuthRepository(get(), get()) }
        single { UserRepository(get(), get(), get(), get(), get(named("glamour_purchases"))) }
        // CombinedBillingDataSource is not in the build; AccountInteractor only holds it.
        single<BillingRepository> { object : BillingRepository { override fun launchBillingFlow(purchasable: PurchasableItem, usePlayBilling: Boolean) = emptyFlow<BillingState>() } }
        factory<GlamourListInteractor>(definition = GlamourListInteractorDefinition)
        factory<SettingsInteractor>(definition = PreferencesInteractorFactory)
        factory<ActiveCardInteractor>(definition = AuthInteractorFactory)
        factory<CouponRedeemInteractor>(definition = CouponRedeemInteractorDefinition)
        factory<DealInteractor>(definition = DealInteractorDefinition)
        single<NavigationEvents>(definition = SignOutInteractorFactory)
        factory<LogoutInteractor>(definition = AuthSessionInteractorFactory2::create)
        factory<UpdateUserInteractor>(definition = AuthUserInteractorFactory::create)
        factory<GlamourEpaperInteractor>(definition = GlamourEpaperInteractorDefinition)
        factory<OnBoardingInteractor>(definition = RatingInteractorFactory)
        factory<ProductInteractor>(definition = ProductInteractorDefinition)
        factory<LocationSearchInteractor>(definition = GlamourInteractorFactory)
        single { RatingDialog(androidContext()) }
        single<FavoriteDealsInteractor>(definition = UserDetailsInteractorFactory)
        single<FavoriteArticlesInteractor>(definition = UserAccessInteractorFactory)
        single<ProductListInteractor>(definition = ProfileUpdateInteractorFactory)
    }

    @Before
    fun startApp() {
        server = BackendServer.start(0)
        System.setProperty("glamour.backend", server.baseUrl())
        FirebaseAuth::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        FirebaseAuth.customTokenResolver = java.util.function.Function { server.redeemSignInToken(it) }
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(AppModules2.appModule, AppModules.module, KoinModules2.module, AnalyticsModule.getModule(), outOfBuild)
        }
    }

    @After
    fun stopApp() {
        stopKoin()
        FirebaseAuth.customTokenResolver = null
        server.stop()
        System.clearProperty("glamour.backend")
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** Runs the main looper (auth callbacks, LiveData) until [done] holds. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    fun <T> await(single: Single<T>): T = single.test().also { o -> waitUntil { o.isTerminated } }.assertNoErrors().values()[0]

    fun <T> awaitError(single: Single<T>): Throwable = single.test().also { o -> waitUntil { o.isTerminated } }.errors()[0]

    /** The first value of [live] that [done] accepts (by default the first finished Result). */
    fun <T> await(live: LiveData<T>, done: (T) -> Boolean = { it !is Result.Loading<*> }): T {
        var last: T? = null
        live.observeForever { last = it }
        waitUntil { last?.let(done) == true }
        return last!!
    }

    /** Signs in the seed user the way the app does: magic mail (J35), then the link's token (J4). */
    fun signInSeedUser(): UserAuth {
        await(get<MagicSignInInteractor>().requestMagicSignIn(SEED_MAIL).toSingleDefault(Unit))
        val token = server.mails().last { it.asJsonObject["to"].asString == SEED_MAIL }.asJsonObject["token"].asString
        return await(get<UserAuthInteractor>().fetchUserAuth(token))
    }

    companion object {
        const val SEED_MAIL = "anna.schmidt@example.de"
    }
}
