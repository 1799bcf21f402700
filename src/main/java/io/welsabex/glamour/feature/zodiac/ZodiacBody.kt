/*
 * Variants of content a zodiac screen can show: a headline with text, a resource name with dates,
 * or a link.
 */
package io.welsabex.glamour.feature.zodiac

import io.welsabex.glamour.feature.shared.resources.StringResources

sealed class ZodiacBody {
	class HeadlineBody(val headline: String, val text: String) : ZodiacBody()
	class ResourceBody(val name: StringResources, val dates: String) : ZodiacBody()
	class LinkBody(private val text: String, val link: CharSequence) : ZodiacBody()
}
