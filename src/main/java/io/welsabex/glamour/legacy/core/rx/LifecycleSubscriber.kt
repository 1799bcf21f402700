/*
 * Ties an Rx subscription to a lifecycle: the object registers itself when built, subscribes anew
 * on each start, disposes on stop, and on destroy disposes and unregisters. The subscribe lambda
 * therefore runs once per start, possibly many times.
 */
package io.welsabex.glamour.legacy.core.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.Disposable

internal class LifecycleSubscriber(
    private val lifecycleOwner: LifecycleOwner,
    private val subscribe: () -> Disposable
) : LifecycleObserver {

    private var disposable: Disposable? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        disposable?.dispose()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        disposable = subscribe.invoke()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        disposable?.dispose()
    }
}
