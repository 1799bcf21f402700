/*
 * Builds a LogoutInteractor for Koin from an AuthRepository and an AccountInteractor taken from
 * the given scope by type alone, with no qualifier. The (Scope, DefinitionParameters) signature
 * lets the function be passed as a definition reference.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.LogoutInteractor
import io.welsabex.glamour.repository.auth.AuthRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthSessionInteractorFactory2 {
    fun create(scope: Scope, parameters: DefinitionParameters): LogoutInteractor {
        val authRepository = scope.get(AuthRepository::class, null, null)
        val accountInteractor = scope.get(AccountInteractor::class, null, null)
        return LogoutInteractor(authRepository, accountInteractor)
    }
}
