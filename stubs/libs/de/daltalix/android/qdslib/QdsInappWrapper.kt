// Stand-in for the QDS in-app measurement library (a survey service that can't be had here): it keeps
// the pages it was asked to track; u(offerId, language, flag) is the library's own name for that call.
package de.daltalix.android.qdslib

import android.app.Activity

class QdsInappWrapper(val activity: Activity) {
    val trackedPages = mutableListOf<Triple<String, String, Boolean>>()

    fun u(offerId: String, language: String, flag: Boolean) {
        trackedPages += Triple(offerId, language, flag)
    }
}
