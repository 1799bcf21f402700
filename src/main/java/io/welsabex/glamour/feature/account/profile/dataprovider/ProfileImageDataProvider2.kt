/*
 * Turns each image Uri passed to uploadAvatar into a resized JPEG in the app cache and shares the
 * latest file with observers. The Uri goes into a BehaviorSubject, and croppedImage resizes it on
 * the computation scheduler. The result is replayed to late subscribers, and reset clears the
 * shared connection.
 */
package io.welsabex.glamour.feature.account.profile.dataprovider

import android.content.Context
import android.net.Uri
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.welsabex.glamour.interactor.ImageResizer
import java.io.File

class ProfileImageDataProvider2(
    private val context: Context,
    private val resizeImageInteractor: ImageResizer
) : ProfileImageDataProvider {

    private val disposables = CompositeDisposable()

    /**
     * A BehaviorSubject keeps the last Uri, so an upload made before anyone observes is still
     * resized once croppedImage connects.
     */
    private val imageSubject = BehaviorSubject.create<Uri>()
    /**
     * Every upload writes to the same profile.jpg, overwriting the previous result. replay(1)
     * gives new observers the last file, and autoConnect(1) connects on the first subscriber,
     * handing its Disposable to disposables so reset can stop it.
     */
    private val croppedImage = imageSubject.observeOn(Schedulers.computation()).map {
        File(context.cacheDir, "profile.jpg").also { f ->
            resizeImageInteractor.resizeImage(it, f, 1024)
        }
    }.subscribeOn(Schedulers.computation()).replay(1).autoConnect(1) { disposables.plusAssign(it) }

    override fun uploadAvatar(uri: Uri) {
        imageSubject.onNext(uri)
    }

    override fun observeAvatar(): Observable<File> {
        return croppedImage
    }

    override fun reset() {
        disposables.clear()
    }

}
