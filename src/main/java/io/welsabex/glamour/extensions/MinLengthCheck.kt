/*
 * Accepts strings of four or more characters; exactly three fails.
 */
package io.welsabex.glamour.extensions

internal object MinLengthCheck {
    fun isLongerThanThree(value: String): Boolean {
        return value.length > 3
    }
}
