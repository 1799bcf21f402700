package io.welsabex.glamour.repository

/**
 * The wrapped ErrorInfo's message becomes the exception message.
 */
class ApiException(val error: ErrorInfo) : RuntimeException(error.message)
