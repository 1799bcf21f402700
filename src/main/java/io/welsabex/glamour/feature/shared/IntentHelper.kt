/*
 * Builds and launches intents for maps, the store page, mail, the browser, app settings and
 * sharing. The launching methods call startActivity on the given context. When no app can handle
 * the intent, they log the error, and for maps and the browser they also show a short toast. The
 * create methods only build an Intent, which the caller must start.
 */
package io.welsabex.glamour.feature.shared

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

class IntentHelper {

    private val tag = IntentHelper::class.simpleName

    fun openMap(context: Context, latLng: LatLng, title: String) {
        try {
            // Locale.ROOT keeps a dot as the decimal separator, and %f prints six decimals. For
            // example, (52.5, 13.4) with title Shop becomes
            // geo:52.500000,13.400000?q=52.500000,13.400000(Shop), where the q part places a
            // labelled pin.
            val format =
                String.format(
                    Locale.ROOT, "geo:%1\$f,%2\$f?q=%1\$f,%2\$f(%3\$s)",
                    latLng.latitude, latLng.longitude, title
                )
            val uri = Uri.parse(format)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Resolution is restricted to this single package. If that package is not installed,
            // startActivity throws ActivityNotFoundException, which is caught below.
            intent.setPackage("com.google.android.apps.maps")
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e(tag, e.message ?: "")
            Toast.makeText(context, "Keine Google Maps installiert", Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun openInStore(context: Context) {
        val appPackageName: String = context.getPackageName()
        // The market: scheme is tried first, and the web store page is the fallback when no app
        // handles it.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            anfe.printStackTrace()
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    fun sendMail(mailto: String, context: Context) {
        val intent = createMailIntent(mailto)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e(tag, e.message ?: "")
        }
    }

    fun openBrowser(context: Context, url: String?) {
        url?.let {
            val uri = Uri.parse(if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "No compatible browser installed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun createAppSettingsIntent(context: Context) = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        addCategory(Intent.CATEGORY_DEFAULT)
        data = Uri.parse("package:" + context.packageName)
        // NEW_TASK lets a non-activity context start this intent. NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the recents
        // list.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    }

    fun createMailIntent(mailto: String): Intent {
        val intent = Intent(
            Intent.ACTION_SENDTO
        )
        // ACTION_SENDTO resolves apps by the data URI, so mailto must be a full mailto: URI for
        // mail apps to match.
        intent.data = Uri.parse(mailto)
        return intent
    }

    fun createShareIntent(imageUri: Uri, title: String, body: String): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        // An empty title or body is left out rather than sent as an empty extra.
        if (title.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title)
        }
        if (body.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_TEXT, body)
        }
        return intent
    }

}
