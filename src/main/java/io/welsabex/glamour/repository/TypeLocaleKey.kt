/*
 * A value key made of type, locale, optional region and an enabled flag. All four fields take part
 * in equality and hashing, so keys that differ only in isEnabled are distinct.
 */
package io.welsabex.glamour.repository

class TypeLocaleKey(val type: String,
                    val locale: String,
                    private val region: String? = null,
                    val isEnabled: Boolean) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is TypeLocaleKey
                && type == other.type
                && locale == other.locale
                && region == other.region
                && isEnabled == other.isEnabled)
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (if (isEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        // The flag is not printed, so an enabled key and a disabled key can show the same text.
        return "$type-${region ?: "all"}-$locale"
    }
}
