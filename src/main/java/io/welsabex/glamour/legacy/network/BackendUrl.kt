package io.welsabex.glamour.legacy.network

/**
 * Points the app's hosts at another backend: with the JVM system property `glamour.backend` set
 * (e.g. http://127.0.0.1:8080/), a URL on one of the app's hosts is moved below that base;
 * unset, the URL stays as given.
 */
fun baseUrl(default: String): String {
    val base = System.getProperty("glamour.backend")?.takeIf { it.isNotBlank() }?.let { if (it.endsWith("/")) it else "$it/" }
        ?: return default
    val host = hostPaths.entries.firstOrNull { default.startsWith(it.key) } ?: return default
    return base + host.value + default.removePrefix(host.key)
}

private val hostPaths = mapOf(
    "https://content-api.example/" to "",
    "https://documents.example/pdf/v1/" to "documents/pdf/v1/",
    "https://image-service.example/" to "image-service/",
    "https://renderer.example/" to "renderer/"
)
