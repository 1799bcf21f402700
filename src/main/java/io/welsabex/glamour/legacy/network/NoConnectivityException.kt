package io.welsabex.glamour.legacy.network

import java.io.IOException

/**
 * Exception is thrown when the app is not connected to the internet
 */
class NoConnectivityException : IOException(
    "no connection"
)
