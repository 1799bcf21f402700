/*
 * Builds a file-store path for a FilterKey: its type, a slash, then the key's string form.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.repository.FilterKey

internal object GroupCacheKeyStringifier : com.nytimes.android.external.fs3.PathResolver<FilterKey> {
    override fun resolve(key: FilterKey): String {
        val type = key.type
        return "$type/$key"
    }
}
