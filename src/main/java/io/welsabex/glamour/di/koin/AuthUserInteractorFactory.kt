/*
 * Assembles an UpdateUserInteractor for Koin from an AuthRepository, a UserRepository and an
 * AccountInteractor, each fetched from the passed scope without a qualifier. Koin resolves each
 * lookup at the moment this runs, so all three types must have definitions in the graph or
 * creation fails.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.UpdateUserInteractor
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.user.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthUserInteractorFactory {
    fun create(scope: Scope, parameters: DefinitionParameters): UpdateUserInteractor {
        val authRepository = scope.get(AuthRepository::class, null, null)
        val userRepository = scope.get(UserRepository::class, null, null)
        val accountInteractor = scope.get(AccountInteractor::class, null, null)
        return UpdateUserInteractor(authRepository, userRepository, accountInteractor)
    }
}
