// Stands in for ExoPlayer 2's media cache: a cache directory with a size limit (nothing is cached here).
package com.google.android.exoplayer2.upstream.cache

import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import java.io.File

class SimpleCache(val cacheDir: File, val evictor: LeastRecentlyUsedCacheEvictor, databaseProvider: ExoDatabaseProvider) {
    init { cacheDir.mkdirs() }
}

class LeastRecentlyUsedCacheEvictor(val maxBytes: Long)

class CacheDataSourceFactory(val cache: SimpleCache, val upstreamFactory: DataSource.Factory, val flags: Int) : DataSource.Factory
