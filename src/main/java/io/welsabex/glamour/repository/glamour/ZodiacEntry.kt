/*
 * Pairs a resolved Zodiac with the server's raw name, content sections and link; toString prints
 * it as "Zodiac(...)".
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourSection

data class ZodiacEntry(
    val sign: Zodiac,
    val name: String?,
    val content: List<GlamourSection>?,
    val link: String?
) {
    override fun toString(): String =
        "Zodiac(sign=$sign, name=$name, content=$content, link=$link)"
}
