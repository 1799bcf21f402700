/*
 * Accepts names of at least two space-separated parts, each 1 to 40 letters per
 * Validators.nameRegex.
 */
package io.welsabex.glamour.extensions

internal object NameCheck {
    fun isValidName(name: String): Boolean =
        name.split(" ").let { parts ->
            parts.size > 1 && parts.all {
                it.matches(
                    Validators.nameRegex
                )
            }
        }
}
