// Stands in for ExoPlayer 2's PlayerView: holds its player and shows nothing.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.widget.FrameLayout
import com.google.android.exoplayer2.Player

class PlayerView(context: Context) : FrameLayout(context) {
    private var player: Player? = null

    fun getPlayer() = player

    fun setPlayer(player: Player?) { this.player = player }
}
