/*
 * Loads the content view for a native ad with the current token and the stored locale.
 */
package io.welsabex.glamour.interactor

import io.reactivex.Single
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.glamour.ContentView
import io.welsabex.glamour.repository.glamour.GlamourRepository

class NativeAdInteractor(
    private val settingsInteractor: SettingsInteractor,
    private val authRepository: AuthRepository,
    private val repository: GlamourRepository
) {

    /**
     * Loads the content view for the native ad with the given [id].
     */
    fun fetchNativeAd(id: String): Single<ContentView> {
        // The token is resolved first, and the locale is read inside the flatMap. The id loses one
        // trailing "nativead", so "homenativead" becomes "home". An id without that suffix is
        // passed unchanged.
        return authRepository.userToken
            .flatMap { token ->
                repository.getContentView(
                    viewId = id.removeSuffix("nativead"),
                    userId = token.userId,
                    token = token.idToken,
                    locale = settingsInteractor.getSettings().lcid
                )
            }
    }
}
