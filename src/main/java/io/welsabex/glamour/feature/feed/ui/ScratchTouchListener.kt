/*
 * Touch listener that blocks parent interception but leaves the event for the view itself to
 * handle.
 */
package io.welsabex.glamour.feature.feed.ui

import android.view.MotionEvent
import android.view.View

object ScratchTouchListener : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        return false
    }

}
