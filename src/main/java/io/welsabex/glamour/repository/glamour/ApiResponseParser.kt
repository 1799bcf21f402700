/*
 * Turns a raw Retrofit response into a GlamourApiResponse. A failed response has its error body
 * read as text and parsed as JSON. A successful response yields a default instance, and its body
 * is never read.
 */
package io.welsabex.glamour.repository.glamour

import kotlin.jvm.Throws
import io.welsabex.glamour.datasource.net.glamour.GlamourApiResponse
import io.welsabex.glamour.repository.JsonProvider
import java.io.IOException
import okio.BufferedSource
import retrofit2.Response

internal object ApiResponseParser : io.reactivex.functions.Function<Response<BufferedSource>, GlamourApiResponse> {
    @Throws(IOException::class)
    override fun apply(it: Response<BufferedSource>): GlamourApiResponse = if (!it.isSuccessful) {
        JsonProvider.json.parse(GlamourApiResponse.serializer(), it.errorBody()?.charStream()?.use { it.readText() } ?: "")
    } else {
        GlamourApiResponse()
    }
}
