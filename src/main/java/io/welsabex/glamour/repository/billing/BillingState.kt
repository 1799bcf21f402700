/*
 * States a billing flow can report: Idle before any outcome, or Failure.
 */
package io.welsabex.glamour.repository.billing

sealed class BillingState {
    object Idle : BillingState()
    object Failure : BillingState()
}
