/*
 * Defines the runtime error for a user who is already signed in.
 */
package io.welsabex.glamour.repository.auth

class SignInException : RuntimeException("User already signed in")
