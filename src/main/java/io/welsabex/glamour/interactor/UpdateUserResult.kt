/*
 * Holds two opt-in flags for a user update; each is null unless given.
 */
package io.welsabex.glamour.interactor

data class UpdateUserResult(
        val optInToSpam: Boolean? = null,
        val optInToLoyalty: Boolean? = null
)
