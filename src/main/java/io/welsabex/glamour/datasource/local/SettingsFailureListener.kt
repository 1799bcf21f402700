/*
 * Ends the settings Completable with the check's exception, unless the subscriber has already
 * disposed.
 */
package io.welsabex.glamour.datasource.local

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.CompletableEmitter

internal class SettingsFailureListener(private val emitter: CompletableEmitter) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (!emitter.isDisposed) {
            emitter.onError(e)
        }
    }
}
