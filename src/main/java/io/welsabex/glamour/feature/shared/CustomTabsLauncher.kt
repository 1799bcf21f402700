/*
 * Picks an installed browser that can show a Custom Tab and opens URLs in it, falling back to a
 * plain VIEW intent when none is found. findCustomTabsPackage asks the package manager for apps
 * that handle an http VIEW intent and also resolve the Custom Tabs service, then narrows them to
 * one package, consulting hasSpecializedHandlers before trusting the default handler. The pick is
 * kept in a field shared by every caller of the object. openUrlFromContext walks a context's
 * wrapper chain to an Activity and hands it to openUrl.
 */
package io.welsabex.glamour.feature.shared

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import de.lanvevio.android.R

object CustomTabsLauncher {
    private val TAG = CustomTabsLauncher::class.simpleName
    private var cachedPackage: String? = null

    /**
     * @return The package name of a browser supporting custom tabs, or null if there is none.
     */
    private fun findCustomTabsPackage(context: Context): String? {

        // Only a non-null cached value short-circuits; a stored null leaves the full query to run
        // again on the next call.
        cachedPackage?.let {
            return it
        }

        // This local shadows the field of the same name; the field is written only at the end,
        // through this.cachedPackage.
        var cachedPackage: String? = null

        val pm = context.packageManager
        // Get default VIEW intent handler.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
        var defaultViewHandlerPackageName: String? = null
        if (defaultViewHandlerInfo?.activityInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
        }

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs = mutableListOf<String>()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            // Check if this package also resolves the Custom Tabs service.
            if (pm.resolveService(serviceIntent, 0) != null) {
                info.activityInfo.packageName?.let { packagesSupportingCustomTabs.add(it) }
            }
        }

        // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
        // and service calls.
        if (packagesSupportingCustomTabs.isNotEmpty()) {
            // Selection order: a sole candidate wins; otherwise the default handler, if it is a
            // candidate and no handler is specialized; otherwise the first Chrome package found in
            // the order stable, beta, dev, alternative stable; otherwise null. Example: candidates
            // [X, com.chrome.beta] with default X give X, but if a specialized handler exists they
            // give com.chrome.beta.
            cachedPackage =
                if (packagesSupportingCustomTabs.size == 1) {
                    packagesSupportingCustomTabs[0]
                } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName) && !hasSpecializedHandlers(context, activityIntent) && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
                    defaultViewHandlerPackageName
                } else if (packagesSupportingCustomTabs.contains(CHROME_STABLE)) {
                    CHROME_STABLE
                } else if (packagesSupportingCustomTabs.contains(CHROME_BETA)) {
                    CHROME_BETA
                } else if (packagesSupportingCustomTabs.contains(CHROME_DEV)) {
                    CHROME_DEV
                } else if (packagesSupportingCustomTabs.contains(CHROME_STABLE_2)) {
                    CHROME_STABLE_2
                } else {
                    null
                }
        }

        this.cachedPackage = cachedPackage
        return cachedPackage
    }

    /**
     * Check if any handler of the intent declares specific data authorities and paths.
     * @param context Context used to query the package manager.
     * @param browserIntent The browser launch intent for http://
     * @return Whether a specialized handler exists.
     */
    private fun hasSpecializedHandlers(context: Context, browserIntent: Intent): Boolean {
        try {
            val pm = context.packageManager
            val handlers = pm.queryIntentActivities(browserIntent, PackageManager.GET_RESOLVED_FILTER)
            if (handlers.isEmpty()) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                // A handler counts as specialized only when its matched filter declares at least
                // one authority and at least one path; a filter with only one of the two is
                // skipped.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                    continue
                }
                if (resolveInfo.activityInfo == null) {
                    continue
                }
                return true
            }
            return false
        } catch (e: RuntimeException) {
            // Any RuntimeException from the query is logged and treated as no specialized handler,
            // so the default-handler branch can still be taken.
            Log.e(TAG, "Runtime exception while getting specialized handlers")
            return false
        }
    }

    fun openUrl(context: Activity, url: String) {
        try {
            val uriUrl = Uri.parse(url)

            val customTabBrowser = findCustomTabsPackage(context);
            if (customTabBrowser != null) {
                val customTabsIntent = CustomTabsIntent.Builder()
                        .addDefaultShareMenuItem()
                        .setShowTitle(true)
                        .setToolbarColor(ContextCompat.getColor(context, R.color.color_primary))
                        .build()
                // Pinning the package makes the tab open in the chosen browser rather than in
                // whatever would otherwise handle the intent.
                customTabsIntent.intent.setPackage(customTabBrowser)
                customTabsIntent.launchUrl(context, uriUrl)
            } else {
                val systemBrowser = Intent(Intent.ACTION_VIEW, uriUrl)
                context.startActivity(systemBrowser)
            }
        } catch (e: ActivityNotFoundException) {
            // A failed launch is only logged; the caller gets no signal and nothing is shown to
            // the user.
            Log.e(TAG, e.message ?: "")
        }
    }

    fun openUrlFromContext(context: Context, url: String) {
        var c = context
        // Activity is itself a ContextWrapper, so unwrapping baseContext stops at the first
        // Activity; if the chain ends without one, the URL is silently not opened.
        while (c is ContextWrapper) {
            if (c is Activity) {
                openUrl(c, url)
                break
            }
            c = c.baseContext
        }
    }

    /**
     * Chrome Dev package name string.
     */
    const val CHROME_DEV = "com.chrome.dev"

    /**
     * Chrome Beta package name string.
     */
    const val CHROME_BETA = "com.chrome.beta"

    /**
     * Chrome Stable package name string.
     */
    const val CHROME_STABLE = "com.android.chrome"

    /**
     * Alternative Chrome package name string.
     */
    const val CHROME_STABLE_2 = "com.google.android.apps.chrome"
}
