/*
 * Wraps a QdsInappWrapper behind the tracker's enabled check: start builds it from an activity,
 * trackPage calls it only while started and tracking is on, and stop clears the flag again.
 */
package io.welsabex.glamour.feature.main.ui

import android.app.Activity
import android.util.Log
import de.daltalix.android.qdslib.QdsInappWrapper
import io.welsabex.glamour.analytics.AppTracker
import java.util.Locale

class IRLSessionWrapper(private val appTracker: AppTracker) {
  private var wrapper: QdsInappWrapper? = null
  private var enabled: Boolean = false
  private val tag = IRLSessionWrapper::class.simpleName


  fun stop() {
    if (enabled) {
      enabled = false
    }
  }

  fun start(activity: Activity) {
    if (appTracker.isEnabled()) {
      try {
        wrapper = QdsInappWrapper(activity)
        // Set only after construction succeeds, so a throwing constructor leaves trackPage doing
        // nothing.
        enabled = true
      } catch (e: Exception) {
        Log.e(tag, e.message ?: "")
      }
    }
  }

  fun trackPage() {
    if (enabled && appTracker.isEnabled()) {
      try {
        wrapper?.u("YOUR_OFFER_ID", Locale.GERMAN.language, true)
      } catch (e: Exception) {
        Log.e(tag, e.message ?: "")
      }
    }
  }
}
