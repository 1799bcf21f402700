/*
 * Serializable points-event payload; name and created string are required, while object id and
 * debug default to null and may be omitted.
 */
package io.welsabex.glamour.datasource.net.glamour

import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
public data class GlamourPointEvent(
    val eventName: String,
    val objectId: String? = null,
    val created: String,
    val debug: Boolean? = null
) {
    public companion object {
        /**
         * Pattern carries no time zone or fractional seconds; US locale keeps its output
         * locale-independent.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    }
}
