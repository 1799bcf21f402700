/*
 * Constructs a GameResultInteractor from user, settings and Firebase repository dependencies
 * fetched from the Koin scope.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.GameResultInteractor
import org.koin.core.scope.Scope

internal object FirebaseInteractorFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, GameResultInteractor> {
    /**
     * Nothing from the definition parameters reaches the interactor; all three arguments come from
     * scope lookups matched to their declared constructor types.
     */
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.DefinitionParameters): GameResultInteractor =
        (
                GameResultInteractor(
                    userInteractor = scope.get(),
                    settingsInteractor = scope.get(),
                    firebaseRepository = scope.get()
                )
                )
}
