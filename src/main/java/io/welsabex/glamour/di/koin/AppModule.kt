package io.welsabex.glamour.di.koin

import io.welsabex.glamour.datasource.net.glamour.GlamourApi
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.billing.AdyenBillingDataSource
import io.welsabex.glamour.repository.billing.BillingRepository
import io.welsabex.glamour.repository.billing.CombinedBillingDataSource
import io.welsabex.glamour.repository.billing.PlayBillingDataSource
import io.welsabex.glamour.repository.firebase.ScratchRepository
import io.welsabex.glamour.repository.glamour.GlamourRepository
import io.welsabex.glamour.repository.settings.SettingsRepository
import io.welsabex.glamour.repository.user.UserRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AppModule {
    // Built once and shared by every caller of create()
    private val appModule = module {
        // Each single is built once per Koin application, the first time it is requested, and
        // reused after that.
        single {
            GlamourRepository(
                glamourApi = get(),
                articleApi = get(),
                pdfApi = get(),
                fs = get(),
                resourcesProvider = get()
            )
        }

        single {
            ScratchRepository(
                scratchDataSource = get()
            )
        }

        single {
            SettingsRepository(
                localSettingsSource = get()
            )
        }
        single {
            AuthRepository(
                firebaseAuth = get(),
                configInteractor = get()
            )
        }
        single {
            // prefs only matches a definition registered under the qualifier "glamour_purchases".
            // An unqualified definition of the same type is not used.
            UserRepository(
                authRepository = get(),
                authRepository2 = get(),
                glamourApi = get(),
                glamourRepository = get(),
                prefs = get(named("glamour_purchases"))
            )
        }
        // Exposed under the BillingRepository type
        single {
            // Koin resolves the Adyen and Play sources only when this single is first created.
            // Their declarations below it work because of that.
            CombinedBillingDataSource(adyenSource = get<AdyenBillingDataSource>(),
                playSource = get<PlayBillingDataSource>()) as BillingRepository
        }
        // Callers must ask for BillingRepository. Asking for CombinedBillingDataSource does not
        // resolve to this definition.
        single {
            AdyenBillingDataSource(
                glamourApi = get<GlamourApi>(),
                authRepository = get(),
                activityProvider = get(),
                settingsRepository = get()
            )
        }
        single {
            PlayBillingDataSource(
                app = get(),
                userRepository = get(),
                authRepository = get(),
                analyticsTracker = get(),
                activityProvider = get()
            )
        }
    }

    fun create() = appModule
}
