package io.welsabex.glamour.feature.shared.bottomsheet

import android.os.SystemClock
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Runs the action when the sheet reaches the hidden state, at most once per half second, so a
 * sheet settling twice does not run it twice.
 */
class ThrottledAction(private val action: () -> Unit) : BottomSheetBehavior.BottomSheetCallback() {
    private var lastRun = -500L

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val now = SystemClock.elapsedRealtime()
        if (newState == BottomSheetBehavior.STATE_HIDDEN && now - lastRun >= 500L) {
            lastRun = now
            action()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
