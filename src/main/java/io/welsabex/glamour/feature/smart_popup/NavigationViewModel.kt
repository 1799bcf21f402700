/*
 * Exposes one navigation stream; navigateBack pushes a back-stack pop onto it. As a
 * PublishSubject, it delivers each target only to subscribers present when it is emitted.
 */
package io.welsabex.glamour.feature.smart_popup

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.legacy.navigation.NavigationTarget
import io.welsabex.glamour.legacy.navigation.PopBackStackAction

class NavigationViewModel : ViewModel() {
    private val navigationSubject = PublishSubject.create<NavigationTarget>()
    val navigationTargets: Observable<NavigationTarget> = navigationSubject

    fun navigateBack() {
        navigationSubject.onNext(PopBackStackAction())
    }
}
