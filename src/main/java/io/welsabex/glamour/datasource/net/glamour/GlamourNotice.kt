/*
 * Holds one serializable notice with a required id and title and an optional url and Android
 * version bounds; every field is a var, so it can change after decoding.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourNotice(
    var id: String,
    var url: String? = null,
    var androidMinVersion: String? = null,
    var androidMaxVersion: String? = null,
    var title: String
)
