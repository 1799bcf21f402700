/*
 * Backs the avatar crop screen. It exposes the stored avatar file as a main-thread LiveData of
 * Uri, uploads a chosen image, and relays crop and cancel signals. Under backpressure,
 * dataLiveData keeps only the latest avatar.
 */
package io.welsabex.glamour.feature.account.profile.vm

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.feature.account.profile.dataprovider.ProfileImageDataProvider
import io.welsabex.glamour.feature.main.dataprovider.MainDataProvider
import java.io.File

class ProfileViewModel(
    private val dataProvider: ProfileImageDataProvider,
    private val mainDataProvider: MainDataProvider
) : ViewModel() {

    val dataLiveData: LiveData<Uri> = dataProvider.observeAvatar()
        .map(FileUriMapper)
        .observeOn(AndroidSchedulers.mainThread())
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()

    override fun onCleared() {
        super.onCleared()
        dataProvider.reset()
    }

    companion object {
        object FileUriMapper : Function<File, Uri> {
            override fun apply(t: File): Uri {
                return Uri.fromFile(t)
            }
        }
    }

    private val cropSubject = PublishSubject.create<Unit>()

    /**
     * PublishSubject does not replay, so only subscribers present at emitCrop see the signal; each
     * subscription ends after its first element.
     */
    val cropAction: Maybe<Unit> = cropSubject.firstElement()

    fun emitCrop() {
        cropSubject.onNext(Unit)
    }

    private val cancelSubject = PublishSubject.create<Unit>()

    /**
     * Same single-shot behaviour as cropAction.
     */
    val cancelAction: Maybe<Unit> = cancelSubject.firstElement()

    fun emitCancel() {
        cancelSubject.onNext(Unit)
    }

    private var selectedUri: Uri? = null

    fun setSelectedUri(uri: Uri?) {
        selectedUri = uri
        // A null uri is stored but triggers no upload.
        selectedUri?.let { dataProvider.uploadAvatar(it) }
    }

    fun savePath(path: String) {
        mainDataProvider.setTitle(path)
    }
}

typealias CropImageViewModel = ProfileViewModel
