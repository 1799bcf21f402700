/*
 * Builds an AccountInteractor2 for Koin that takes the unqualified AccountInteractor and
 * UserRepository from the given scope. Creation fails if either type lacks a definition.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.AccountInteractor2
import io.welsabex.glamour.repository.user.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserProfileInteractorFactory {
    fun create(scope: Scope, parameters: DefinitionParameters): AccountInteractor2 {
        val accountInteractor = scope.get(AccountInteractor::class, null, null)
        val userRepository = scope.get(UserRepository::class, null, null)
        return AccountInteractor2(accountInteractor, userRepository)
    }
}
