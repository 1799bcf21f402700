/*
 * Wraps Firebase Remote Config. Construction activates the values fetched earlier and starts a new
 * fetch whose result is only logged. The privacy notice is then read from the active values, with
 * a bundled default as fallback.
 */
package io.welsabex.glamour.datasource.google

import android.content.Context
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.lanvevio.android.R

class RemoteConfigHelper(private val context: Context, private val remoteConfig: FirebaseRemoteConfig) {
    private val tag: String? = RemoteConfigHelper::class.simpleName

    init {
        with(remoteConfig) {
            activate()

            // The values fetched here are not activated, so they take effect only when activate
            // runs again, as it does the next time this helper is constructed.
            fetch().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.i(tag, "Remote config fetched")
                } else {
                    Log.e(tag, "Remote config fetch failed : " + task.exception?.message)
                }
            }
        }
    }

    fun getPrivacyNotice(): String =
            with(remoteConfig.getString("privacyNotice")) {
                // Remote Config returns an empty string for a missing key, so an unset or blank
                // notice falls back to the bundled text.
                if (isEmpty()) context.getString(R.string.default_privacyNotice) else this
            }

}
