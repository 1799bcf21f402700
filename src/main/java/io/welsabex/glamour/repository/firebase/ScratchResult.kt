/*
 * won is null when no scratch happened today; otherwise it tells whether that scratch won.
 */
package io.welsabex.glamour.repository.firebase

data class ScratchResult(
    val won: Boolean?
)
