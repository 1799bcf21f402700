/*
 * Checks what MainActivity shows on start-up: the changed-terms dialog and its two outcomes, the
 * tracking explanation sheet, the notice screen and the rating prompt. It also covers the info
 * screens opened by links, their web links, and a screen view that reaches analytics. Fragments
 * are found by a recursive walk over the activity's fragment manager and every child manager,
 * which also reaches dialogs hosted by the nav host. Server users are read and patched over HTTP
 * with OkHttp at v12/users/<uid>, using a "Firebase <uid>" authorization header. Config values and
 * local dates are set before open, because the start-up checks run when the activity launches.
 */
package io.welsabex.glamour

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.DialogPrivacyChangedBinding
import io.welsabex.glamour.databinding.FragmentTrackingExplanationBinding
import io.welsabex.glamour.feature.account.profile.ui.PrivacyChangedDialogFragment
import io.welsabex.glamour.feature.consent.explanation.ui.TrackingExplanationFragment
import io.welsabex.glamour.feature.feed.ui.NoticeFragment
import io.welsabex.glamour.feature.main.ui.MainActivity
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.interactor.SettingsInteractor
import io.welsabex.glamour.widgets.CallbackWebView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start-up dialogs, the info screens and web pages, and a screen view reaching analytics. */
class InfoJobsTest : JobTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(link: String? = null): Activity =
        launch(Intent(Intent.ACTION_VIEW, link?.let(Uri::parse), app, MainActivity::class.java))

    /**
     * Depth first: each fragment comes before its own children.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.map { f: Fragment -> listOf(f) + fragments(f.childFragmentManager) }.flatten()

    /**
     * Skips fragments that are being removed, so a dialog that is closing no longer counts as
     * shown.
     */
    private inline fun <reified T : Fragment> Activity.shown(): T? =
        fragments((this as FragmentActivity).supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded && !it.isRemoving }

    /**
     * Looks the fragment up again after the wait, and the !! relies on it still being attached.
     */
    private inline fun <reified T : Fragment> Activity.awaitShown(): T = waitUntil { shown<T>() != null }.let { shown<T>()!! }

    /**
     * Substring match, so a longer text that contains text also counts.
     */
    private fun screenShows(activity: Activity, text: String) = waitUntil { texts(activity.window.decorView).any { it.contains(text) } }

    /**
     * Sends a GET request, or a PATCH with a JSON body when patch is given. It returns the parsed
     * user only for a successful response and null otherwise, which is how the deletion test sees
     * a removed user.
     */
    private fun serverUser(uid: String, patch: String? = null): JsonObject? {
        val request = Request.Builder().url("${server.baseUrl()}v12/users/$uid").header("Authorization", "Firebase $uid")
        patch?.let { request.patch(it.toRequestBody("application/json".toMediaType())) }
        return OkHttpClient().newCall(request.build()).execute().use { if (it.isSuccessful) Gson().fromJson(it.body!!.string(), JsonObject::class.java) else null }
    }

    /**
     * Sets up terms that the app should ask about again. The server flag for general terms is set
     * to false, privacy is accepted today, and the terms date is 2023-01-01, earlier than the
     * 2023-06-01 expected after accepting.
     */
    private fun signInWithTermsAcceptedIn2023(): String = signInSeedUser().id.also { uid ->
        serverUser(uid, """{"permissions_general_terms": false}""")
        get<ConfigInteractor>().setPrivacyAcceptedDate(LocalDate.now())
        get<ConfigInteractor>().setTermsAcceptedDate(LocalDate(2023, 1, 1))
    }

    private fun termsDialog(activity: Activity) =
        DataBindingUtil.getBinding<DialogPrivacyChangedBinding>(activity.awaitShown<PrivacyChangedDialogFragment>().requireView())!!

    @Test
    fun newerTermsAreAskedForAndTheAcceptanceIsStoredOnTheServer() {
        val uid = signInWithTermsAcceptedIn2023()
        val dialog = termsDialog(open())
        // The intro is expected to show the app's default terms notice string.
        assertEquals(app.getString(R.string.default_termsNotice), dialog.intro.text.toString())
        dialog.positiveButton.performClick()
        // Accepting must set the local terms date to 2023-06-01 and the server flag to true.
        waitUntil { get<ConfigInteractor>().getTermsAcceptedDate() == LocalDate(2023, 6, 1) }
        assertTrue(serverUser(uid)!!["permissions_general_terms"].asBoolean)
    }

    @Test
    fun deletingTheAccountInsteadDeletesTheUserOnTheServer() {
        val uid = signInWithTermsAcceptedIn2023()
        val activity = open()
        termsDialog(activity).closeButton.performClick()
        // Closing must delete the user, so serverUser returns null, and the dialog must go away.
        waitUntil { serverUser(uid) == null && activity.shown<PrivacyChangedDialogFragment>() == null }
    }

    @Test
    fun termsNotYetInForceAreNotAskedFor() {
        // Terms valid only from tomorrow: the dialog is expected not to appear at all.
        config().addProperty("generalTermsValidAsOf", LocalDate.now().plusDays(1).toString())
        signInWithTermsAcceptedIn2023()
        assertNull(open().shown<PrivacyChangedDialogFragment>())
    }

    @Test
    fun firstStartExplainsTrackingAndTheStoredChoiceEndsIt() {
        val sheet = open().awaitShown<TrackingExplanationFragment>()
        // A tap outside the sheet is expected to leave the explanation showing.
        sheet.dialog!!.findViewById<View>(R.id.touch_outside)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.dialog!!.isShowing)
        DataBindingUtil.getBinding<FragmentTrackingExplanationBinding>(sheet.requireView())!!.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Consent is saved through the OneTrust headless SDK after the button. The sheet is then
        // expected to close and location consent to be granted.
        OTPublishersHeadlessSDK(app).saveConsent(mapOf("C0002" to 1, "ISFV2_1" to 1), "Banner - Allow All")
        waitUntil { !sheet.isAdded }
        assertTrue(get<ConfigInteractor>().hasLocationConsent())
        // A second start must not show the sheet again, because the saved choice ends it.
        assertNull(open().shown<TrackingExplanationFragment>())
    }

    @Test
    fun startUpNoticeOpensInTheNoticeScreen() {
        config().addProperty("isShoppingWeek", true)
        val web = views(open().awaitShown<NoticeFragment>().requireView()).filterIsInstance<CallbackWebView>().first()
        // With isShoppingWeek set and no stored id, the notice screen's web view is expected to
        // load the privacy page.
        waitUntil { shadowOf(web).lastLoadedUrl == "https://www.glamour.example/datenschutz" }
    }

    @Test
    fun ratingPromptShowsOnTheConfigsStartCount() {
        config().addProperty("showAfterAppStartCount", 1)
        // Stores notice-1 before launch. The rating prompt is then expected as an AlertDialog on
        // the first start.
        get<SettingsInteractor>().addSelectedId("notice-1")
        open()
        waitUntil { ShadowDialog.getShownDialogs().any { it is AlertDialog } }
        val prompt = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().first()
        assertEquals("Über 100 exklusive Rabatte", prompt.findViewById<TextView>(android.R.id.message)!!.text.lines().first())
    }

    @Test
    fun helpShowsTheConfigsFaqAndTracksTheScreen() {
        // Cleared first, so only events from this start are checked.
        FirebaseAnalytics.getInstance(app).events.clear()
        screenShows(open("glamour://openfaq"), "Wie löse ich einen Deal ein?")
        assertTrue(FirebaseAnalytics.getInstance(app).events.any { it.toString().contains("/sonderseiten/faq") })
    }

    @Test
    fun privacyShowsTheConfigsPolicy() = screenShows(open("glamour://openprivacy"), "Wir verarbeiten deine Daten nur zur Bereitstellung der App.")

    @Test
    fun commentRulesShowTheConfigsTermsAndMailLinksOpenTheMailApp() {
        val activity = open("glamour://opencommentsterms")
        screenShows(activity, "Es gelten die allgemeinen Geschäftsbedingungen.")
        val web = views(activity.window.decorView).filterIsInstance<CallbackWebView>().first()
        // Takes the first mailto href from the HTML loaded with loadDataWithBaseURL and passes it
        // to the web view client.
        val mailto = Regex("href=\"(mailto:[^\"]+)\"").find(shadowOf(web).lastLoadDataWithBaseURL.data)!!.groupValues[1]
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, mailto)
        val mail = shadowOf(app).nextStartedActivity
        // The link must start an ACTION_SENDTO intent whose data is exactly that mailto link.
        assertEquals(Intent.ACTION_SENDTO to mailto, mail.action to mail.dataString)
    }

    @Test
    fun openUrlLinkOpensTheBrowser() {
        // The target URL is passed unencoded as the url parameter. The app must start a browser
        // intent with exactly that URL.
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("glamour://openurl?url=https://www.glamour.example/horoskop/"), app, MainActivity::class.java)).setup()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.glamour.example/horoskop/", browser.action to browser.dataString)
    }
}
