/*
 * Closed set of UI events: two plain markers, a Notice with an id and url, and RateUs with its
 * texts.
 */
package io.welsabex.glamour.interactor

sealed class UiEvent {

     object Later: UiEvent()

    object Never: UiEvent()


    data class Notice(
        val id: String,
        val url: String
    ): UiEvent()

    data class  RateUs(
        val text: List<String>,
        val accept: String,
        val cancel: String,
        val banner: String?,
        val profile: String?
    ): UiEvent()
}
