// Stands in for ExoPlayer 2 (exoplayer-core): the player and its listener. No media is decoded here: the
// player keeps the URIs it is prepared with (mediaUris), the window/position it is moved to, and reports
// state changes (ready once prepared with media) to its listeners.
package com.google.android.exoplayer2

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

interface Player {
    interface EventListener {
        fun onPlayerError(error: ExoPlaybackException) {}
        fun onPlaybackStateChanged(state: Int) {}
        fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
        fun onRepeatModeChanged(repeatMode: Int) {}
        fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
        fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}
        fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
        fun onIsLoadingChanged(isLoading: Boolean) {}
        fun onSeekProcessed() {}
    }

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
    }
}

class SimpleExoPlayer private constructor(val trackSelector: DefaultTrackSelector?) : Player {
    class Builder(private val context: Context) {
        private var trackSelector: DefaultTrackSelector? = null
        fun setTrackSelector(trackSelector: DefaultTrackSelector) = apply { this.trackSelector = trackSelector }
        fun build() = SimpleExoPlayer(trackSelector)
    }

    private val listeners = CopyOnWriteArrayList<Player.EventListener>()
    var mediaUris: List<Uri> = emptyList()
        private set
    var currentWindowIndex = 0
        private set
    /**
     * Changes only through seekTo; with nothing playing, it does not advance over time as it does
     * in ExoPlayer.
     */
    var contentPosition = 0L
        private set
    var playbackState = Player.STATE_IDLE
        private set
    /**
     * Compares the index with the URI count; ExoPlayer instead reads the seekable flag of the
     * current timeline window.
     */
    val isCurrentWindowSeekable get() = currentWindowIndex < mediaUris.size
    var playWhenReady = false
        set(value) { if (field != value) { field = value; listeners.forEach { it.onPlayWhenReadyChanged(value, 1) } } }
    var repeatMode = 0
        set(value) { if (field != value) { field = value; listeners.forEach { it.onRepeatModeChanged(value) } } }

    fun addListener(listener: Player.EventListener) { listeners += listener }

    /**
     * Accepts any index and reports the seek at once; ExoPlayer throws
     * IllegalSeekPositionException for an index outside a non-empty timeline.
     */
    fun seekTo(windowIndex: Int, positionMs: Long) {
        currentWindowIndex = windowIndex
        contentPosition = positionMs
        listeners.forEach { it.onSeekProcessed() }
    }

    fun prepare(mediaSource: MediaSource, resetPosition: Boolean, resetState: Boolean) {
        mediaUris = mediaSource.uris
        if (resetPosition) seekTo(0, 0L)
        playbackState = if (mediaUris.isEmpty()) Player.STATE_ENDED else Player.STATE_READY
        listeners.forEach { it.onTimelineChanged(Timeline(mediaUris.size), null, 0) }
        listeners.forEach { it.onPlaybackStateChanged(playbackState) }
    }

    fun release() {
        listeners.clear()
        playbackState = Player.STATE_IDLE
    }
}

class Timeline(val windowCount: Int)

class PlaybackParameters(val speed: Float)

class ExoPlaybackException(val type: Int, cause: Throwable?) : Exception(cause) {
    val sourceException: IOException
        get() {
            check(type == TYPE_SOURCE)
            return cause as IOException
        }

    companion object {
        const val TYPE_SOURCE = 0
    }
}
