/*
 * Declares a private file-level constant holding a sign-in action string.
 */
package io.welsabex.glamour.feature.shared.directions

private const val SIGN_IN = "signin"
