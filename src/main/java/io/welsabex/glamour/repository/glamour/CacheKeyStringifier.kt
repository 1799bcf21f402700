/*
 * Builds a file-store path for a TypeLocaleKey: its type, a slash, then the key's string form.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.repository.TypeLocaleKey

internal object CacheKeyStringifier : com.nytimes.android.external.fs3.PathResolver<TypeLocaleKey> {
    override fun resolve(key: TypeLocaleKey): String {
        val type = key.type
        return "$type/$key"
    }
}
