package io.welsabex.glamour

import de.lanvevio.android.R
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker
import io.welsabex.glamour.feature.shared.directions.toNavigationTarget
import io.welsabex.glamour.navigation.WebNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The deep-link parser (`String.toNavigationTarget`) the app's links, pushes and detail links go through. */
class DeepLinkTest : JobTest() {

    private fun parse(link: String) = link.toNavigationTarget(get<GlamourAnalyticsTracker>())

    @Test
    fun pathAndQueryParametersReachTheDirection() {
        val deal = parse("glamour://OpenDeal/42")!!.navDirections
        assertEquals(R.id.showDealDetail, deal.actionId)
        assertEquals("42", deal.arguments.getString("id"))
        // A '?' before any '/' starts the parameter; only the text after its '=' is kept.
        assertEquals("v/7", parse("glamour://playvideo?item_id=v/7")!!.navDirections.arguments.getString("url"))
        // An article link keeps its last path segment, cut at the first '&'.
        assertEquals("a1", parse("glamour://openarticle/x/a1&utm=1")!!.navDirections.arguments.getString("id"))
    }

    @Test
    fun webLinksAndEncodedUrlsOpenTheWebDestination() {
        val web = parse("https://example.de/a")!!
        assertEquals(R.id.openUrl, web.navDirections.actionId)
        assertEquals("https://example.de/a", (web.navigatorExtras as WebNavigator.WebUrlArgument).url)
        val encoded = parse("glamour://openurl?url=https%3A%2F%2Fexample.de%2Fb+c")!!
        assertEquals("https://example.de/b c", (encoded.navigatorExtras as WebNavigator.WebUrlArgument).url)
    }

    @Test
    fun unknownActionsAndMissingParametersGiveNoDirection() {
        assertNull(parse("glamour://nothinghere"))
        assertNull(parse("glamour://opendeal"))
        assertNull(parse("glamour://openurl"))
        assertNull(parse("glamour://openurl?url=%"))
    }
}
