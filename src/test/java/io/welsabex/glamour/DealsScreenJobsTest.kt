package io.welsabex.glamour

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.zxing.oned.Code128Writer
import de.lanvevio.android.R
import io.welsabex.glamour.feature.deals.deals_tab.DealsSectionFragment
import io.welsabex.glamour.feature.details.deal.vm.DealDetailsViewModel
import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel
import io.welsabex.glamour.feature.main.ui.MainActivity
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.interactor.CouponRedeemInteractor
import io.welsabex.glamour.interactor.SettingsInteractor
import io.welsabex.glamour.widgets.BarcodeView
import io.welsabex.glamour.widgets.FilterChipView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/** The deals jobs run through their screens against the replacement server. */
@Config(qualifiers = "w480dp-h1600dp")
class DealsScreenJobsTest : JobTest() {

    /**
     * Selects the deals item and blocks until the coffee deal's text is shown, so callers start
     * from a loaded list.
     */
    private fun dealsTab(): Activity {
        val activity = launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first().selectedItemId = R.id.dealsTabFragment
        waitUntil { shown(activity).contains("Zweiter Kaffee gratis") }
        return activity
    }

    private fun shopfinderTab(): Activity {
        val activity = launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        views(activity.window.decorView).filterIsInstance<BottomNavigationView>().first().selectedItemId = R.id.dealsTabFragment
        // Waits until a TabLayout with exactly two tabs exists. Selecting earlier would find no
        // TabLayout, or get null from getTabAt.
        waitUntil { views(activity.window.decorView).filterIsInstance<TabLayout>().firstOrNull()?.tabCount == 2 }
        views(activity.window.decorView).filterIsInstance<TabLayout>().first().getTabAt(DealsSectionFragment.Tab.SHOPFINDER.value)!!.select()
        return activity
    }

    /**
     * Returns the texts of every view in the window. Tests check it for whole texts.
     */
    private fun shown(activity: Activity) = texts(activity.window.decorView)

    /**
     * The click's posted work, such as navigation or list updates, runs before the caller's next
     * check.
     */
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
        // Both conditions are checked together: the Mode deal must be shown and the coffee deal
        // must be gone from the filtered list.
        waitUntil { shown(activity).let { "Gratis Schal bei Nordfaden" in it && "Zweiter Kaffee gratis" !in it } }
    }

    @Test
    fun favouriteReachesTheServerWhenTheTabIsLeft() {
        val user = signInSeedUser()
        val activity = dealsTab()
        // The checkbox is taken from inside the coffee deal's row, so the favourite is set for
        // that deal.
        tap(views(row(activity, "Zweiter Kaffee gratis")).first { it is CheckBox })
        // Opening another deal leaves the tab. After this step the test expects the server's deal
        // favourites to contain an entry with id deal-303.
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
        // Robolectric records the resource each drawable was created from, so the search icon is
        // found by ic_search_24 without an id.
        tap(views(activity.window.decorView).first { it is ImageView && it.isShown && shadowOf(it.drawable).createdFromResId == R.drawable.ic_search_24 })
        waitUntil { destination(activity) == R.id.dealsSearchFragment }
        val input = views(activity.window.decorView).filterIsInstance<EditText>().first { it.isShown }
        input.setText("schal")
        // Results are expected without any submit: setting the text is enough.
        waitUntil { shown(activity).let { "Gratis Schal bei Nordfaden" in it && "Zweiter Kaffee gratis" !in it } }
        input.setText("Fahrrad")
        // A text with no matching deal shows the empty message and drops the earlier result.
        waitUntil { shown(activity).let { "Keine Ergebnisse gefunden." in it && "Gratis Schal bei Nordfaden" !in it } }
    }

    @Test
    fun dealOpensFromTheList() {
        val activity = dealsTab()
        tap(row(activity, "Zweiter Kaffee gratis"))
        waitUntil { destination(activity) == R.id.dealDetailFragment && "Bestelle zwei Heißgetränke und zahle nur eines." in shown(activity) }
    }

    private fun openDeal() = launch(Intent(Intent.ACTION_VIEW, Uri.parse("glamour://opendeal/deal-301"), RuntimeEnvironment.getApplication(), MainActivity::class.java))

    /** deal-301 opened by a user whose shopping card, redeemed by coupon, unlocks its codes. */
    private fun dealWithCard(): Activity {
        signInSeedUser()
        // The coupon is redeemed for SPRING_CARD, and await blocks until the redemption finishes.
        await(get<CouponRedeemInteractor>().redeemCoupon("GLAMOUR-FRUEHLING", SPRING_CARD))
        // Blocks until the account's shared purchases list SPRING_CARD. The deal is opened only
        // afterwards, when its codes are expected to show.
        await(get<AccountInteractor>().userObservable.filter { SPRING_CARD in it.userData.sharedPurchasedIapIds }.firstOrError())
        val activity = openDeal()
        waitUntil { "GLAMOUR20" in shown(activity) }
        return activity
    }

    @Test
    fun couponCodeIsCopied() {
        val activity = dealWithCard()
        tap(views(activity.window.decorView).first { it is Button && it.text == "GLAMOUR20" })
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        // Read right after the tap, since tap already drained the looper.
        assertEquals("GLAMOUR20", clipboard.primaryClip?.getItemAt(0)?.text)
    }

    @Test
    fun barcodeDialogShowsTheDealsCode() {
        val activity = dealWithCard()
        // Scrolls the detail list to position 5, which is where the test expects the barcode row.
        views(activity.window.decorView).filterIsInstance<RecyclerView>().first { it.id == R.id.rcv }.scrollToPosition(5)
        waitUntil { "Lumière Kassen-Code" in shown(activity) }
        tap(views(row(activity, "Lumière Kassen-Code")).first { it is Button && it.isShown })
        waitUntil { destination(activity) == R.id.barcodeDialogFragment }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("Lumière Kassen-Code" in texts(dialog))
        val bars = BarcodeView::class.java.getDeclaredField("modules").apply { isAccessible = true }
        // Reads the private modules array of the BarcodeView and compares it with ZXing's Code128
        // encoding of the expected code, so the bars must match exactly.
        assertArrayEquals(Code128Writer().encode("4012345678901"), bars.get(views(dialog).first { it is BarcodeView }) as BooleanArray)
    }

    @Test
    fun dealsShopOpensAndRoutesToMaps() {
        config().addProperty("isShoppingWeek", true)
        // Both location permissions are granted up front, so the shop finder and map path can
        // proceed without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = openDeal()
        // Uses the nav host's current fragment as the owner. ViewModelProvider returns the
        // instance already stored for that owner if there is one, and the test relies on this to
        // read the screen's own state.
        val deal = ViewModelProvider((activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!)
            .get(DealDetailsViewModel::class.java)
        waitUntil { deal.items.value.orEmpty().any { it is DetailViewModel.MapViewModel } }
        // Called with the id of the deal's first shop. The test then expects the shop finder to
        // show both shop addresses.
        deal.copyToClipboard(deal.headerState.value!!.shops.first().id)
        waitUntil { destination(activity) == R.id.shopfinderFragment && shown(activity).containsAll(listOf("Friedrichstraße 71", "Kaufingerstraße 9")) }
        tap(views(activity.window.decorView).first { it is Button && it.isShown })
        // The first shown button must start a geo: intent that carries the shop's coordinates and
        // name.
        assertEquals("geo:52.512400,13.389600?q=52.512400,13.389600(Lumière Friedrichstraße)", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun shopFilterOffersTheShopCategories() {
        config().addProperty("isShoppingWeek", true)
        // Stores notice-1 through SettingsInteractor before launch.
        get<SettingsInteractor>().addSelectedId("notice-1")
        val activity = shopfinderTab()
        waitUntil { views(activity.window.decorView).any { it is ImageView && it.isShown && shadowOf(it.drawable).createdFromResId == R.drawable.ic_icon_filter } }
        tap(views(activity.window.decorView).first { it is ImageView && it.isShown && shadowOf(it.drawable).createdFromResId == R.drawable.ic_icon_filter })
        waitUntil { destination(activity) == R.id.shopFilterDialogFragment }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The chips must appear in exactly this order.
        waitUntil { views(sheet).filterIsInstance<FilterChipView>().map { it.text.toString() } == listOf("Beauty", "Mode", "Food & Drinks") }
        tap(views(sheet).filterIsInstance<FilterChipView>().first { it.text == "Mode" })
        // After tapping Mode, it must be the only checked chip.
        waitUntil { views(sheet).filterIsInstance<FilterChipView>().filter { it.isChecked }.map { it.text } == listOf("Mode") }
    }

    @Test
    fun locationRationaleStaysThroughARotation() {
        config().addProperty("isShoppingWeek", true)
        get<SettingsInteractor>().addSelectedId("notice-1")
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .forEach { shadowOf(RuntimeEnvironment.getApplication().packageManager).setShouldShowRequestPermissionRationale(it, true) }
        val activity = shopfinderTab()
        waitUntil { shown(activity).contains("Ortung erlauben") }
        // Matches the clickable view whose only text is the allow label.
        tap(views(activity.window.decorView).first { it.isShown && it.hasOnClickListeners() && texts(it) == listOf("Ortung erlauben") })
        val rationale = "Um Geschäfte in deiner Nähe zu finden, braucht die App deinen Standort."
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains(rationale) } == true }
        val first = ShadowDialog.getLatestDialog()
        // Recreating the activity must bring the rationale back in a new dialog, which is why the
        // wait requires an instance other than the first.
        activity.recreate()
        waitUntil { ShadowDialog.getLatestDialog().let { it !== first && it.isShowing && texts(it.window!!.decorView).contains(rationale) } }
    }

    companion object {
        /**
         * The purchase id that the coupon redemption grants and that dealWithCard waits for in
         * sharedPurchasedIapIds.
         */
        const val SPRING_CARD = "de.glamour.shoppingcard.spring"
    }
}
