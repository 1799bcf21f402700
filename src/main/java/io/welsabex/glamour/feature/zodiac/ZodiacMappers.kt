/*
 * Converts a fetched section and a zodiac entry into bodies, with null fields mapped to empty
 * strings; the entry's link is parsed as legacy-mode HTML.
 */
package io.welsabex.glamour.feature.zodiac

import androidx.core.text.HtmlCompat
import io.welsabex.glamour.datasource.net.glamour.GlamourSection
import io.welsabex.glamour.repository.glamour.ZodiacEntry

fun GlamourSection.toZodiacBody(): ZodiacBody.HeadlineBody {
	return ZodiacBody.HeadlineBody(headline ?: "", content ?: "")
}

fun ZodiacEntry.toZodiacLink(): ZodiacBody.LinkBody {
	return ZodiacBody.LinkBody("", HtmlCompat.fromHtml(link ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))
}
