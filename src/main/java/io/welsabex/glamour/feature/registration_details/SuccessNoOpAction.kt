/*
 * Empty tracking callback passed with the sign-up success navigation.
 */
package io.welsabex.glamour.feature.registration_details

object SuccessNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
