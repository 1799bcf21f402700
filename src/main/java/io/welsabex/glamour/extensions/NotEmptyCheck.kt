/*
 * Accepts any string with at least one character, whitespace included.
 */
package io.welsabex.glamour.extensions

internal object NotEmptyCheck {
    fun isNotEmpty(value: String): Boolean {
        return value.isNotEmpty()
    }
}
