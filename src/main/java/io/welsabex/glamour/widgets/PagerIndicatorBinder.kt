/*
 * Keeps a PagerIndicatorView in step with a ViewPager. Page selections update the indicator's
 * selected index, and adapter swaps or adapter data changes recount its pages and set its
 * visibility. attach takes the listeners off the previous pager and its adapter before adding them
 * to the new one, so one binder follows at most one pager. The data observer moves with each
 * adapter change, so it always watches the pager's current adapter.
 */
package io.welsabex.glamour.widgets

import android.database.DataSetObserver
import android.view.View
import androidx.viewpager.widget.ViewPager

class PagerIndicatorBinder {
    /** Observers */

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            getIndicator()?.selectedIndex = position
        }

    }

    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            updateIndicator()
        }
    }

    private val adapterChangeListener =
        ViewPager.OnAdapterChangeListener { _, oldAdapter, newAdapter ->
            oldAdapter?.unregisterDataSetObserver(dataSetObserver)
            newAdapter?.registerDataSetObserver(dataSetObserver)
            updateIndicator()
        }

    /** Attachment */

    private var viewPager: ViewPager? = null
    private var indicator: PagerIndicatorView? = null

    fun attach(newIndicator: PagerIndicatorView?, newViewPager: ViewPager?) {
        // If the same pair is already bound, returning here avoids registering the listeners a
        // second time.
        if (viewPager === newViewPager && indicator == newIndicator) {
            return  /* nothing to do here */
        }

        viewPager?.apply {
            removeOnPageChangeListener(pageChangeListener)
            removeOnAdapterChangeListener(adapterChangeListener)
            adapter?.unregisterDataSetObserver(dataSetObserver)
        }

        indicator = newIndicator
        viewPager = newViewPager

        viewPager?.apply {
            adapter?.registerDataSetObserver(dataSetObserver)
            addOnAdapterChangeListener(adapterChangeListener)
            addOnPageChangeListener(pageChangeListener)
        }
        updateIndicator()
    }

    /**
     * @return The indicator that is currently attached, may be null
     */

    fun getIndicator(): PagerIndicatorView? {
        return indicator
    }

    private fun updateIndicator() {
        val indicator = indicator ?: return
        // A missing pager or adapter counts as zero pages, which hides the indicator below.
        indicator.count = viewPager?.adapter?.count ?: 0
        indicator.selectedIndex = viewPager?.currentItem ?: 0
        // An empty or single-page adapter hides the indicator: count 1 gives GONE, count 3 gives
        // VISIBLE.
        indicator.visibility = if (indicator.count <= 1) View.GONE else View.VISIBLE
    }
}
