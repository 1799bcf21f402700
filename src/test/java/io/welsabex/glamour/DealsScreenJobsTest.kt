package io.welsabex.glamour

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import de.lanvevio.android.R
import io.welsabex.glamour.feature.main.ui.MainActivity
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/** The deals jobs (J20-J27) run through their screens against the replacement server. */
@Config(qualifiers = "w480dp-h1600dp")
class DealsScreenJobsTest : JobTest() {

    private fun dealsTab(): Activity {
        val activity = launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first().selectedItemId = R.id.dealsTabFragment
        waitUntil { shown(activity).contains("Zweiter Kaffee gratis") }
        return activity
    }

    private fun shown(activity: Activity) = texts(activity.window.decorView)

    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The list row showing [title]. */
    private fun row(activity: Activity, title: String): View =
        generateSequence(views(activity.window.decorView).first { it is TextView && it.isShown && it.text == title }) { it.parent as? View }
            .first { it.parent is RecyclerView }

    @Test
    fun filterChipNarrowsTheDeals() {
        val activity = dealsTab()
        tap(views(activity.window.decorView).filterIsInstance<Chip>().first { it.text == "Mode" })
        waitUntil { shown(activity).let { "Gratis Schal bei Nordfaden" in it && "Zweiter Kaffee gratis" !in it } }
    }

    @Test
    fun favouriteReachesTheServerWhenTheTabIsLeft() {
        val user = signInSeedUser()
        val activity = dealsTab()
        tap(views(row(activity, "Zweiter Kaffee gratis")).first { it is CheckBox })
        tap(row(activity, "20 % auf Pflege bei Lumière"))
        waitUntil { server.favourites(user.id, "deals").any { it.asJsonObject["id"].asString == "deal-303" } }
    }

    @Test
    fun anonymousFavouriteAsksToSignIn() {
        val activity = dealsTab()
        tap(views(row(activity, "Zweiter Kaffee gratis")).first { it is CheckBox })
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun searchFindsDealsByTextOrShowsNoResult() {
        val activity = dealsTab()
        tap(views(activity.window.decorView).first { it is ImageView && it.isShown && shadowOf(it.drawable).createdFromResId == R.drawable.ic_search_24 })
        waitUntil { destination(activity) == R.id.dealsSearchFragment }
        val input = views(activity.window.decorView).filterIsInstance<EditText>().first { it.isShown }
        input.setText("schal")
        waitUntil { shown(activity).let { "Gratis Schal bei Nordfaden" in it && "Zweiter Kaffee gratis" !in it } }
        input.setText("Fahrrad")
        waitUntil { shown(activity).let { "Keine Ergebnisse gefunden." in it && "Gratis Schal bei Nordfaden" !in it } }
    }

    @Test
    fun dealOpensFromTheList() {
        val activity = dealsTab()
        tap(row(activity, "Zweiter Kaffee gratis"))
        waitUntil { destination(activity) == R.id.dealDetailFragment && "Bestelle zwei Heißgetränke und zahle nur eines." in shown(activity) }
    }
}
