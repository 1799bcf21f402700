/*
 * A value key made of type, locale, optional region and optional variant, with all four fields
 * used in equality and hashing.
 */
package io.welsabex.glamour.repository

class FilterKey(val type: String,
                val locale: String,
                val region: String? = null,
                val variant: String? = null) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is FilterKey
                && type == other.type
                && locale == other.locale
                && region == other.region
                && variant == other.variant)

    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (variant?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints type, region or "all", and locale, leaving out variant: type "x" with locale "en"
        // and no region gives "x-all-en".
        return "$type-${region ?: "all"}-$locale"
    }
}
