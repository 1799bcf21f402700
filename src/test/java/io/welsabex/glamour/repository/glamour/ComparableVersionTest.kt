/*
 * Pins ComparableVersion's order: parts compare as numbers, so 9.10.0 sorts after 9.9.9, and
 * trailing zero parts change nothing. alpha sorts before beta, rc sorts before the plain release,
 * and -final compares equal to the bare release.
 */
package io.welsabex.glamour.repository.glamour

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The version order that decides which of the server's notices the app shows (minVersion..maxVersion). */
class ComparableVersionTest {

    private fun v(value: String) = ComparableVersion(value)

    @Test
    fun numbersCompareByValueAndTrailingZerosDoNotCount() {
        assertTrue(v("9.10.0") > v("9.9.9"))
        assertTrue(v("9.1.1") > v("9.1.0"))
        assertEquals(v("9.1"), v("9.1.0"))
        assertEquals(0, v("9.1").compareTo(v("9.1.0.0")))
    }

    @Test
    fun preReleasesComeBeforeTheRelease() {
        assertTrue(v("9.1.1-alpha1") < v("9.1.1-beta1"))
        assertTrue(v("9.1.1-rc1") < v("9.1.1"))
        assertEquals(v("9.1-rc1"), v("9.1.0-rc1"))
        assertEquals(0, v("9.1.1-final").compareTo(v("9.1.1")))
    }
}
