// Stands in for ExoPlayer 2's ExoDatabaseProvider (the cache index database; unused here).
package com.google.android.exoplayer2.database

import android.content.Context

class ExoDatabaseProvider(context: Context)
