/*
 * Serializable upload result holding a single required url, with a constructor visible only inside
 * its module.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourImageUploadResult internal constructor(
        val url: String
)
