package io.welsabex.glamour.repository.api

import io.welsabex.glamour.repository.ErrorInfo
import io.welsabex.glamour.repository.GlamourError

/**
 * Backend errors the screens react to by kind.
 */
enum class ApiErrorCode(val error: ErrorInfo) {
    USER_BANNED(GlamourError.UserBanned)
}
