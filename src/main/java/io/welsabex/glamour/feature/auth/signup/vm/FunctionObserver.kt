/*
 * Adapts a Kotlin lambda into a LiveData Observer that forwards each value.
 */
package io.welsabex.glamour.feature.auth.signup.vm

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        callback(t)
    }
}
