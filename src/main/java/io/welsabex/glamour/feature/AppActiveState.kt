/*
 * Tracks an on/off state by pushing true or false into a BehaviorSubject, which keeps the latest
 * value for new subscribers; isActive drops repeated equal values so only changes pass.
 */
package io.welsabex.glamour.feature

import android.content.Context
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class AppActiveState(private val context: Context) {

    private val activeSubject = BehaviorSubject.create<Boolean>()

    private val isActive: Observable<Boolean> = activeSubject.distinctUntilChanged()

    fun activate() = activeSubject.onNext(true)

    fun deactivate() = activeSubject.onNext(false)

}

/** The name MainActivity injects the state by. */
typealias ActivityLifecycleState = AppActiveState
