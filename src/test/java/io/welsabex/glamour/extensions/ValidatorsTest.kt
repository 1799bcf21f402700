/*
 * Calls Validators.validate with a value, a required flag and a validator. An email is trimmed and
 * must match as a whole. A blank or null value passes only when not required. A name must be two
 * or more parts of letters from any script, separated by single spaces.
 */
package io.welsabex.glamour.extensions

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The checks the sign-in mail and registration forms run before any request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValidatorsTest {

    @Test
    fun emailIsCheckedTrimmedAndWhole() {
        // Surrounding spaces pass, but text before the address fails, so the whole trimmed value
        // must match.
        assertEquals(true, Validators.validate(" anna.schmidt@example.de ", true, Validators.emailValidator))
        assertEquals(false, Validators.validate("anna.schmidt@", true, Validators.emailValidator))
        assertEquals(false, Validators.validate("mail anna.schmidt@example.de", true, Validators.emailValidator))
    }

    @Test
    fun blankValueIsValidOnlyWhenOptional() {
        assertEquals(true, Validators.validate("  ", false, Validators.emailValidator))
        assertEquals(true, Validators.validate(null, false, Validators.nameValidator))
        assertEquals(false, Validators.validate("  ", true, Validators.notEmptyValidator))
        assertEquals(false, Validators.validate(null, true, Validators.nameValidator))
    }

    @Test
    fun namesAreTwoOrMorePartsOfLettersOfAnyScript() {
        assertEquals(true, Validators.validate("Zoë Łukasz", true, Validators.nameValidator))
        assertEquals(false, Validators.validate("Zoë", true, Validators.nameValidator))
        // Two spaces between parts fail, as does a digit; a 41-letter second part also fails, so
        // length is limited.
        assertEquals(false, Validators.validate("Anna  Schmidt", true, Validators.nameValidator))
        assertEquals(false, Validators.validate("Anna Schmidt1", true, Validators.nameValidator))
        assertEquals(false, Validators.validate("Anna " + "A".repeat(41), true, Validators.nameValidator))
    }
}
