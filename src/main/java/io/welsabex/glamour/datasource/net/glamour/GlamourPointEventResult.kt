/*
 * Serializable result of a points event: its name, a first-event flag, and two point counts.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
public data class GlamourPointEventResult(
    val eventName: String,
    val firstEvent: Boolean,
    val points: Int,
    val transactionPoints: Int
) {
    public companion object {
        /**
         * Private sentinel with an empty name and -1 for both counts.
         */
        private val EMPTY = GlamourPointEventResult("", false, -1, -1)
    }
}
