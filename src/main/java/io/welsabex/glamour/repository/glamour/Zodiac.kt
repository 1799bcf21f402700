/*
 * Defines the twelve signs in calendar order starting with Capricorn. Each sign carries its logo,
 * illustration, label resource, a day.month date range and the name the server uses for it. The
 * declaration order matters, because getSignsInOrder rotates Zodiac.values() around today's sign
 * and toZodiacs matches server names against apiName.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.feature.shared.resources.ImageResources
import io.welsabex.glamour.feature.shared.resources.ImageResources.ZodiacSignsImageResources
import io.welsabex.glamour.feature.shared.resources.StringResources
import io.welsabex.glamour.feature.shared.resources.StringResources.ZodiacSignName
import java.util.Locale

/**
 * apiName must equal the server's zodiac name exactly, since toZodiacs drops any entry whose name
 * matches no sign.
 */
enum class Zodiac(
    val logo: ImageResources,
    val image: ImageResources,
    val label: StringResources,
    val dateRange: String,
    val apiName: String
) {

    /**
     * Each dateRange runs from a day.month start to an inclusive day.month end and matches the day
     * cutoffs in currentSign; Capricorn's range wraps across the new year, from 22.12 to 20.01.
     */
    Capricorn(
        ZodiacSignsImageResources.Logo.Capricorn,
        ZodiacSignsImageResources.Image.Capricorn,
        ZodiacSignName.Capricorn,
        "22.12-20.01",
        "Steinbock"
    ),
    Aquarius(
        ZodiacSignsImageResources.Logo.Aquarius,
        ZodiacSignsImageResources.Image.Aquarius,
        ZodiacSignName.Aquarius,
        "21.01-19.02",
        "Wassermann"
    ),
    Pisces(
        ZodiacSignsImageResources.Logo.Pisces,
        ZodiacSignsImageResources.Image.Pisces,
        ZodiacSignName.Pisces,
        "20.02-20.03",
        "Fische"
    ),
    Aries(
        ZodiacSignsImageResources.Logo.Aries,
        ZodiacSignsImageResources.Image.Aries,
        ZodiacSignName.Aries,
        "21.03-20.04",
        "Widder"
    ),
    Taurus(
        ZodiacSignsImageResources.Logo.Taurus,
        ZodiacSignsImageResources.Image.Taurus,
        ZodiacSignName.Taurus,
        "21.04-20.05",
        "Stier"
    ),
    Gemini(
        ZodiacSignsImageResources.Logo.Gemini,
        ZodiacSignsImageResources.Image.Gemini,
        ZodiacSignName.Gemini,
        "21.05-21.06",
        "Zwillinge"
    ),
    Cancer(
        ZodiacSignsImageResources.Logo.Cancer,
        ZodiacSignsImageResources.Image.Cancer,
        ZodiacSignName.Cancer,
        "22.06-22.07",
        "Krebs"
    ),
    Leo(
        ZodiacSignsImageResources.Logo.Leo,
        ZodiacSignsImageResources.Image.Leo,
        ZodiacSignName.Leo,
        "23.07-23.08",
        "Löwe"
    ),
    Virgo(
        ZodiacSignsImageResources.Logo.Virgo,
        ZodiacSignsImageResources.Image.Virgo,
        ZodiacSignName.Virgo,
        "24.08-23.09",
        "Jungfrau"
    ),
    Libra(
        ZodiacSignsImageResources.Logo.Libra,
        ZodiacSignsImageResources.Image.Libra,
        ZodiacSignName.Libra,
        "24.09-23.10",
        "Waage"
    ),
    Scorpio(
        ZodiacSignsImageResources.Logo.Scorpio,
        ZodiacSignsImageResources.Image.Scorpio,
        ZodiacSignName.Scorpio,
        "24.10-22.11",
        "Skorpion"
    ),
    Sagittarius(
        ZodiacSignsImageResources.Logo.Sagittarius,
        ZodiacSignsImageResources.Image.Sagittarius,
        ZodiacSignName.Sagittarius,
        "23.11-21.12",
        "Schütze"
    );

    /**
     * Locale.ROOT keeps the lowercasing independent of the device locale, so Capricorn always
     * yields "capricorn", even under locales with special casing rules such as Turkish.
     */
    val lowerName: String get() = this.name.toLowerCase(Locale.ROOT)
}
