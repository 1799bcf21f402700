/*
 * Declares a Koin module that registers interactors and data providers as app-wide singletons,
 * each built by resolving its constructor arguments from the same container with get(). Nothing is
 * created when the module loads. Koin runs a definition's lambda the first time that type is
 * requested and then reuses the instance. The module must be loaded into a started Koin
 * application, along with the modules that supply these constructor dependencies, before any of
 * these types is injected.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.account.profile.dataprovider.ProfileImageDataProvider2
import io.welsabex.glamour.feature.account.profile.dataprovider.SettingsDataProvider
import io.welsabex.glamour.feature.auth.signout.dataprovider.SignOutDataProviderImpl
import io.welsabex.glamour.feature.auth.signup.dataprovider.UserSessionDataProvider
import io.welsabex.glamour.feature.feed.dataprovider.FeedRetryingSource
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.interactor.DealsInteractor2
import io.welsabex.glamour.interactor.ImageResizer
import io.welsabex.glamour.interactor.MagicSignInInteractor
import io.welsabex.glamour.interactor.ProductDetailsInteractor
import io.welsabex.glamour.interactor.ShareInteractor
import io.welsabex.glamour.interactor.SignInInteractor
import io.welsabex.glamour.interactor.SignInWithFacebookInteractor
import io.welsabex.glamour.interactor.SignOutInteractor
import io.welsabex.glamour.interactor.SignUpInteractor
import io.welsabex.glamour.interactor.UserAuthInteractor
import io.welsabex.glamour.interactor.UserUpdateInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

internal object KoinModules2 {

    /**
     * App modules
     */
    val module: Module = module {

        single {
            AccountInteractor(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        single {
            DealsInteractor2(
                get(),
                get(),
                get()
            )
        }

        single {
            ConfigInteractor(
                get(),
                get(),
                get()
            )
        }

        single {
            ProductDetailsInteractor(get(), get(), get(), get())
        }

        single {
            SignInInteractor(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        single {
            ShareInteractor(
                get(),
                get(),
                get(),
                get()
            )
        }

        single {
            SignOutInteractor(
                get()
            )
        }

        single {
            SignInWithFacebookInteractor(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        single {
            FeedRetryingSource(
                get()
            )
        }

        // androidContext() reads the Context handed to Koin when it was started. If that start
        // block did not supply one, this definition throws when first resolved.
        single {
            ImageResizer(androidContext())
        }

        single {
            UserUpdateInteractor(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        single {
            UserSessionDataProvider(
                get()
            )
        }

        single {
            SignUpInteractor(
                get(),
                get(),
                get()
            )
        }

        // Registered under its concrete class only, so a request for an interface type it
        // implements will not find it through this definition.
        single {
            SignOutDataProviderImpl(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        single {
            MagicSignInInteractor(
                get(),
                get()
            )
        }

        single {
            SettingsDataProvider(
                get(),
                get()
            )
        }

        single {
            ProfileImageDataProvider2(
                get(),
                get()
            )
        }

        // Order of definitions inside the module does not matter for resolution, because every
        // lambda runs lazily on request.
        single {
            UserAuthInteractor(
                get(),
                get(),
                get(),
                get()
            )
        }
    }
}
