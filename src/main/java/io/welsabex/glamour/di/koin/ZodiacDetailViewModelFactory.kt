/*
 * Builds a ZodiacViewModel for one zodiac. It takes the zodiac id from the definition parameters
 * and the data provider from the Koin scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.feature.zodiac.dataprovider.ZodiacDataProvider
import io.welsabex.glamour.feature.zodiac.vm.ZodiacViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Its Function2 shape matches a Koin definition lambda, so the object itself can be handed to a
 * definition.
 */
internal object ZodiacDetailViewModelFactory : Function2<Scope, DefinitionParameters, ZodiacViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ZodiacViewModel {
        // The zodiac id is passed as the first definition parameter
        val zodiacId = params.elementAt<String>(0, String::class)
        // The provider comes from the container, while the id varies per call.
        val dataProvider = scope.get<ZodiacDataProvider>()

        return ZodiacViewModel(dataProvider, zodiacId)
    }
}
