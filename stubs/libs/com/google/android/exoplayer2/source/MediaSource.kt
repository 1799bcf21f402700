// Stands in for ExoPlayer 2's media sources: each lists the URIs it would play, window by window.
package com.google.android.exoplayer2.source

import android.net.Uri
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.upstream.DataSource
import java.io.IOException

abstract class MediaSource {
    abstract val uris: List<Uri>
}

class ProgressiveMediaSource private constructor(val uri: Uri, val dataSourceFactory: DataSource.Factory) : MediaSource() {
    override val uris: List<Uri> get() = listOf(uri)

    class Factory(private val dataSourceFactory: DataSource.Factory, private val extractorsFactory: DefaultExtractorsFactory) {
        fun createMediaSource(uri: Uri) = ProgressiveMediaSource(uri, dataSourceFactory)
    }
}

/**
 * A loop count of zero yields no URIs here; ExoPlayer's LoopingMediaSource rejects counts below
 * one.
 */
class LoopingMediaSource(private val child: MediaSource, private val loopCount: Int) : MediaSource() {
    override val uris: List<Uri> get() = List(loopCount) { child.uris }.flatten()
}

class ConcatenatingMediaSource(vararg val children: MediaSource) : MediaSource() {
    override val uris: List<Uri> get() = children.map { it.uris }.flatten()
}

class TrackGroupArray

class BehindLiveWindowException : IOException()
