/*
 * Builds a ZodiacPagerViewModel entirely from dependencies resolved in the given Koin scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.zodiac.dataprovider.ZodiacDataProvider
import io.welsabex.glamour.feature.zodiac.vm.ZodiacPagerViewModel
import io.welsabex.glamour.interactor.ShareInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ZodiacViewModelFactory : Function2<Scope, DefinitionParameters, ZodiacPagerViewModel> {
    /**
     * The definition parameters are ignored, so any values passed by the caller have no effect.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ZodiacPagerViewModel {
        val dataProvider = scope.get<ZodiacDataProvider>()
        val analyticsTracker = scope.get<GlamourAnalyticsTracker>()
        val shareInteractor = scope.get<ShareInteractor>()

        // The arguments are passed in the order the constructor expects: data provider, analytics
        // tracker, then share interactor.
        return ZodiacPagerViewModel(dataProvider, analyticsTracker, shareInteractor)
    }
}
