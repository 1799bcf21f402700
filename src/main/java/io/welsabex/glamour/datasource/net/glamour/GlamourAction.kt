/*
 * Serializable action with a required type and optional data that defaults to null.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
class GlamourAction(val type: String, val data: String? = null)
