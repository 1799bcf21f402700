// Stands in for ExoPlayer 2's Util: user agent and content type from a URI or file extension.
package com.google.android.exoplayer2.util

import android.content.Context
import android.net.Uri
import android.os.Build

object Util {
    @JvmStatic
    fun getUserAgent(context: Context, applicationName: String) = "$applicationName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib"

    /** 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, 4 other. */
    @JvmStatic
    fun inferContentType(uri: Uri): Int =
        if ("rtsp".equals(uri.scheme, true)) 3 else inferContentType(uri.lastPathSegment ?: "")

    @JvmStatic
    fun inferContentType(fileName: String): Int = fileName.toLowerCase().let {
        when {
            it.endsWith(".mpd") -> 0
            it.endsWith(".ism") || it.endsWith(".isml") || it.endsWith(".ism/manifest") -> 1
            it.endsWith(".m3u8") -> 2
            else -> 4
        }
    }
}
