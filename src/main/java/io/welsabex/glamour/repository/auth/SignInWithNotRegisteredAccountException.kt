/*
 * Defines the runtime error for signing in with an account that is not registered yet.
 */
package io.welsabex.glamour.repository.auth

class SignInWithNotRegisteredAccountException :
    RuntimeException("Account is not registered yet")
