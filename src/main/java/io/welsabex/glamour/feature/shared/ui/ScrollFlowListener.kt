/*
 * Turns RecyclerView scroll callbacks into a SharedFlow of (dx, dy) pairs for collectors.
 */
package io.welsabex.glamour.feature.shared.ui

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class ScrollFlowListener : RecyclerView.OnScrollListener() {

    /**
     * tryEmit never suspends: past the one spare slot the newest pairs are dropped, and with no
     * collector each pair is discarded.
     */
    val scrollEvents = MutableSharedFlow<Pair<Int, Int>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    private fun emitScroll(dx: Int, xy: Int) = scrollEvents.tryEmit(Pair(dx, xy))

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        emitScroll(dx, dy)
        super.onScrolled(recyclerView, dx, dy)
    }
}
