package io.welsabex.glamour.repository

/**
 * An error the backend reports with a message of its own.
 */
interface ErrorInfo {
    val message: String
}
