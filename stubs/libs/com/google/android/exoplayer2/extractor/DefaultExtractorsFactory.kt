// Stands in for ExoPlayer 2's DefaultExtractorsFactory (keeps its flags; nothing is extracted here).
package com.google.android.exoplayer2.extractor

class DefaultExtractorsFactory {
    var mp3ExtractorFlags = 0
        private set

    fun setMp3ExtractorFlags(flags: Int) = apply { mp3ExtractorFlags = flags }
}
