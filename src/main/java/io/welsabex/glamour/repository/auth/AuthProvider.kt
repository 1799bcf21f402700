package io.welsabex.glamour.repository.auth

/**
 * How the signed-in account was created.
 */
enum class AuthProvider {
    Facebook,
    Firebase,
    None
}
