/*
 * Orders the signs starting from today's sign and turns server horoscopes into ZodiacEntry values.
 * currentSign reads the day and month from the default Calendar, getSignsInOrder rotates the enum
 * list around that sign, and toZodiacs resolves each server entry by its apiName.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourHoroscopes
import java.util.Calendar

fun getSignsInOrder(): List<Zodiac> {
    val signs = Zodiac.values()
    val now = Calendar.getInstance()
    val currentSign = currentSign(now)

    // The current sign and all signs after it, followed by the signs before it
    val fromCurrent = mutableListOf<Zodiac>()
    var signIsUsed = false
    for (s in signs) {
        if (signIsUsed) {
            fromCurrent.add(s)
        } else if (s == currentSign) {
            fromCurrent.add(s)
            signIsUsed = true
        }
    }

    val beforeCurrent = mutableListOf<Zodiac>()
    for (s in signs) {
        if (s == currentSign) {
            break
        }
        beforeCurrent.add(s)
    }

    // On 15 March, currentSign gives Pisces, so fromCurrent holds Pisces through Sagittarius (ten
    // signs) and beforeCurrent holds Capricorn and Aquarius, giving all twelve.
    return fromCurrent + beforeCurrent
}

private fun currentSign(calendar: Calendar): Zodiac {
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    // Calendar.MONTH is zero-based, so it is compared only with the Calendar month constants,
    // never with the numbers 1 to 12.
    val month = calendar.get(Calendar.MONTH)

    return when (month) {
        Calendar.JANUARY -> if (day <= 20) Zodiac.Capricorn else Zodiac.Aquarius
        Calendar.FEBRUARY -> if (day <= 19) Zodiac.Aquarius else Zodiac.Pisces
        Calendar.MARCH -> if (day <= 20) Zodiac.Pisces else Zodiac.Aries
        Calendar.APRIL -> if (day <= 20) Zodiac.Aries else Zodiac.Taurus
        Calendar.MAY -> if (day <= 20) Zodiac.Taurus else Zodiac.Gemini
        Calendar.JUNE -> if (day <= 21) Zodiac.Gemini else Zodiac.Cancer
        Calendar.JULY -> if (day <= 22) Zodiac.Cancer else Zodiac.Leo
        Calendar.AUGUST -> if (day <= 23) Zodiac.Leo else Zodiac.Virgo
        Calendar.SEPTEMBER -> if (day <= 23) Zodiac.Virgo else Zodiac.Libra
        Calendar.OCTOBER -> if (day <= 23) Zodiac.Libra else Zodiac.Scorpio
        Calendar.NOVEMBER -> if (day <= 22) Zodiac.Scorpio else Zodiac.Sagittarius
        Calendar.DECEMBER -> if (day <= 21) Zodiac.Sagittarius else Zodiac.Capricorn
        else -> Zodiac.Capricorn
    }
}

fun GlamourHoroscopes.toZodiacs(): List<ZodiacEntry> {
    return this.horoscope.zodiacs.mapNotNull {
        // An entry whose name matches no apiName is dropped, while duplicates and the server's
        // order are kept.
        val sign =
            Zodiac.values().firstOrNull { s -> s.apiName == it.name } ?: return@mapNotNull null
        ZodiacEntry(sign, it.name, it.content, it.link)
    }
}
