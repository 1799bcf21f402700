/*
 * Each test opens a deep link in the main activity through the shared launch helper, then checks
 * two things: the main navigation's destination and a text from the replacement backend's data on
 * screen. The purchases and favourites tests sign in the seed user first, since those screens show
 * that user's data.
 */
package io.welsabex.glamour

import android.app.Activity
import android.content.Intent
import android.net.Uri
import de.lanvevio.android.R
import io.welsabex.glamour.feature.main.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Screens opened from the app's deep links, showing the replacement server's data. */
class ScreenJobsTest : JobTest() {

    /**
     * The explicit component lets launch build MainActivity directly, while the link travels as
     * the intent's data for the app to route.
     */
    private fun open(link: String): Activity =
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(link), RuntimeEnvironment.getApplication(), MainActivity::class.java))

    private fun assertShows(activity: Activity, destination: Int, text: String) {
        assertEquals(destination, destination(activity))
        // The destination is read at once, but the text is polled on the main looper, since it may
        // only appear after later queued work.
        waitUntil { texts(activity.window.decorView).any { it.contains(text) } }
    }

    @Test
    fun articleOpensWithItsText() = assertShows(open("glamour://openarticle/art-102"), R.id.articleFragment, "Pflege-Routine für trockene Haut")

    @Test
    fun dealOpensWithItsDetails() = assertShows(open("glamour://opendeal/deal-301"), R.id.dealDetailFragment, "20 % auf Pflege bei Lumière")

    @Test
    fun productOpensWithItsPrices() = assertShows(open("glamour://openofferproduct/prod-201"), R.id.productDetailFragment, "24,95")

    @Test
    fun purchasesListTheUsersEpapers() {
        signInSeedUser()
        assertShows(open("glamour://openpurchases"), R.id.purchasesFragment, "GLAMOUR Ausgabe 03/2024")
    }

    @Test
    fun favouritesShowTheUsersDeals() {
        signInSeedUser()
        val activity = open("glamour://openfavorites")
        waitUntil { texts(activity.window.decorView).any { it.contains("Gratis Schal bei Nordfaden") } }
    }
}
