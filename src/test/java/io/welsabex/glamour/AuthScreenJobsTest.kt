/*
 * Robolectric tests that walk through the sign-in, registration and sign-out screens. They open
 * the screens with deep links into MainActivity or by navigation and fill their data-bound views.
 * Results are checked in FirebaseAuth, in the stub server's stored users and mails, and in the
 * texts on screen. screen waits for a resumed fragment whose view carries a binding of the wanted
 * type, searching every nested fragment manager. This lets tests reach views through binding
 * fields instead of by text. click refuses disabled views, and both click and type idle the main
 * looper so the app has reacted before the next step.
 */
package io.welsabex.glamour

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.DialogSigninRequiredBinding
import io.welsabex.glamour.databinding.FragmentArticleBinding
import io.welsabex.glamour.databinding.FragmentNewSignInBinding
import io.welsabex.glamour.databinding.FragmentNewSignInEmailBinding
import io.welsabex.glamour.databinding.FragmentRegistrationBinding
import io.welsabex.glamour.databinding.FragmentRegistrationDetailsBinding
import io.welsabex.glamour.databinding.FragmentRegistrationDoneBinding
import io.welsabex.glamour.databinding.FragmentSignInBinding
import io.welsabex.glamour.databinding.FragmentSignOutBinding
import io.welsabex.glamour.databinding.FragmentSignUpAccountBinding
import io.welsabex.glamour.databinding.FragmentSignUpPermissionsBinding
import io.welsabex.glamour.feature.main.ui.MainActivity
import io.welsabex.glamour.interactor.FavoriteDealsInteractor
import io.welsabex.glamour.interactor.LogoutInteractor
import io.welsabex.glamour.interactor.SignInInteractor
import io.welsabex.glamour.interactor.SignInWithFacebookInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sign-in, registration and sign-out jobs through their screens. */
class AuthScreenJobsTest : JobTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Starts MainActivity with an ACTION_VIEW intent carrying the link, the way a tapped deep link
     * would.
     */
    private fun open(link: String): Activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse(link), app, MainActivity::class.java))

    /**
     * A text only has to contain the given text to match. If waitUntil gives up with an
     * IllegalStateException, it becomes an assertion failure that lists every text on screen.
     */
    private fun shows(activity: Activity, text: String) = try {
        waitUntil { texts(activity.window.decorView).any { it.contains(text) } }
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" not in ${texts(activity.window.decorView)}")
    }

    /**
     * Lists fragments depth first: each fragment comes before all the fragments under its child
     * manager.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.map { listOf(it) + fragments(it.childFragmentManager) }.flatten()

    /** The binding of the shown screen or dialog of type [B]. */
    private inline fun <reified B : ViewDataBinding> screen(activity: Activity): B {
        // Only resumed fragments with a view count, which leaves out stopped or paused screens.
        // The last match wins, so a dialog shown over a screen is found before the screen itself.
        var found: B? = null
        waitUntil {
            found = fragments((activity as FragmentActivity).supportFragmentManager)
                .mapNotNull { f -> f.view?.takeIf { f.isResumed }?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) } }
                .filterIsInstance<B>().lastOrNull()
            found != null
        }
        return found!!
    }

    /** Presses [view] as a user can: only while it is enabled (performClick alone ignores that). */
    private fun click(view: View) {
        assertTrue(view.isEnabled)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Setting the text runs the TextView's text watchers; idling then lets any work they post run.
     */
    private fun type(view: TextView, text: String) {
        view.text = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the stub server's private accounts.users map by reflection and returns the first user
     * with this e-mail, or null if there is none.
     */
    private fun serverUser(mail: String): JsonObject? {
        val accounts = server.javaClass.getDeclaredField("accounts").apply { isAccessible = true }.get(server)
        @Suppress("UNCHECKED_CAST")
        val users = accounts.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(accounts) as Map<String, JsonObject>
        return users.values.firstOrNull { it["email"]?.asString == mail }
    }

    @Test
    fun magicLinkSignsInAndUnknownTokenShowsTheError() {
        // An unknown token makes the sign-in fail and leaves the sign-in form on screen.
        val failed = open("glamour://loginuser?token=unknown")
        shows(failed, "Anmeldung fehlgeschlagen")
        val form = screen<FragmentSignInBinding>(failed)
        // The seed address goes into the binding field named passwordInput.
        type(form.passwordInput, SEED_MAIL)
        click(form.rememberCheckBox)
        click(form.primaryButton)
        shows(failed, "Wir haben dir einen Anmeldelink per E-Mail geschickt.")
        // Opens the link from the last mail the server recorded, which signs in as the seed user.
        val activity = open(server.mails().last().asJsonObject["link"].asString)
        assertEquals(R.id.signInFragment, destination(activity))
        shows(activity, "Willkommen zurück, Anna Schmidt!")
        assertEquals("seed-user-1", FirebaseAuth.getInstance().currentUser!!.uid)
    }

    @Test
    fun googleSignInOnTheNewSignInScreenLoadsTheAccount() {
        // Signs in once through the interactor and logs out again, so the account exists when the
        // screen signs in.
        await(get<SignInInteractor>().signIn("google-lena", "Lena Berger", "lena_b", false, true, "lena.berger@example.de"))
        await(get<LogoutInteractor>().logout())
        val activity = open("glamour://openlogin?action=signin")
        click(screen<FragmentNewSignInBinding>(activity).helpButton)
        // helpButton starts an activity for a result; that result is faked with the same idToken
        // used above.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("idToken", "google-lena"))
        shows(activity, "Willkommen zurück, Lena Berger!")
        assertFalse(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
    }

    @Test
    fun facebookButtonStartsTheLoginAndARegisteredAccountsTokenSignsIn() {
        // Registers the account with this token first, then logs out.
        val token = AccessToken("fb-lena", FacebookSdk.getApplicationId(), "fb-user-lena", null, null, null, null, null, null, null)
        await(get<SignInWithFacebookInteractor>().signIn(token, name = "Lena Berger", email = "lena.berger@example.de"))
        await(get<LogoutInteractor>().logout())
        val activity = open("glamour://openlogin?action=signin")
        val signIn = screen<FragmentNewSignInBinding>(activity)
        click(signIn.loginButton)
        // The first press, with no current token, only starts FacebookActivity. After the token is
        // set, the second press signs in with it.
        assertEquals(FacebookActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        AccessToken.setCurrentAccessToken(token)
        click(signIn.loginButton)
        shows(activity, "Willkommen zurück, Lena Berger!")
    }

    @Test
    fun magicMailScreenSendsTheMailAndRefusesAnInvalidAddress() {
        val activity = launch(Intent(app, MainActivity::class.java))
        // Navigates straight to the e-mail sign-in screen through the top host.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(AppNavigation.showNewSignInEmail())
        val binding = screen<FragmentNewSignInEmailBinding>(activity)
        type(binding.emailInput, "anna.schmidt@")
        // An incomplete address disables the next button and shows the validation message.
        assertFalse(binding.nextButton.isEnabled)
        shows(activity, "Bitte gib eine gültige E-Mail-Adresse ein.")
        type(binding.emailInput, "lena.unbekannt@example.de")
        click(binding.nextButton)
        // An unknown address gets the failure message from the sign-in attempt.
        shows(activity, "Anmeldung fehlgeschlagen.")
        type(binding.emailInput, SEED_MAIL)
        // After the failure, the retry button sends the mail for the seed address.
        click(views(activity.window.decorView).first { it.isShown && it is Button && it.text == app.getString(R.string.all_retry) })
        shows(activity, "Wir haben dir einen Anmeldelink per E-Mail geschickt.")
        // single() also proves that exactly one mail was sent.
        assertEquals(SEED_MAIL, server.mails().single().asJsonObject["to"].asString)
    }

    @Test
    fun registrationFromTheSignInDialogEndsDoneWithTheChosenOptIns() {
        val activity = open("glamour://openarticle/art-102")
        // Favouriting an article as an anonymous user opens the sign-in-required dialog.
        click(screen<FragmentArticleBinding>(activity).buttonFavorite)
        click(screen<DialogSigninRequiredBinding>(activity).signupButton)
        val registration = screen<FragmentRegistrationBinding>(activity)
        click(registration.termsCheckBox)
        click(registration.nextButton)
        val details = screen<FragmentRegistrationDetailsBinding>(activity)
        // The address goes into firstNameInput. With the seed address the form reports it as
        // already registered, and a new address then passes.
        type(details.firstNameInput, SEED_MAIL)
        type(details.lastNameInput, "Lena Berger")
        type(details.emailInput, "lenab")
        click(details.newsletterCheckBox)
        click(details.submitButton)
        shows(activity, "bereits registriert")
        type(details.firstNameInput, "lena.berger@example.de")
        click(details.submitButton)
        val done = screen<FragmentRegistrationDoneBinding>(activity)
        assertEquals(R.id.registrationDoneFragment, destination(activity))
        // The done screen offers the newsletter box. The server's record must then end with both
        // loyaltyOptIn and canReceiveAdvertisingEmails set.
        click(done.newsletterCheckBox)
        click(done.submitButton)
        waitUntil { serverUser("lena.berger@example.de")?.get("loyaltyOptIn")?.asBoolean == true }
        assertTrue(serverUser("lena.berger@example.de")!!["canReceiveAdvertisingEmails"].asBoolean)
    }

    @Test
    fun legacySignUpFromTheNewSignInScreenCreatesTheUser() {
        val activity = open("glamour://openlogin?action=signin")
        // closeButton leads into the legacy sign-up flow, starting with the permissions screen.
        click(screen<FragmentNewSignInBinding>(activity).closeButton)
        val permissions = screen<FragmentSignUpPermissionsBinding>(activity)
        click(permissions.termsCheckBox)
        click(permissions.marketingCheckBox)
        click(permissions.continueButton)
        val account = screen<FragmentSignUpAccountBinding>(activity)
        // passwordInput receives the name, which the server must then store as the user's name.
        type(account.passwordInput, "Lena Berger")
        type(account.emailInput, "lena.berger@example.de")
        click(account.nextButton)
        waitUntil { destination(activity) == R.id.registrationFragment }
        assertEquals("Lena Berger", serverUser("lena.berger@example.de")!!["name"].asString)
    }

    @Test
    fun logoutLinkSignsOutAndClearsTheFavourites() {
        signInSeedUser()
        // The same dealIds source is awaited before and after logout; the seed user starts with
        // one favourite deal.
        val favourites = get<FavoriteDealsInteractor>().dealIds
        assertEquals(listOf("deal-302"), await(favourites) { it.isNotEmpty() })
        val activity = open("glamour://logout")
        shows(activity, "Möchtest du dich abmelden, Anna Schmidt?")
        click(screen<FragmentSignOutBinding>(activity).primaryButton)
        shows(activity, "Du wurdest abgemeldet.")
        // Signing out leaves an anonymous Firebase user rather than no user.
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        assertEquals(emptyList<String>(), await(favourites) { it.isEmpty() })
    }
}
