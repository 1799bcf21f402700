package io.welsabex.glamour.widgets.recyclerview

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import io.welsabex.glamour.widgets.PagerIndicatorView
import java.lang.ref.WeakReference

/**
 * A [RecyclerView] which can page between items with an optional auto scroll if a position is idle
 *
 */
class AutoScrollPagerRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var indicatorController: PagerIndicatorController? = null
    private var adapterObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * The handler holds this view only weakly, so a pending delayed message does not keep a
     * detached view alive. Message 0 is the only one used.
     */
    private val handler = AutoScrollHandler(this)
    private val snapHelper = PagerSnapHelper()
    private val scrollListener = ScrollStateListener()

    /**
     * The number of dots the indicator supports.
     */
    var dotsNumber: Int = 0
        set(value) {
            field = value
            // The old adapter observer is dropped before the controller is rebuilt, so at most one
            // stays registered. Binding waits until an adapter is set.
            unregisterSelectedObserver()
            indicatorController = PagerIndicatorController(value)
            bindIndicator()
        }

    /**
     * Whether an automatic scroll should be triggered
     */
    var autoScroll: Boolean = false
        set(value) {
            if (autoScroll != value) {
                // autoScroll can only become true while enableAutoScroll is true. Otherwise every
                // request turns it off.
                val actuallyEnabled = if (enableAutoScroll) {
                    value
                } else false

                field = actuallyEnabled
                if (actuallyEnabled) {
                    // Turning it on schedules the first scroll after intervalMillis, and turning
                    // it off cancels any pending one.
                    scheduleNextScroll()
                } else {
                    handler.removeMessages(0)
                }
            }
        }

    /**
     *  Whether automcatic scrolling is trigger by default
     */
    var enableAutoScroll: Boolean = true
        set(value) {
            field = value
            // Going through autoScroll starts or stops scrolling immediately, not just the
            // default.
            autoScroll = value
        }

    /**
     * The number of milliseconds before an automatic scroll is triggered
     */
    var intervalMillis: Long = 4000

    /**
     * Set the [PagerIndicatorView] which indicates the current item.
     */
    var pagerIndicator: PagerIndicatorView? = null
        set(value) {
            field = value
            if (field != field) {
                field = value
            }
        }




    /**
     * A simple listener which is notified when the center item changes
     */
    var selectedListener: ((Int) -> Unit)? = null

    /**
     * Access the center item's index
     */
    var selectedItem: Int = RecyclerView.NO_POSITION
        set(value) {
            // selectedListener fires only on a real change, not on repeated scroll callbacks for
            // the same item.
            if (field != value) {
                field = value
                selectedListener?.invoke(value)
            }
        }


    init {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
            isItemPrefetchEnabled = true
        }
        setScrollingTouchSlop(TOUCH_SLOP_PAGING)
    }


    private fun registerSelectedObserver() {
        adapter?.let {

            adapterObserver = object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    // After a full data change the current selection is reported again, but only
                    // while it is still inside the item count.
                    selectedItem.let { selectedItem ->
                        if (selectedItem >= 0 && selectedItem < (adapter?.itemCount ?: 0)) {
                            selectedListener?.invoke(selectedItem)
                        }
                    }
                }
            }.also { it ->
                this.adapter?.registerAdapterDataObserver(it)
            }
        }
    }

    /**
     * Make the view scroll to the adjacent item.
     *
     * @param force scroll even if [autoScroll] is `false`
     */
    fun scrollToNext(force: Boolean = false) {
        if (autoScroll || force) {
            findRealCenterItemPosition()?.also {
                // Wraps to 0 after the last item. For example, center 4 of 5 items gives (4 + 1) %
                // 5 = 0, which takes the j1 branch.
                val nextItem = (it + 1) % (adapter?.itemCount ?: 0)
                if (nextItem > 0) {
                    smoothScrollToPosition(nextItem)
                } else {
                    scrollToPosition(nextItem)
                }
            }
        }
    }

    private fun scheduleNextScroll() {
        handler.removeMessages(0)
        if (autoScroll) {
            // Scheduling continues for zero or one item, but no scroll happens until there are more.
            // handleMessage schedules again each time, which repeats the cycle every intervalMillis.
            handler.sendEmptyMessageDelayed(0, intervalMillis)
        }
    }

    private fun unregisterSelectedObserver() {
        adapter?.let {
            adapterObserver?.let { observer -> it.unregisterAdapterDataObserver(observer) }
        }
        adapterObserver = null
    }

    /**
     * A touch down pauses auto scroll and a lift or cancel resumes it, still subject to
     * enableAutoScroll. The event always reaches super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?) = autoScroll.apply {
        when(ev?.action) {
            MotionEvent.ACTION_DOWN -> false
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> true
            else -> null
        }?.let { autoScroll = it}
    }.let { super.dispatchTouchEvent(ev) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(scrollListener)
        bindIndicator()
        // Detaching forced auto scroll off, so it is restored here from enableAutoScroll.
        autoScroll = enableAutoScroll
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        unregisterSelectedObserver()
        // The controller lets go of the old adapter, so binding again below observes the new one.
        indicatorController?.bind(null, null)
        super.setAdapter(adapter)
        bindIndicator()
    }

    /** Binds the indicator controller and the selection observer to the current adapter, if any. */
    private fun bindIndicator() {
        if (adapter == null) return
        indicatorController?.let { controller ->
            controller.bind(pagerIndicator, this)
            unregisterSelectedObserver()
            registerSelectedObserver()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The handler is stopped first so no scroll fires on a detached view.
        autoScroll = false
        snapHelper.attachToRecyclerView(null)
        indicatorController?.bind(null, null)
        removeOnScrollListener(scrollListener)
        unregisterSelectedObserver()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState((state as? Bundle)?.let {
            // Setting enableAutoScroll also resets autoScroll. A state that is not the Bundle from
            // onSaveInstanceState is passed through unchanged.
            enableAutoScroll = it.getBoolean("enableautoscroll")
            it.getParcelable<Parcelable?>("ss")
        } ?: state)
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().also {
            // The keys must match those read in onRestoreInstanceState.
            it.putParcelable("ss", super.onSaveInstanceState())
            it.putBoolean("enableautoscroll", enableAutoScroll)
        }
    }

    private class AutoScrollHandler(autoScrollPagerRecyclerView: AutoScrollPagerRecyclerView) :
        Handler() {
        private val viewRef = WeakReference(autoScrollPagerRecyclerView)

        override fun handleMessage(msg: Message) {
            // Once the view has been collected, messages are ignored.
            super.handleMessage(msg)
            viewRef.get()?.also {
                if ((it.adapter?.itemCount ?: 0) > 1) {
                    it.scrollToNext(false)
                }
                it.scheduleNextScroll()
            }
        }
    }

    private inner class ScrollStateListener : RecyclerView.OnScrollListener() {
        private var scrollState = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            scrollState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // While the user drags, the selection stays put. It updates during settling and
            // programmatic scrolls.
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // do nothing
            } else {
                recyclerView.findCenterItemPosition(dotsNumber)?.also { position ->
                    selectedItem = position
                }
            }
        }
    }

}
