/*
 * Builds an OnBoardingInteractor from five scope-resolved dependencies, a rating service among
 * them alongside settings, config, user and repository objects.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.OnBoardingInteractor
import org.koin.core.scope.Scope

internal object RatingInteractorFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, OnBoardingInteractor> {
    /**
     * Arguments are passed by name, so reordering the constructor's parameters does not break this
     * call, but renaming them does.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): OnBoardingInteractor =
        (
                OnBoardingInteractor(
                    settingsInteractor = scope.get(),
                    configInteractor = scope.get(),
                    userInteractor = scope.get(),
                    ratingService = scope.get(),
                    repository = scope.get()
                )
                )
}
