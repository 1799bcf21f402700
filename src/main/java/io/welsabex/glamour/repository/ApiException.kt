/*
 * Wraps an ErrorInfo as an unchecked exception whose message is the error's message.
 */
package io.welsabex.glamour.repository

import io.welsabex.glamour.repository.api.ApiErrorCode

class ApiException(val error: ErrorInfo) : RuntimeException(error.message) {
    fun errorCode() = ApiErrorCode.values().firstOrNull { it.error == error }
}
