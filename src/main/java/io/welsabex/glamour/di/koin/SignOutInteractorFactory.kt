/*
 * Creates NavigationEvents for Koin directly, with no dependencies.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.NavigationEvents
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SignOutInteractorFactory : Function2<Scope, DefinitionParameters, NavigationEvents> {
    /**
     * Neither the scope nor the definition parameters are touched, so this call cannot fail on
     * dependency resolution.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): NavigationEvents =
        NavigationEvents()
}
