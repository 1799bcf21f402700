/*
 * Expands one GlamourHoroscopes response into a list of ZodiacEntry values through toZodiacs.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourHoroscopes

internal object HoroscopesMapper : io.reactivex.functions.Function<GlamourHoroscopes, List<ZodiacEntry>> {
    override fun apply(it: GlamourHoroscopes): List<ZodiacEntry> = it.toZodiacs()
}
