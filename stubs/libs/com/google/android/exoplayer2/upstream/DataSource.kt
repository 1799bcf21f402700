// Stands in for ExoPlayer 2's data source factories: they record how media would be loaded (user agent, cache).
package com.google.android.exoplayer2.upstream

import android.content.Context

interface DataSource {
    interface Factory
}

interface TransferListener

class DefaultDataSourceFactory(context: Context, val listener: TransferListener?, val baseDataSourceFactory: DataSource.Factory) : DataSource.Factory

class DefaultHttpDataSourceFactory(val userAgent: String, val listener: TransferListener?) : DataSource.Factory
