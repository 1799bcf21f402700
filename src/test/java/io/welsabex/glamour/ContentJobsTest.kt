package io.welsabex.glamour

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.FragmentArticleBinding
import io.welsabex.glamour.datasource.google.ScratchDataSource
import io.welsabex.glamour.feature.main.ui.MainActivity
import io.welsabex.glamour.widgets.ScratchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.BackendServer

/** The content jobs through their screens: feed, bookmarks, article, video, horoscopes, scratch card and the address a won prize asks for (with the profile's address rule). */
class ContentJobsTest : JobTest() {

    /**
     * A getter rather than a stored value, so each access asks RuntimeEnvironment for the
     * application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A null link gives an ACTION_VIEW intent without data, which is a plain start. A string is
     * parsed into the intent data, and the app then handles it as a link, as the playvideo test's
     * destination check shows.
     */
    private fun open(link: String? = null): Activity =
        launch(Intent(Intent.ACTION_VIEW, link?.let(Uri::parse), app, MainActivity::class.java))

    /**
     * Runs the tasks queued on Robolectric's paused main looper, so scrolls, layout and adapter
     * binding take effect before views are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun feed(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rcv)!!

    /**
     * Sweeps every adapter position and keeps the first laid-out row whose texts contain text. The
     * sweep runs inside waitUntil, so rows that the server delivers late can still be found.
     */
    private fun feedItem(activity: Activity, text: String): View {
        val list = feed(activity)
        // Assigned only inside the sweep when a match is found. Returning it therefore relies on
        // waitUntil coming back only after a match.
        lateinit var item: View
        waitUntil {
            (0 until list.adapter!!.itemCount).any { position ->
                list.scrollToPosition(position)
                idle()
                // takeIf drops rows without the text and also stores a match. The result is
                // non-null only for a match, which makes any stop at the first matching row.
                list.layoutManager!!.findViewByPosition(position)?.takeIf { text in texts(it) }?.also { item = it } != null
            }
        }
        return item
    }

    /**
     * A single sweep with no waiting. It returns false for an empty adapter and is meant to be
     * polled by the caller, for example to wait until a text has gone.
     */
    private fun feedShows(activity: Activity, text: String): Boolean {
        val list = feed(activity)
        return (0 until list.adapter!!.itemCount).any { position ->
            list.scrollToPosition(position)
            idle()
            list.layoutManager!!.findViewByPosition(position)?.let { text in texts(it) } == true
        }
    }

    /**
     * Sends one continuous gesture across the view. It goes down at the top-left corner, then for
     * every y from 0 to the height in steps of 20 it moves to the right edge and back to the left
     * edge, then lifts at the bottom-right. A height of 100 gives y = 0, 20, …, 100: six rows and
     * twelve moves.
     */
    private fun scratchFree(view: View) {
        // Every event shares this down time, so the view receives them as one gesture rather than
        // separate touches.
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Int, y: Int) =
            view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x.toFloat(), y.toFloat(), 0))
        touch(MotionEvent.ACTION_DOWN, 0, 0)
        (0..view.height step 20).forEach { touch(MotionEvent.ACTION_MOVE, view.width, it); touch(MotionEvent.ACTION_MOVE, 0, it) }
        touch(MotionEvent.ACTION_UP, view.width, view.height)
    }

    /**
     * Only a TextView with exactly this text and a click listener qualifies, so a plain label with
     * the same wording is skipped. first throws if nothing matches.
     */
    private fun clickText(root: View, text: String) =
        views(root).filterIsInstance<TextView>().first { it.text == text && it.hasOnClickListeners() }.performClick()

    /**
     * Collects the data binding of every view under the decor view and returns the first of type
     * T. It is reified so that filterIsInstance can check T, and it throws if no such binding
     * exists yet.
     */
    private inline fun <reified T : ViewDataBinding> binding(activity: Activity): T =
        views(activity.window.decorView).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.filterIsInstance<T>().first()

    /**
     * getDeclaredField sees only fields declared on owner's own class, not inherited ones.
     * isAccessible lets private fields be read.
     */
    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /**
     * Invokes the private user(String) method of the server's accounts object for the seeded id.
     * Callers poll the result inside waitUntil to see server-side changes.
     */
    private fun serverUser(): JsonObject {
        val accounts = field(server, "accounts")
        return accounts.javaClass.getDeclaredMethod("user", String::class.java).apply { isAccessible = true }.invoke(accounts, "seed-user-1") as JsonObject
    }

    @Test
    fun categoryTabFiltersTheFeed() {
        // The first article must be present before switching tabs. Otherwise its absence in the
        // next wait would prove nothing.
        val activity = open()
        feedItem(activity, "Die Frühlingstrends 2024")
        val tabs = activity.findViewById<TabLayout>(R.id.categories_tab)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Beauty" }.select()
        waitUntil { !feedShows(activity, "Die Frühlingstrends 2024") }
        feedItem(activity, "Pflege-Routine für trockene Haut")
    }

    @Test
    fun bookmarkFromTheFeedReachesTheUsersFavouritesOnTheServer() {
        // Signed in first, so the bookmark is kept for the account instead of raising the sign-in
        // dialog that the anonymous test expects.
        signInSeedUser()
        val activity = open()
        views(feedItem(activity, "Pflege-Routine für trockene Haut")).filterIsInstance<CheckBox>().first().performClick()
        // The feed is left for the deals tab right after the bookmark. The server check below
        // expects art-102 to be among the favourites after this step.
        views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first().selectedItemId = R.id.dealsTabFragment
        waitUntil { "art-102" in serverUser()["favouriteArticles"].asJsonArray.map { it.asString } }
    }

    @Test
    fun anonymousBookmarkOnTheArticleAsksToSignIn() {
        // No sign-in here: the favourite button is expected to show a dialog with the sign-in
        // intro text.
        val activity = open("glamour://openarticle/art-102")
        waitUntil { texts(activity.window.decorView).any { "Pflege-Routine" in it } }
        binding<FragmentArticleBinding>(activity).buttonFavorite.performClick()
        // The safe calls yield null while no dialog exists, and == true turns that into false, so
        // the wait keeps polling.
        waitUntil { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) }?.contains(app.getString(R.string.sign_in_required_favorites_intro)) == true }
    }

    @Test
    fun articleMovesToTheNextAndPreviousOneAndShares() {
        val activity = open("glamour://openarticle/art-102")
        val article = binding<FragmentArticleBinding>(activity)
        // Also waits for the share button to be shown, since it is clicked right away.
        waitUntil { texts(activity.window.decorView).any { "Pflege-Routine" in it } && article.buttonShare.isShown }
        article.buttonShare.performClick()
        waitUntil { texts(activity.window.decorView).any { "Kaffee-Liebe" in it } }
        article.buttonBack.performClick()
        waitUntil { texts(activity.window.decorView).any { "Pflege-Routine" in it && "glamour://share" in it } }
        val web = views(activity.window.decorView).filterIsInstance<WebView>().first()
        // The WebView client is called directly with the share link. The test then expects the app
        // to start an ACTION_SEND intent carrying the article id and a stream Uri.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "glamour://share")
        lateinit var share: Intent
        // nextStartedActivity removes the intent it returns, so the one found is kept in share for
        // the checks below.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { share = it } != null }
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("art-102"))
        assertNotNull(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun videoLinkHandsItsUrlToThePlayer() {
        val url = "https://www.glamour.example/videos/vid-1.mp4"
        // The video URL is appended unencoded as the url query value. The player is expected to
        // receive exactly that URL as its only media Uri.
        val activity = open("glamour://playvideo?url=$url")
        assertEquals(R.id.videoPlayerFragment, destination(activity))
        val player = views(activity.window.decorView).filterIsInstance<PlayerView>().first().getPlayer() as SimpleExoPlayer
        assertEquals(listOf(Uri.parse(url)), player.mediaUris)
    }

    @Test
    fun horoscopePagesToASignThatIsSavedToTheUser() {
        signInSeedUser()
        val activity = open("glamour://openzodiac/Widder")
        val pager = views(activity.window.decorView).filterIsInstance<ViewPager>().first()
        // The pager is expected to hold 12 pages and to open the linked sign Widder at position 3.
        waitUntil { pager.adapter?.count == 12 && pager.currentItem == 3 }
        // Looks up the fragment for the current position and reads its texts. The cast assumes
        // that the adapter hands back a Fragment.
        fun page() = texts((pager.adapter!!.instantiateItem(pager, pager.currentItem) as Fragment).requireView())
        waitUntil { page().containsAll(listOf("Widder", "21.03-20.04", "Liebe", "Beruf", "Gesundheit")) }
        pager.currentItem = 4
        waitUntil { page().containsAll(listOf("Stier", "21.04-20.05", "Liebe")) }
        // Makes sure the page read is really the new one and not the Widder page left over from
        // before.
        assertTrue("Widder" !in page())
        // The sign is expected on the server only after the horoscope screen is left with back.
        activity.onBackPressed()
        waitUntil { serverUser()["zodiac"]?.asString == "Stier" }
    }

    @Test
    fun feedHoroscopeShowsTheUsersSignAndOpensIt() {
        signInSeedUser()
        val activity = open()
        // The feed row showing the user's sign holds a nested RecyclerView with one entry.
        // Clicking that entry must open the pager on the same position 3.
        val strip = views(feedItem(activity, "Widder")).filterIsInstance<RecyclerView>().first()
        waitUntil { strip.adapter?.itemCount == 1 }
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { views(activity.window.decorView).filterIsInstance<ViewPager>().any { it.adapter?.count == 12 && it.currentItem == 3 } }
    }

    @Test
    fun registrationCardSendsAnAnonymousUserToSignUp() {
        val activity = open()
        // Anonymous, so the card's button is expected to lead to registration rather than to a
        // card.
        clickText(feedItem(activity, "Rubbeln & gewinnen"), "Rubbeln & gewinnen")
        waitUntil { destination(activity) == R.id.registrationFragment }
    }

    @Test
    fun scratchCardFromTheFeedIsRecordedAndItsWonCodeCopied() {
        val uid = signInSeedUser().id
        // Seeds one unscratched entry (false) for this user in the database before launch, so
        // loadScratches below must return it next to the newly recorded one.
        get<FirebaseDatabase>().getReference("users").child(uid).child("scratches").child("2024-03-01T09:00:00:000Z").setValue(false)
        val activity = open()
        clickText(feedItem(activity, "Shopping-Week-Kalender"), "Shopping-Week-Kalender")
        val item = feedItem(activity, "SHOPWEEK")
        // The unchecked cast assumes the private scratches map holds card ids mapped to maps of
        // Boolean values.
        @Suppress("UNCHECKED_CAST")
        val scratches = field(field(server, "accounts"), "scratches") as Map<String, Map<String, Boolean>>
        // Checked without waiting: feedItem above has already waited until SHOPWEEK showed. By
        // then sc-602 must have exactly one entry, with the value true.
        assertEquals(listOf(true), scratches["sc-602"]!!.values.toList())
        // Sorted by key so that the value order is stable. Expected are the seeded false and the
        // new true.
        waitUntil { get<ScratchDataSource>().loadScratches(uid).blockingGet().sortedBy { it.first }.map { it.second } == listOf(false, true) }
        val scratch = views(item).filterIsInstance<ScratchView>().first()
        waitUntil { scratch.isShown && scratch.height > 0 }
        // Clearing the scratch layer is expected to copy the revealed code SHOPWEEK to the
        // clipboard.
        scratchFree(scratch)
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        waitUntil { clipboard.primaryClip?.getItemAt(0)?.text == "SHOPWEEK" }
        clickText(feedItem(activity, "Adventskalender"), "Adventskalender")
        // Polls the same map reference for the second calendar card, sc-603, after its button is
        // clicked.
        waitUntil { scratches["sc-603"] != null }
    }

    @Test
    fun wonPrizeWithoutCodeLeadsToTheAddressWhichMayNotBeLeftEmpty() {
        @Suppress("UNCHECKED_CAST")
        (field(field(server, "content"), "scratchCards") as Map<String, JsonObject>)["sc-603"]!!.addProperty("_winEvery", 1)
        signInSeedUser()
        val activity = open()
        clickText(feedItem(activity, "Adventskalender"), "Adventskalender")
        val scratch = views(feedItem(activity, "Adventskalender")).filterIsInstance<ScratchView>().first()
        waitUntil { scratch.isShown && scratch.height > 0 }
        scratchFree(scratch)
        // Dialogs reached by navigation live in the nav host fragment's child manager, not in the
        // activity's own fragment manager.
        val dialogs = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        // Waits both for the destination and for the dialog fragment to be attached, since its
        // dialog window is read next.
        waitUntil { destination(activity) == R.id.confirmAddressDialogFragment && dialogs.fragments.last() is DialogFragment }
        clickText((dialogs.fragments.last() as DialogFragment).dialog!!.window!!.decorView, "Adresse bearbeiten")
        waitUntil { destination(activity) == R.id.editProfileFragment && views(activity.window.decorView).any { it is EditText && it.text.toString() == "Torstraße 12" } }
        val street = views(activity.window.decorView).first { it is EditText && it.text.toString() == "Torstraße 12" } as EditText
        // An emptied street must be refused: after saving, the screen stays open and the server
        // keeps the old value.
        street.setText("")
        clickText(activity.window.decorView, "Speichern")
        // Nothing appears that could be waited for, so the looper is drained ten times, with 100
        // ms pauses, before the absence of a change is asserted.
        repeat(10) { idle(); Thread.sleep(100) }
        assertEquals(R.id.editProfileFragment, destination(activity))
        assertEquals("Torstraße 12", serverUser()["address_street"].asString)
        street.setText("Gänsemarkt 1")
        clickText(activity.window.decorView, "Speichern")
        waitUntil { serverUser()["address_street"].asString == "Gänsemarkt 1" }
    }
}
