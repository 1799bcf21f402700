package io.welsabex.glamour.extensions

internal object AlphanumericCheck {
    /**
     * Letters and digits are ASCII only, so umlauts fail.
     */
    fun isAlphanumeric(value: String): Boolean {
        return Validators.alphanumericRegex.matches(value)
    }
}
