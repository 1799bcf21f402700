// Stands in for ExoPlayer 2's track selection classes (there are no tracks to select here).
package com.google.android.exoplayer2.trackselection

import android.content.Context

class DefaultTrackSelector(context: Context, val trackSelectionFactory: AdaptiveTrackSelection.Factory)

class AdaptiveTrackSelection {
    class Factory
}

class TrackSelectionArray
