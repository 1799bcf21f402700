/*
 * Maps each network category to its name, keeping list order.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourFeedCategory

internal fun List<GlamourFeedCategory>.toCategories(): List<String> =
  map { it.name }
