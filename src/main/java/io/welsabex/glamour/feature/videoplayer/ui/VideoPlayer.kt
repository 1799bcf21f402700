/*
 * Plays a playlist of progressive media URIs on a lazily built SimpleExoPlayer and remembers each
 * track's position across releases and errors. Callers hand over a Playlist with setPlaylist, get
 * the player with getPlayer (which builds it and runs any pending prepare), and call release when
 * done. The pendingPrepare flag carries the need to prepare again from a release or error to the
 * next initializePlayer. Positions are written into the Source objects themselves, so the Playlist
 * is changed in place. Listener callbacks keep the repeat mode in line with the current track and
 * save positions while a prepare is pending.
 */
package io.welsabex.glamour.feature.videoplayer.ui

import android.app.Application
import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import kotlin.math.max

/**
 * Registered as a listener on every player it builds, so the callbacks below drive position saving
 * and repeat mode.
 */
internal class VideoPlayer(private val application: Application, private var dataSource: DataSource.Factory) : Player.EventListener {

    private var player: SimpleExoPlayer? = null

    private var playlist: Playlist? = null

    private var trackSelector: DefaultTrackSelector? = null

    private var trackGroups: TrackGroupArray? = null

    /**
     * Carries the play/pause state across a release: copied from the old player in release and
     * applied to the next player built.
     */
    private var playWhenReady: Boolean = true

    /**
     * True while a playlist is known but not prepared on the current player, because no player
     * existed, it was released, or an error occurred.
     */
    private var pendingPrepare = false

    /**
     * Installs a process-wide default cookie handler that all instances share; the companion's
     * manager accepts cookies only from the original server.
     */
    init {
        val cookieManager = cookieManager
        val cookieHandler = CookieHandler.getDefault()
        if (cookieHandler != cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }
    }

    private fun createMediaSource(uri: Uri, extension: String?): ProgressiveMediaSource {
        // A non-empty extension overrides URI-based detection and is prefixed with a dot so that
        // inference treats it like a file name, for example "mp4" becomes ".mp4".
        val type = if (extension.isNullOrEmpty()) {
            @Suppress("DEPRECATION")
            Util.inferContentType(uri)
        } else {
            @Suppress("DEPRECATION")
            Util.inferContentType(".$extension")
        }
        // The exception propagates out of preparePlaylist before player.prepare runs, though any
        // seekTo has already been applied.
        when (type) {
            // only the progressive (other) content type is supported
            4 -> {
                return ProgressiveMediaSource.Factory(dataSource, DefaultExtractorsFactory().setMp3ExtractorFlags(1)).createMediaSource(uri)
            }
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Assumes currentIndex is a valid index into tracks; -1 would throw here.
     */
    private fun resetPosition() {
        playlist?.let {
            it.tracks[it.currentIndex].position = 0L
        }
    }

    private fun preparePlaylist(playlist: Playlist?) {
        if (playlist == null) {
            return
        }

        val tracks = playlist.tracks
        // A currentIndex of -1 means there is no saved start, so prepare is told to reset the
        // position; otherwise the seekTo above is kept.
        val haveStartPosition = playlist.currentIndex != -1
        if (haveStartPosition) {
            player?.seekTo(playlist.currentIndex, tracks[playlist.currentIndex].position)
        }
        // Repeats above 1 become a LoopingMediaSource played that many times; 1, 0 and
        // REPEAT_FOREVER (-1) play once here, and the forever case is left to the player's repeat
        // mode in updateRepeatMode.
        val mediaSources = tracks.map { mediaSource ->
            if (mediaSource.repeats > 1) {
                LoopingMediaSource(
                    createMediaSource(mediaSource.uri, mediaSource.extension),
                    mediaSource.repeats
                )
            } else {
                createMediaSource(mediaSource.uri, mediaSource.extension)
            }
        }

        // One track is used directly and several are concatenated; savePosition and
        // updateRepeatMode use the player's window index as an index into tracks.
        val mediaSource = if (mediaSources.size == 1) mediaSources[0]
        else ConcatenatingMediaSource(*mediaSources.toTypedArray())
        player?.prepare(mediaSource, !haveStartPosition, false)
        pendingPrepare = false
    }

    private fun initializePlayer() {
        // Builds only when no player exists; each build makes a new track selector and clears the
        // cached track groups.
        if (player == null) {
            trackSelector = DefaultTrackSelector(application, AdaptiveTrackSelection.Factory())
            trackGroups = null

            val builder = SimpleExoPlayer.Builder(application).apply {
                trackSelector?.let {
                    setTrackSelector(it)
                }
            }
            player = builder.build().apply {
                addListener(this@VideoPlayer)
                playWhenReady = this@VideoPlayer.playWhenReady
            }
        }
        // Also reached with an existing player after an error, which prepares the playlist again.
        if (player != null && pendingPrepare) {
            preparePlaylist(playlist)
        }
    }

    private fun updateRepeatMode() {
        val playlist = playlist ?: return
        // Falls back to window 0 when no player exists.
        val windowIndex = player?.currentWindowIndex ?: 0
        // Repeat mode 1 (repeat the current item) applies only when the current window is a
        // REPEAT_FOREVER track; an out-of-range index or any other repeats value gives 0 (off).
        // For example, tracks [repeats=-1] at window 0 give 1.
        val repeatMode = if (windowIndex >= playlist.tracks.size ||
            playlist.tracks[windowIndex].repeats != Source.REPEAT_FOREVER
        ) {
            0
        } else {
            1
        }
        player?.repeatMode = repeatMode
    }

    private fun savePosition() {
        val player = player ?: return
        val windowIndex = player.currentWindowIndex
        // Positions are saved only in states 3 (ready) and 4 (ended); in other states the stored
        // position is left unchanged.
        when (player.playbackState) {
            3, 4 -> {
                playlist?.let {
                    if (windowIndex < it.tracks.size) {
                        val track = it.tracks[windowIndex]
                        it.currentIndex = windowIndex
                        // Negative content positions are clamped to 0, and a window that cannot
                        // seek gets the fixed sentinel instead of a real position.
                        track.position =
                            if (player.isCurrentWindowSeekable) max(0L, player.contentPosition) else -9223372036854775807L
                    }
                }
            }
            else -> {
                // ignore position
            }
        }
    }

    fun setPlaylist(playlist: Playlist?) {
        // Compared by reference because Playlist is not a data class, so a new Playlist with the
        // same tracks is still prepared again.
        if (this.playlist != playlist) {
            // Saves the position into the outgoing playlist's Source before it is replaced.
            savePosition()
            this.playlist = playlist

            if (playlist != null) {
                if (player != null) {
                    preparePlaylist(playlist)
                } else {
                    pendingPrepare = true
                }
            }
        }
    }

    fun getPlaylist(): Playlist? {
        return playlist
    }

    /**
     * initializePlayer always builds when player is null, so the assertion below holds.
     */
    fun getPlayer(): SimpleExoPlayer {
        if (player == null) {
            initializePlayer()
        }
        return player!!
    }

    /**
     * Keeps the play state and position before releasing so the next getPlayer can rebuild at the
     * same spot.
     */
    fun release() {
        player?.let {
            playWhenReady = it.playWhenReady
            savePosition()
            it.playWhenReady = false
            it.release()
        }
        player = null
        trackSelector = null

        // A prepare stays pending if one already was or if any playlist exists, so the next
        // initializePlayer prepares it again.
        pendingPrepare = pendingPrepare || playlist != null
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        // Every error marks the playlist for preparing again; behind-live-window errors restart
        // the current track at 0 at once, while other errors only save the position and wait for
        // the next initializePlayer.
        pendingPrepare = true
        if (isBehindLiveWindow(error)) {
            resetPosition()
            initializePlayer()
        } else {
            savePosition()
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        // Captures the position while a prepare is pending, so the later prepare resumes where
        // playback was.
        if (pendingPrepare) {
            savePosition()
        }
        updateRepeatMode()
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        if (trackGroups !== this.trackGroups) {
            this.trackGroups = trackGroups
        }
        updateRepeatMode()
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        // do nothing
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        // do nothing
    }

    override fun onPlayWhenReadyChanged(isLoading: Boolean, reason: Int) {
        // do nothing
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        // do nothing
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // do nothing
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        // do nothing
    }

    override fun onSeekProcessed() {
        // do nothing
    }

    /**
     * currentIndex is overwritten by savePosition; -1 means there is no start position.
     */
    class Playlist(val tracks: List<Source>, var currentIndex: Int)

    /**
     * The position field is changed by savePosition, so a Source reused in another playlist
     * carries its last saved position.
     */
    data class Source(
        val uri: Uri,
        val repeats: Int,
        var position: Long = 0L,
        val extension: String? = null
    ) {
        companion object {
            const val DO_NOT_REPEAT = 1
            const val REPEAT_FOREVER = -1

            fun fromUrl(url: String): Source {
                return Uri.parse(url).let {
                    Source(it, DO_NOT_REPEAT)
                }
            }
        }
    }

    companion object {

        private val cookieManager = CookieManager().apply {
            setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        }

        /**
         * Walks the cause chain of sourceException and returns true on the first
         * BehindLiveWindowException.
         */
        private fun isBehindLiveWindow(error: ExoPlaybackException): Boolean {
            // only source errors (type 0) are checked
            if (error.type != 0) {
                return false
            }
            var cause: Throwable? = error.sourceException
            while (cause != null) {
                if (cause is BehindLiveWindowException) {
                    return true
                }
                cause = cause.cause
            }
            return false
        }
    }
}
