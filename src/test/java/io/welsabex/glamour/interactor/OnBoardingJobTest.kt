/*
 * Fetches the onboarding message, reading the event with peekContent. On a fresh app the backend's
 * notice arrives as UiEvent.Notice with its id and link. Once that id is stored as selected in
 * settings, no notice is returned.
 */
package io.welsabex.glamour.interactor

import io.welsabex.glamour.JobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Start-up notice: the backend's current notice is shown once. */
class OnBoardingJobTest : JobTest() {

    @Test
    fun currentNoticeIsShown() {
        val event = await(get<OnBoardingInteractor>().getOnBoardingMessage()).peekContent()
        assertEquals(UiEvent.Notice("notice-1", "https://www.glamour.example/datenschutz"), event)
    }

    @Test
    fun seenNoticeIsNotShownAgain() {
        get<SettingsInteractor>().addSelectedId("notice-1")
        assertFalse(await(get<OnBoardingInteractor>().getOnBoardingMessage()).peekContent() is UiEvent.Notice)
    }
}
