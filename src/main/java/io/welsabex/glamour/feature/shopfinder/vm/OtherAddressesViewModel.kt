/*
 * Immutable value holding an address entry's id, street and city.
 */
package io.welsabex.glamour.feature.shopfinder.vm

data class OtherAddressesViewModel(
    val id: String,
    val street: String,
    val city: String
)
