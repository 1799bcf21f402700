/*
 * Empty tracking callback passed with the terms-page navigation.
 */
package io.welsabex.glamour.feature.registration_details

object DirectionNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
