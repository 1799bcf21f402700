/*
 * Nested serializable classes mirror the horoscope answer: both wrapper levels are required, but
 * an entry missing any field decodes with that field null.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

/**
 * The v12/zodiac answer: {"horoscope":{"zodiacs":[...]}}.
 */
@Serializable
data class GlamourHoroscopes(
    val horoscope: Horoscope
) {
    @Serializable
    data class Horoscope(
        val zodiacs: List<Entry>
    )

    @Serializable
    data class Entry(
        val name: String? = null,
        val content: List<GlamourSection>? = null,
        val link: String? = null
    )
}
