/*
 * Turns an image URL into a shareable content Uri. Glide loads a software bitmap at a 500 by 750
 * target size, or the launcher icon when the URL is null. The bitmap is then written as a JPEG at
 * quality 80 into the cache folder "picz", and FileProvider hands back a Uri for that file. Any
 * failure ends the stream without a value, so the returned LiveData simply emits nothing.
 */
package io.welsabex.glamour.datasource.net.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.toLiveData

import de.lanvevio.android.R

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.welsabex.glamour.glide.GlideHelper

import java.io.File
import java.io.FileOutputStream

internal class BitmapDataSource(val context: Context) {

    // Loads the image, writes it to the cache as JPEG and exposes it through the app's FileProvider
    fun getShareImageUri(url: String?): LiveData<Uri> {
        // fromFuture blocks until Glide finishes, and subscribeOn(io) keeps that wait and the file
        // writing off the calling thread.
        return Single.fromFuture(GlideHelper.getRequestManager(context)
                .asBitmap()
                .disallowHardwareConfig()
                .load(url ?: R.mipmap.ic_launcher)
                .submit(500, 750))
                .map { bitmap ->
                    val dir = File(context.cacheDir, "picz")
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    // The file name is fixed, so each call overwrites the image from the previous
                    // share.
                    var file = File(dir.path + "/share.jpg")

                    FileOutputStream(file).use { fileOutputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)
                    }

                    FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
                }
                .subscribeOn(Schedulers.io())
                .toMaybe()
                .onErrorComplete()
                .toFlowable()
                .toLiveData()
                .distinctUntilChanged()
    }
}
