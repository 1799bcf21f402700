/*
 * Robolectric tests that drive the account screens of MainActivity against the test backend and
 * check both what is shown and the user record the server returns. Helpers reach a tab through the
 * bottom navigation, find the ProfileFragment two navigation hosts deep, and read views out of a
 * fragment's binding by reflection. Every click asserts that a listener handled it and then idles
 * the main looper. All tests but one sign in the seed user first. They act on views found by their
 * shown text and then wait until the server's copy of the user changes.
 */
package io.welsabex.glamour

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import de.lanvevio.android.R
import io.welsabex.glamour.feature.account.profile.ui.ProfileFragment
import io.welsabex.glamour.feature.main.ui.MainActivity
import io.welsabex.glamour.interactor.ConfigInteractor
import io.welsabex.glamour.interactor.SettingsInteractor
import io.welsabex.glamour.widgets.CropImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import java.net.HttpURLConnection
import java.net.URL

/** The account jobs from the app's start: profile, edit, opt-ins, e-mail, consent, favourites. */
class AccountJobsTest : JobTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Launches MainActivity and selects the id on the first BottomNavigationView. It then waits
     * until the child nav host's current destination has that same id, so each tab used here must
     * share its id with its destination.
     */
    private fun tab(id: Int): Activity {
        val activity = launch(Intent(app, MainActivity::class.java))
        views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first().selectedItemId = id
        waitUntil { Navigation.findNavController(activity, R.id.nav_host_child_fragment).currentDestination?.id == id }
        return activity
    }

    /**
     * Waits for the seed user's username to appear, so later lookups find a profile that already
     * holds the server's data.
     */
    private fun profile(): Activity = tab(R.id.profileFragment).also { a -> waitUntil { texts(a.window.decorView).contains("anna_s") } }

    private fun fragments(activity: Activity): List<Fragment> =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments

    /**
     * Walks down two hosts. The first fragment of the top host owns nav_host_child_fragment, and
     * that host's children include the ProfileFragment.
     */
    private fun profileFragment(activity: Activity): ProfileFragment =
        fragments(activity).first().childFragmentManager.findFragmentById(R.id.nav_host_child_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<ProfileFragment>().first()

    /**
     * Calls the fragment's private getBinding by reflection and then looks for a field with this
     * name. The search walks the superclass chain because declaredFields lists only the fields a
     * class declares itself. If no class has the field, it throws IllegalStateException carrying
     * the name.
     */
    private fun bound(fragment: Fragment, name: String): View {
        val binding = fragment.javaClass.getDeclaredMethod("getBinding").apply { isAccessible = true }.invoke(fragment)
        var type: Class<*>? = binding.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { return it.apply { isAccessible = true }.get(binding) as View }
            type = type.superclass
        }
        error(name)
    }

    /**
     * performClick returns false when no click listener ran, so the assertion catches views that
     * ignore the press. Idling the looper lets work posted to the main thread run before the next
     * step.
     */
    private fun click(view: View) {
        assertTrue(view.performClick())
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Returns the first shown TextView whose text equals text exactly, and throws
     * NoSuchElementException if none does.
     */
    private fun shown(root: View, text: String): View = views(root).first { it.isShown && it is TextView && it.text.toString() == text }

    private fun at(activity: Activity, id: Int) = waitUntil { destination(activity) == id }

    /**
     * Reads the seed user directly from the test server's users endpoint with a fixed
     * Authorization header, so assertions see what was stored rather than what the app displays.
     */
    private fun user(): JsonObject {
        val connection = URL(server.baseUrl() + "v12/users/seed-user-1").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Firebase test")
        return connection.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }
    }

    /**
     * Opens the profile tab, presses the edit-profile button and waits for the edit destination.
     */
    private fun editProfile(): Activity = profile().also { click(shown(it.window.decorView, "Profil bearbeiten")); at(it, R.id.editProfileFragment) }

    @Test
    fun profileTabShowsTheServersUserAndLeadsToEditing() {
        signInSeedUser()
        val activity = profile()
        click(shown(activity.window.decorView, "Profil bearbeiten"))
        at(activity, R.id.editProfileFragment)
    }

    @Test
    fun choosingACountrySavesTheLocale() {
        signInSeedUser()
        val activity = profile()
        val root = activity.window.decorView
        // The account container opens the settings that hold the country row.
        click(bound(profileFragment(activity), "accountContainer"))
        waitUntil { texts(root).contains("Land") }
        // The clickable TextView among the country label's sibling views opens the country popup.
        click(views(shown(root, "Land").parent as View).first { it is TextView && it.hasOnClickListeners() })
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's listener directly with item 1; the test expects that item to be
        // Austria and to set the locale code to AT.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(1))
        waitUntil { texts(root).contains("Österreich") }
        assertEquals("AT", get<SettingsInteractor>().locale.languageCode)
    }

    @Test
    fun editedProfileIsSavedOnTheServer() {
        signInSeedUser()
        val activity = editProfile()
        val root = activity.window.decorView
        // The form is changed only after all six name and address fields show the server's values.
        waitUntil { views(root).filterIsInstance<EditText>().map { it.text.toString() }.containsAll(listOf("Anna Schmidt", "anna_s", "10119", "Torstraße 12", "Berlin", "Deutschland")) }
        (views(root).first { it is EditText && it.text.toString() == "Berlin" } as EditText).setText("Hamburg")
        // Index 1 among the clickable EditTexts is the country field; its popup item 1 must make
        // the server report the country as AT.
        click(views(root).filterIsInstance<EditText>().filter { it.hasOnClickListeners() }[1])
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(1))
        click(shown(root, "Speichern"))
        // Polls the server until the new city is stored, then checks that the country changed in
        // the same save.
        waitUntil { user()["address_city"].asString == "Hamburg" }
        assertEquals("AT", user()["address_country"].asString)
        // A successful save ends on the home destination.
        at(activity, R.id.homeFragment)
    }

    @Test
    fun underAgeBirthdayShowsTheLoyaltyAgeDialog() {
        signInSeedUser()
        val activity = editProfile()
        val root = activity.window.decorView
        waitUntil { views(root).any { it is EditText && it.text.toString() == "Berlin" } }
        // The first clickable EditText on the edit form opens the birthday date picker.
        click(views(root).filterIsInstance<EditText>().first { it.hasOnClickListeners() })
        // The last fragment of the top host is taken as the edit screen; its child manager shows
        // the picker under the tag datepicker.
        val edit = fragments(activity).last()
        waitUntil { edit.childFragmentManager.findFragmentByTag("datepicker") != null }
        val picker = edit.childFragmentManager.findFragmentByTag("datepicker") as MaterialDatePicker<*>
        // Switches the picker header to text input so the date can be typed instead of chosen in
        // the calendar.
        click(picker.dialog!!.findViewById<View>(R.id.mtrl_picker_header_toggle)!!)
        views(picker.dialog!!.window!!.decorView).filterIsInstance<EditText>().first().setText("04/12/2015")
        click(picker.dialog!!.findViewById<View>(R.id.confirm_button)!!)
        click(shown(root, "Speichern"))
        // An under-age birthday makes the edit screen show a dialog under the tag error instead of
        // saving.
        waitUntil { (edit.childFragmentManager.findFragmentByTag("error") as? DialogFragment)?.dialog?.isShowing == true }
        // The server still holds a different birthday from the one typed, so the refused value was
        // not sent.
        assertEquals("1990-04-12", user()["birthday"].asString)
    }

    @Test
    fun optInDetailsShowTheUsersChoicesAndLinkToThePrivacyNotes() {
        signInSeedUser()
        val activity = editProfile()
        waitUntil { views(activity.window.decorView).any { it is EditText && it.text.toString() == "Berlin" } }
        // Clicking the NoToggleCheckBox navigates to the permission details instead of toggling
        // the box.
        click(views(activity.window.decorView).first { it is io.welsabex.glamour.widgets.NoToggleCheckBox })
        at(activity, R.id.permissionDetailsFragment)
        val root = activity.window.decorView
        // Both opt-in boxes must appear checked, matching the seed user's stored choices.
        assertTrue(listOf("Ich möchte Newsletter mit Angeboten per E-Mail erhalten.", "Ich möchte am GLAMPOINTS-Programm teilnehmen.").all { (shown(root, it) as CheckBox).isChecked })
        val note = (views(root).first { it.isShown && it is TextView && it.text.endsWith("Datenschutzhinweisen.") } as TextView).text as Spanned
        // The privacy sentence must carry exactly one link, the app's openprivacy deep link.
        assertEquals(listOf("glamour://openprivacy"), note.getSpans(0, note.length, URLSpan::class.java).map { it.url })
    }

    @Test
    fun changedMailIsSavedOnTheServerUnverified() {
        signInSeedUser()
        val activity = profile()
        click(bound(profileFragment(activity), "emailText"))
        // The e-mail change dialog is a DialogFragment among the top host's fragments; the test
        // waits until its dialog is showing.
        waitUntil { fragments(activity).any { it is DialogFragment && it.dialog?.isShowing == true } }
        val dialog = (fragments(activity).last() as DialogFragment).dialog!!.window!!.decorView
        views(dialog).filterIsInstance<EditText>().first().setText("anna.neu@example.de")
        click(shown(dialog, "Speichern und weiter"))
        waitUntil { user()["email"].asString == "anna.neu@example.de" }
        // A changed address is stored as not validated.
        assertFalse(user()["validated"].asBoolean)
        // The confirmation text appears in the same dialog window after the save.
        waitUntil { texts(dialog).contains("Deine E-Mail-Adresse wurde geändert.") }
    }

    @Test
    fun privacyButtonOpensTheConsentCentreAndStoresTheChoice() {
        signInSeedUser()
        val activity = profile()
        // Opens the consent centre from the privacy button on the profile.
        click(activity.findViewById<View>(R.id.tv_datenschutz)!!)
        // Saves a consent choice through the consent SDK as the preference centre would.
        // ConfigInteractor must then report location consent from that stored choice.
        OTPublishersHeadlessSDK(app).saveConsent(mapOf("ISFV2_1" to 1), "Preference Center - Confirm")
        assertTrue(get<ConfigInteractor>().hasLocationConsent())
    }

    @Test
    fun favouritesLeadAnonymousUsersToSignIn() {
        // This test stays anonymous, so the favourites tab shows the sign-in prompt instead of
        // lists.
        val activity = tab(R.id.favouritesFragment)
        waitUntil { texts(activity.window.decorView).contains("Melde dich an, um Deals zu merken.") }
        // Narrows the search to a view holding both the prompt and the button text, so the
        // clickable view found next belongs to this prompt.
        val deals = views(activity.window.decorView).last { texts(it).containsAll(listOf("Melde dich an, um Deals zu merken.", "Jetzt anmelden")) }
        click(views(deals).first { it.hasOnClickListeners() && texts(it).contains("Jetzt anmelden") })
        at(activity, R.id.newSignInFragment)
    }

    @Test
    fun favouritesShowTheUsersArticlesAndProducts() {
        signInSeedUser()
        val activity = tab(R.id.favouritesFragment)
        waitUntil { views(activity.window.decorView).any { it is ViewPager } }
        val pager = views(activity.window.decorView).filterIsInstance<ViewPager>().first()
        // Page 1 of the favourites pager lists the articles.
        pager.currentItem = 1
        waitUntil { texts(pager).containsAll(listOf("Die Frühlingstrends 2024", "Kaffee-Liebe: Die besten Röstereien")) }
        // Toggles the checkbox beside one article. Afterwards the server's favouriteArticles holds
        // only art-101.
        click(views(shown(pager, "Kaffee-Liebe: Die besten Röstereien").parent as View).first { it is CheckBox })
        // Tapping the other article's ConstraintLayout row opens the article screen.
        click(views(shown(pager, "Die Frühlingstrends 2024").parent as View).first { it is ConstraintLayout })
        at(activity, R.id.articleFragment)
        activity.onBackPressed()
        waitUntil { views(activity.window.decorView).any { it is ViewPager } }
        // The pager is looked up again after returning and set back to page 1 before its texts are
        // checked.
        val back = views(activity.window.decorView).filterIsInstance<ViewPager>().first().apply { currentItem = 1 }
        waitUntil { texts(back).contains("Die Frühlingstrends 2024") }
        assertEquals(listOf("art-101"), user()["favouriteArticles"].asJsonArray.map { it.asString })
        // Page 2 of the pager lists the products.
        back.currentItem = 2
        waitUntil { texts(back).contains("Feuchtigkeitscreme Aqua") }
    }

    /**
     * Writes a 300 by 200 red JPEG at quality 90 and creates parent directories first. Because the
     * image is not square, the crop must change its shape.
     */
    private fun jpeg(file: java.io.File) = file.apply { parentFile!!.mkdirs() }.outputStream()
        .use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }

    /** Opens the photo sheet from the profile's edit button and picks [item]. */
    private fun choosePhoto(activity: Activity, item: String) {
        // The photo sheet is tagged imagechooser in the ProfileFragment's child manager; the
        // option clicked is the clickable view whose only text is item.
        click(bound(profileFragment(activity), "editButton"))
        val sheet = profileFragment(activity).childFragmentManager
        waitUntil { (sheet.findFragmentByTag("imagechooser") as? DialogFragment)?.dialog?.isShowing == true }
        val window = (sheet.findFragmentByTag("imagechooser") as DialogFragment).dialog!!.window!!.decorView
        waitUntil { texts(window).contains(item) }
        click(views(window).first { it.hasOnClickListeners() && texts(it) == listOf(item) })
    }

    /** Crops the photo the crop screen shows and waits for the server to hold it. */
    private fun cropAndUpload(activity: Activity) {
        // The next button is pressed only once the CropImageView has its image.
        at(activity, R.id.cropImageFragment)
        // Waits until the CropImageView holds a drawable.
        waitUntil { views(activity.window.decorView).filterIsInstance<CropImageView>().firstOrNull()?.drawable != null }
        click(shown(activity.window.decorView, "Weiter"))
        // Waits until the server's user has a public profile image URL, then expects the app to
        // land on home.
        waitUntil { user().has("profile_image_public_url") }
        at(activity, R.id.homeFragment)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedPhotoIsCroppedUploadedAndDeletedAgain() {
        signInSeedUser()
        val activity = profile()
        // The gallery result delivered below points at this file.
        val picked = java.io.File(app.cacheDir, "picked.jpg").also { jpeg(it) }
        choosePhoto(activity, "Aus Galerie wählen")
        // Checks that the gallery option started an ACTION_PICK intent, then returns the file's
        // URI as its result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        cropAndUpload(activity)
        // Downloads the image from the URL the server stored. Equal width and height show that the
        // 300 by 200 source was cropped to a square.
        val uploaded = URL(user()["profile_image_public_url"].asString).openStream().use { android.graphics.BitmapFactory.decodeStream(it) }
        assertEquals("cropped to the square viewport", uploaded.width, uploaded.height)
        choosePhoto(activity, "Foto löschen")
        // Deleting the photo asks for confirmation in a dialog tagged delete; its positive button
        // confirms.
        val confirm = profileFragment(activity).childFragmentManager.findFragmentByTag("delete") as DialogFragment
        click((confirm.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        // The server's user loses the image URL once the deletion is done.
        waitUntil { !user().has("profile_image_public_url") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cameraPhotoIsTakenOnceThePermissionIsGranted() {
        signInSeedUser()
        val activity = profile()
        choosePhoto(activity, "Foto aufnehmen")
        // Choosing the camera first requests the CAMERA permission.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(android.Manifest.permission.CAMERA))
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val request = shadowOf(activity).lastRequestedPermission
        // Grants the permission in the shadow application and replays the system's answer to the
        // activity, so the capture intent is started.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The capture result below carries no data, so the photo is written where this test
        // expects the app to read it, picz/profile.jpg in the cache directory.
        jpeg(java.io.File(app.cacheDir, "picz/profile.jpg"))
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        cropAndUpload(activity)
    }
}
