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
        return authRepository.getUserToken()
            .flatMap { token ->
                repository.getContentView(
                    id = id.removeSuffix("nativead"),
                    uid = token.userId,
                    idToken = token.idToken,
                    locale = settingsInteractor.getSettings().lcid
                )
            }
    }
}
