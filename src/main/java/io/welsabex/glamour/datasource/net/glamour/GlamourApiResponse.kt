/*
 * Serializable API result whose missing fields default to no error messages and code 200.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourApiResponse(
        val error: String? = null,
        val error_de: String? = null,
        val code: Int = 200)
