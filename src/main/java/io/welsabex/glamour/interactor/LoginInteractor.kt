/*
 * Holds an auth repository and exposes no methods.
 */
package io.welsabex.glamour.interactor

import io.welsabex.glamour.repository.auth.AuthRepository

class LoginInteractor(
    private val authRepository: AuthRepository
)
