/*
 * Relays two separate button clicks from layout callbacks into two PublishSubjects. Each subject
 * emits only to observers that are already subscribed when the click happens.
 */
package io.welsabex.glamour.feature.feed.vm

import android.view.View
import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject

class ClickableViewModel : ViewModel() {

    val firstClicks = PublishSubject.create<Unit>()
    val secondClicks = PublishSubject.create<Unit>()

    fun onFirstClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        firstClicks.onNext(Unit)
    }

    fun onSecondClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        secondClicks.onNext(Unit)
    }
}
