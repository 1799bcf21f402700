/*
 * Shows a full-screen black PlayerView for the URL from the navigation args and drives the
 * injected VideoPlayer through the fragment lifecycle. The single-track playlist is set once the
 * view exists, with its position restored from saved state. On API above 23 the player is attached
 * in onStart and released in onStop; on 23 and below this happens in onResume and onPause. Only
 * the first track's position is kept across recreation.
 */
package io.welsabex.glamour.feature.videoplayer.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.ui.PlayerView
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.legacy.InsetsHelper
import org.koin.android.ext.android.inject

internal class VideoPlayerFragment : Fragment() {
    private var player: PlayerView? = null

    private val videoPlayer: VideoPlayer by inject()

    private val appTracker: AppTracker by inject()

    private val args: VideoPlayerFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): PlayerView {
        return PlayerView(requireContext()).apply {
            player = this
            fitsSystemWindows = true
            setBackgroundColor(Color.BLACK)
            InsetsHelper.applySystemWindowInsets(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the attach in onResume for API 23 and below; later versions release in onStop
        // instead.
        if (Build.VERSION.SDK_INT <= 23) {
            videoPlayer.release()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT <= 23) {
            player?.setPlayer(videoPlayer.getPlayer())
        }
        appTracker.navigateToVideoView(args.url)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Reads the position that VideoPlayer last wrote into the first Source, which savePosition
        // updates on release, errors and state changes.
        videoPlayer.getPlaylist()?.let {
            it.tracks.getOrNull(0)?.let {
                outState.putLong(ARG_TRACK_POSITION, it.position)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        if (Build.VERSION.SDK_INT > 23) {
            player?.setPlayer(videoPlayer.getPlayer())
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > 23) {
            videoPlayer.release()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If no player exists yet, setPlaylist only marks a pending prepare, which getPlayer then
        // runs when the view is attached.
        videoPlayer.setPlaylist(
            VideoPlayer.Playlist(
                listOf(
                    VideoPlayer.Source.fromUrl(
                        args.url
                    ).apply {
                        // Without saved state the track starts at 0.
                        position = savedInstanceState?.getLong(ARG_TRACK_POSITION) ?: 0L
                    }
                ), 0
            )
        )
    }

    companion object {
        private const val ARG_TRACK_POSITION = "trackposition"
    }
}
