/*
 * Validates an email address with the Android platform's standard email pattern.
 */
package io.welsabex.glamour.extensions

import android.util.Patterns

internal object EmailCheck {
    fun isValidEmail(mail: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(mail).matches()
    }
}
