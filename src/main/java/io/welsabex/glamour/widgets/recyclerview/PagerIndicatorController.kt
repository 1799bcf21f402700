/*
 * Keeps a PagerIndicatorView in step with a RecyclerView. bind swaps the pair: it removes the
 * scroll listener and data observer from the old view, attaches them to the new one, then pushes
 * the current count and selection. Adapter changes refresh both the count and the selected dot,
 * while scrolling only moves the dot. Binding null, null releases the current view.
 */
package io.welsabex.glamour.widgets.recyclerview

import androidx.recyclerview.widget.RecyclerView
import io.welsabex.glamour.widgets.PagerIndicatorView

class PagerIndicatorController(private val dotsNumber: Int) {

    private var adapterObserver: RecyclerView.AdapterDataObserver? = null

    var indicator: PagerIndicatorView? = null
        private set
    private var recyclerView: RecyclerView? = null
    private val scrollListener = PagerScrollListener()

    /**
     * Returns early when neither argument changed, so repeated calls do not add the listener twice
     * or reset the indicator.
     */
    fun bind(indicator: PagerIndicatorView?, recyclerView: RecyclerView?) {
        if (this.recyclerView == recyclerView && this.indicator == indicator) {
            return
        }

        // Must run before the fields are overwritten, since detach reads recyclerView to find
        // where the listener and observer were added.
        this.recyclerView?.apply {
            detachFromRecyclerView()
        }

        this.indicator = indicator
        this.recyclerView = recyclerView

        this.recyclerView?.apply {
            attachToRecyclerView()
            updateIndicator()
        }
    }

    private fun detachFromRecyclerView() {
        recyclerView?.run {
            removeOnScrollListener(scrollListener)
            adapterObserver?.also { observer ->
                adapter?.unregisterAdapterDataObserver(observer)
            }
            adapterObserver = null
        }
    }

    private fun updateIndicator() {
        // Count rule: 400 items (a looping adapter) shows dotsNumber dots, any other count shows
        // itself, and no adapter shows 0. The selection falls back to 0 when no child spans the
        // centre, for example before the first layout.
        indicator?.let {
            it.count = (
                    recyclerView?.adapter?.itemCount?.let { count ->
                        // a looping adapter reports 400 items; show only the real dots then
                        if (count == 400) {
                            dotsNumber
                        } else {
                            count
                        }
                    }
                            ?: 0
            )
            it.selectedIndex = (
                    recyclerView?.let { rv ->
                        rv.findCenterItemPosition(dotsNumber)
                    } ?: 0
            )
        }
    }

    private fun attachToRecyclerView() {
        recyclerView?.run {
            addOnScrollListener(scrollListener)
            // Without an adapter only the scroll listener is added. An adapter set later is not
            // observed until bind runs with a different pair.
            adapter?.also { adapter ->
                adapterObserver = object : RecyclerView.AdapterDataObserver() {
                    // Moves and per-item changes are not overridden, so only full changes,
                    // insertions and removals refresh the indicator.
                    override fun onChanged() { updateIndicator() }
                    override fun onItemRangeInserted(i1: Int, i2: Int) { updateIndicator() }
                    override fun onItemRangeRemoved(i1: Int, i2: Int) { updateIndicator() }
                }.also {
                    adapter.registerAdapterDataObserver(it)
                }
            }
        }
    }

    private inner class PagerScrollListener : RecyclerView.OnScrollListener() {
        private var lastScrollState = RecyclerView.SCROLL_STATE_IDLE

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            lastScrollState = newState
        }

        /**
         * Positions passed while the user drags are skipped, so the dot follows settling and
         * programmatic scrolls only.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (lastScrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // do nothing
            } else {
                recyclerView.findCenterItemPosition(dotsNumber)?.also { position ->
                    indicator?.selectedIndex = position
                }
            }
        }
    }
}
