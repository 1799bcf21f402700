/*
 * Builds a file-store path for a FeedBarcode key: its type, a slash, then the key's own string
 * form.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.repository.glamour.GlamourRepository.FeedBarcode

internal object SubCacheKeyStringifier : com.nytimes.android.external.fs3.PathResolver<FeedBarcode> {
    override fun resolve(key: FeedBarcode): String {
        val type = key.type
        return "$type/$key"
    }
}
