/*
 * Drives the shop flows from their deep links: the shopping card sheet and its purchase, voucher
 * redemption by camera scan or typed code, sharing an invoice from purchases, and the lottery
 * form. The helpers find a resumed fragment of a given type anywhere in the nested fragment tree
 * and read its data binding. Clicks and typing idle the main looper, so posted work runs before
 * the next check. Outcomes are checked on screen and in the replacement server's stored user or
 * lottery entry. Camera input is simulated by setting the recognised text and feeding blank frames
 * to the bound image analysis.
 */
package io.welsabex.glamour

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.Image
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.adyen.checkout.dropin.DropIn
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.mlkit.vision.text.TextRecognition
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.DialogVoucherBinding
import io.welsabex.glamour.databinding.FragmentShoppingCardBinding
import io.welsabex.glamour.databinding.FragmentVoucherGatewayBinding
import io.welsabex.glamour.databinding.SmartPopupBinding
import io.welsabex.glamour.feature.account.purchases.ui.PurchasesFragment
import io.welsabex.glamour.feature.epaper.ui.EpaperFragment
import io.welsabex.glamour.feature.main.ui.MainActivity
import io.welsabex.glamour.feature.shoppingcard.ui.ShoppingCardFragment
import io.welsabex.glamour.feature.smart_popup.SmartPopUpFirstFragment
import io.welsabex.glamour.feature.smart_popup.SmartPopUpFragment
import io.welsabex.glamour.feature.smart_popup.SmartPopUpFragment2
import io.welsabex.glamour.feature.smart_popup.SmartPopUpTermsFragment
import io.welsabex.glamour.feature.voucher.ui.VoucherDialogFragment
import io.welsabex.glamour.feature.voucher_gateway.VoucherGatewayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.TimeZone

/** Shopping card, buying, vouchers, purchases and e-paper, smart lottery, run from their deep links. */
class ShopJobsTest : JobTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(link: String): Activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse(link), app, MainActivity::class.java))

    /**
     * Returns the given fragments first, then each one's descendants in turn, for example [A, B]
     * where A holds child C gives [A, B, C].
     */
    private fun fragments(list: List<Fragment>): List<Fragment> {
        val all = ArrayList(list)
        list.forEach { all.addAll(fragments(it.childFragmentManager.fragments)) }
        return all
    }

    /**
     * Polls until a resumed fragment of type T exists at any depth, then returns the first resumed
     * one, so a fragment that is added but not yet resumed is never returned; the poll fails after
     * the base class's timeout.
     */
    private inline fun <reified T : Fragment> shown(activity: Activity): T {
        waitUntil { fragments((activity as FragmentActivity).supportFragmentManager.fragments).any { it is T && it.isResumed } }
        return fragments((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().first { it.isResumed }
    }

    /**
     * Fails with a null-pointer error if the fragment's view carries no data binding.
     */
    private fun <T : ViewDataBinding> binding(fragment: Fragment): T = DataBindingUtil.getBinding(fragment.requireView())!!

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(field: EditText, text: String) {
        field.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * True when the seed user's boughtProducts array on the server contains the product id
     * exactly.
     */
    private fun bought(product: String) = server.user("seed-user-1")["boughtProducts"].asJsonArray.any { it.asString == product }

    private fun shows(view: View, text: String) = texts(view).any { it.contains(text) }

    /**
     * Sets the text the recogniser will report, then takes the last ImageAnalysis bound to the
     * camera provider, which is the most recently bound one. It feeds it four frames and idles
     * after each, so the analyser's results reach the UI.
     */
    private fun scan(code: String) {
        TextRecognition.recognizedText = listOf(code)
        val analysis = ProcessCameraProvider.getInstance(app).get().bound.filterIsInstance<ImageAnalysis>().last()
        repeat(4) { analysis.feed(Frame()); shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Set by scanScreen so the voucher tests can later find dialogs and the card sheet on the same
     * activity.
     */
    private lateinit var activity: Activity

    /**
     * Signs in first, because bought() reads the seed user's record and redemption goes to the
     * signed-in user.
     */
    private fun scanScreen(): FragmentVoucherGatewayBinding {
        signInSeedUser()
        activity = open("glamour://redeemvouchershoppingcard")
        return binding(shown<VoucherGatewayFragment>(activity))
    }

    @Test
    fun shoppingCardShowsTheUsersInactiveCardToBuy() {
        signInSeedUser()
        val sheet = shown<ShoppingCardFragment>(open("glamour://opencard"))
        // The buy label carries the price and is polled, since it only shows once the user's card
        // has loaded.
        waitUntil { shows(sheet.requireView(), "Jetzt kaufen 4,99") }
    }

    @Test
    fun buyingTheCardComesBackUnpaid() {
        signInSeedUser()
        val activity = open("glamour://opencard")
        val sheet = shown<ShoppingCardFragment>(activity)
        waitUntil { shows(sheet.requireView(), "Jetzt kaufen") }
        // Only shown buttons are candidates, so a hidden button with the same label is never
        // clicked.
        click(views(sheet.requireView()).filterIsInstance<Button>().first { it.isShown && it.text.startsWith("Jetzt kaufen") })
        var dropIn: Intent? = null
        // Polls for the activity started for a result, checks it used the drop-in request code and
        // keeps its intent to answer it.
        waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { assertEquals(DropIn.DROP_IN_REQUEST_CODE, it.requestCode); dropIn = it.intent } != null }
        // A cancelled result models the user leaving payment: the sheet must still offer buying,
        // and the server must not list the product.
        shadowOf(activity).receiveResult(dropIn, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shows(sheet.requireView(), "Jetzt kaufen"))
        assertFalse(bought("de.glamour.shoppingcard.spring"))
    }

    @Test
    fun scannedVoucherIsRedeemedOnTheServer() {
        val screen = scanScreen()
        // The first click runs without camera permission and must raise the dialog asking for it;
        // only after the grant does the second click show the preview.
        click(screen.button)
        assertTrue(shows(ShadowDialog.getLatestDialog().window!!.decorView, "Kamerazugriff"))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(screen.button)
        assertTrue(screen.previewView.isShown)
        scan("APP-FRUEHLING-24")
        // The latest dialog may be null until one opens, so the poll treats null as not yet done.
        waitUntil { ShadowDialog.getLatestDialog()?.let { shows(it.window!!.decorView, "Code eingelöst") } == true }
        assertTrue(bought("de.glamour.shoppingcard.spring"))
    }

    @Test
    fun typedVoucherCodeIsRedeemedOnTheServer() {
        val screen = scanScreen()
        // permissionButton leads to the code dialog without any camera access, so no permission is
        // granted here.
        click(screen.permissionButton)
        val voucher = binding<DialogVoucherBinding>(shown<VoucherDialogFragment>(activity))
        type(voucher.amountInput, "SHOPPING-2024")
        click(voucher.applyButton)
        waitUntil { bought("de.glamour.shoppingcard.spring") }
        val card = binding<FragmentShoppingCardBinding>(shown<ShoppingCardFragment>(activity))
        // The bindings of both card states are nullable; after redemption the active card must
        // show and the inactive one hide.
        waitUntil { card.activeCard!!.root.isShown && !card.inactiveCard!!.root.isShown }
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("both voucher screens are left, the card comes back to home", R.id.homeFragment, destination(activity))
    }

    @Test
    fun wrongVoucherCodesShowTheirErrors() {
        val screen = scanScreen()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(screen.button)
        // An unknown scanned code is not redeemed directly; it is prefilled into the code dialog,
        // which the following assertion checks.
        scan("APP-FALSCH-99")
        val dialog = shown<VoucherDialogFragment>(activity)
        val voucher = binding<DialogVoucherBinding>(dialog)
        assertEquals("APP-FALSCH-99", voucher.amountInput.text.toString())
        click(voucher.applyButton)
        // The first failure shows a message inside the dialog view, while the two-letter code is
        // refused through the input layout's error; neither adds the product.
        waitUntil { shows(dialog.requireView(), "Der Code konnte nicht geprüft werden.") }
        type(voucher.amountInput, "AB")
        click(voucher.applyButton)
        waitUntil { voucher.inputLayout.error?.toString() == "Dieser Code ist ungültig." }
        assertFalse(bought("de.glamour.shoppingcard.spring"))
    }

    @Test
    fun invoiceOpensWithItsPagesAndIsShared() {
        signInSeedUser()
        val activity = open("glamour://openpurchases")
        val list = shown<PurchasesFragment>(activity)
        waitUntil { shows(list.requireView(), "Rechnung GLAMOUR Ausgabe 03/2024") }
        // Finds the invoice title's text view, then climbs to the RecyclerView's direct child,
        // which is the list row that takes the click.
        var row = views(list.requireView()).filterIsInstance<TextView>().first { it.text == "Rechnung GLAMOUR Ausgabe 03/2024" } as View
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        click(row)
        val epaper = shown<EpaperFragment>(activity)
        val pager = views(epaper.requireView()).filterIsInstance<ViewPager>().single()
        // One page in the adapter shows that the invoice's pages have loaded.
        waitUntil { pager.adapter?.count == 1 }
        // Triggers sharing through the toolbar menu; the share intent is read from the application
        // shadow, and its text must end with the invoice's file path.
        views(epaper.requireView()).filterIsInstance<Toolbar>().first().menu.performIdentifierAction(R.id.share_invoice, 0)
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("files/inv-901.pdf"))
    }

    @Test
    fun smartLotteryEntryIsRegisteredAndItsTermsOpen() {
        signInSeedUser()
        val activity = open("glamour://opensmartpopupdetails")
        val popup = shown<SmartPopUpFragment>(activity)
        val dialog = binding<SmartPopupBinding>(popup)
        // The first page's edit texts in view order: index 0 takes the name, 1 the mail; btnRetry
        // then moves to the second page.
        val first = views(shown<SmartPopUpFirstFragment>(activity).requireView()).filterIsInstance<EditText>()
        type(first[0], "Anna Schmidt")
        type(first[1], "anna.schmidt@example.de")
        click(dialog.btnRetry)
        val second = views(fragments(popup.childFragmentManager.fragments).filterIsInstance<SmartPopUpFragment2>().single().requireView()).filterIsInstance<EditText>()
        // Clicking the second page's first field opens the date picker under the "datepicker" tag;
        // the header toggle switches it to text input so a date can be typed.
        click(second[0])
        val picker = popup.childFragmentManager.findFragmentByTag("datepicker") as MaterialDatePicker<*>
        waitUntil { picker.isResumed }
        val pickerView = picker.dialog!!.window!!.decorView
        click(pickerView.findViewById<View>(R.id.mtrl_picker_header_toggle)!!)
        // Builds UTC midnight of 12 April 1990 (Calendar months start at 0, so 3 is April) and
        // formats it in the default locale's short date style, also in UTC. The day therefore does
        // not shift with the machine's time zone, and the server must store 1990-04-12.
        val birthday = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply { clear(); set(1990, 3, 12) }.timeInMillis
        val format = (DateFormat.getDateInstance(DateFormat.SHORT) as SimpleDateFormat).apply { timeZone = TimeZone.getTimeZone("UTC") }
        type(views(pickerView).filterIsInstance<EditText>().single(), format.format(birthday))
        click(pickerView.findViewById<View>(R.id.confirm_button)!!)
        type(second[1], "Berlin")
        click(dialog.btnRetry)
        // The second btnRetry submits the form, and the entry is polled on the server under the
        // seed user's id.
        waitUntil { server.lotteryEntry("smart", "seed-user-1") != null }
        assertEquals("1990-04-12", server.lotteryEntry("smart", "seed-user-1")["birthday"].asString)
        // Reopening the link after the entry exists, the help button must lead to the terms
        // fragment.
        val again = open("glamour://opensmartpopupdetails")
        click(binding<SmartPopupBinding>(shown<SmartPopUpFragment>(again)).helpButton)
        shown<SmartPopUpTermsFragment>(again)
    }

    /**
     * A frame whose image has a fixed format, a 640 by 480 size and no planes; the analyser gets
     * only these fixed values, and what it recognises comes from the text set in scan.
     */
    private class Frame : ImageProxy {
        private val image = object : Image() {
            override fun getFormat() = 35
            override fun getWidth() = 640
            override fun getHeight() = 480
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = emptyArray<Image.Plane>()
            override fun close() {}
        }

        override fun getWidth() = 640
        override fun getHeight() = 480
        override fun getImage() = image
        override fun getImageInfo() = ImageInfo { 0 }
        override fun close() {}
    }
}
