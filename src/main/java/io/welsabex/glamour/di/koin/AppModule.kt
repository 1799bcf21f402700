/*
 * Registers the app's repositories and billing sources as Koin singletons, each built lazily on
 * first request from dependencies that Koin resolves by type. The definitions depend on each
 * other. UserRepository takes the AuthRepository and GlamourRepository defined here.
 * PlayBillingDataSource takes the UserRepository and AuthRepository. AdyenBillingDataSource takes
 * the SettingsRepository. The other arguments, such as the APIs and the context, must come from
 * other modules loaded into the same Koin application.
 */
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
        // Each get() below resolves the type of the matching constructor parameter, so adding a
        // parameter needs a definition for its type somewhere in the loaded modules.
        single {
            GlamourRepository(
                api = get(),
                articleApi = get(),
                pdfApi = get(),
                fileSystem = get(),
                resourcesProvider = get()
            )
        }

        single {
            ScratchRepository(
                firebaseDatabaseApi = get()
            )
        }

        single {
            SettingsRepository(
                settingsService = get()
            )
        }
        single {
            AuthRepository(
                firebaseAuth = get(),
                getConfigInteractor = get()
            )
        }
        single {
            // The named qualifier only matches a SharedPreferences definition registered under
            // exactly "glamour_purchases". An unqualified SharedPreferences definition is not used
            // here.
            UserRepository(
                authRepository = get(),
                userManager = get(),
                api = get(),
                glamourRepository = get(),
                purchasesSharedPreferences = get(named("glamour_purchases"))
            )
        }
        // Exposed under the BillingRepository type
        single {
            // The cast sets the definition's type, so callers must ask for BillingRepository.
            // Asking for CombinedBillingDataSource by its own type finds nothing. The two sources
            // are declared below it, which works because resolution happens when the single is
            // first created.
            CombinedBillingDataSource(adyenBillingDataSource = get<AdyenBillingDataSource>(),
                playBillingDataSource = get<PlayBillingDataSource>()) as BillingRepository
        }
        single {
            AdyenBillingDataSource(
                api = get<GlamourApi>(),
                firebaseAuth = get(),
                activeActivityProvider = get(),
                settingsRepository = get()
            )
        }
        single {
            PlayBillingDataSource(
                context = get(),
                userRepository = get(),
                authRepository = get(),
                appTracker = get(),
                activeActivityProvider = get()
            )
        }
    }

    /**
     * Every call returns the same module instance.
     */
    fun create() = appModule
}
