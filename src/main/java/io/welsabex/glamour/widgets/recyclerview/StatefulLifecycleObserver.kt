/*
 * Forwards a lifecycle owner's resume, pause and destroy events to the BindingViewHolders of the
 * RecyclerView's attached children. It passes true on resume and false on pause and destroy. It
 * registers itself on construction and unregisters on destroy.
 */
package io.welsabex.glamour.widgets.recyclerview

import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Notifies its [BindingViewHolder] instances about the viewholder's state.
 *
 */
class StatefulLifecycleObserver(
    private val lifecycleOwner: LifecycleOwner, private val recyclerView: RecyclerView
) : LifecycleObserver {
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun dispatchResumed(resumed: Boolean) {
        // Only holders of views attached right now are reached. Holders in the recycled pool or
        // created later get no call until the next event.
        recyclerView.children.mapNotNull { recyclerView.getChildViewHolder(it) as? BindingViewHolder }
            .forEach {
                it.setResumed(resumed)
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        dispatchResumed(false)
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        dispatchResumed(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        dispatchResumed(true)
    }
}
