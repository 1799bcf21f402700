package io.welsabex.glamour.repository.glamour

import com.nytimes.android.external.fs3.PathResolver
import io.welsabex.glamour.repository.UserRequest

internal object CacheKeyPathMapper : PathResolver<UserRequest> {
  // Cache path is the request type followed by the key itself.
  override fun resolve(key: UserRequest): String {
    // The key segment is whatever the key's toString returns.
    return "${key.type}/$key"
  }
}
