// Stand-in for the Intercom wrapper library (a customer-messaging service that can't be had here): a
// tracking provider that keeps the user it was last told about and sends nothing anywhere.
package io.welsabex.intercomwrapper

import android.app.Application
import de.lanvevio.tracking.TrackerParams
import de.lanvevio.tracking.TrackingProvider

class IntercomWrapper private constructor(builder: Builder) : TrackingProvider(builder) {

    override val providerName: String = "intercom"

    override fun onEnabledChanged(enabled: Boolean) = Unit

    override fun track(tracker: TrackerParams) = log(tracker.toString())

    class Builder(context: Application, val apiKey: String, val appId: String) : TrackingProviderBuilder<Builder>(context) {
        fun build() = IntercomWrapper(this)
    }

    companion object {
        /** The user last handed over: id, anonymous, name, e-mail. */
        var user: List<Any?>? = null
            private set

        fun create(context: Application, apiKey: String, appId: String) = Builder(context, apiKey, appId)

        fun updateUser(id: String?, isAnonymous: Boolean, name: String?, email: String?) {
            user = listOf(id, isAnonymous, name, email)
        }
    }
}
