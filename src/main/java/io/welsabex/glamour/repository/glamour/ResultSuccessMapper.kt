/*
 * Reduces a raw HTTP response to a success flag. Non-2xx statuses throw HttpException, 226 means
 * true and 204 means false. Any other success code is decided by the result field of the JSON
 * body.
 */
package io.welsabex.glamour.repository.glamour

import kotlin.jvm.Throws
import io.welsabex.glamour.datasource.net.glamour.GlamourResult
import io.welsabex.glamour.repository.JsonProvider
import java.io.IOException
import okio.BufferedSource
import retrofit2.HttpException
import retrofit2.Response

internal object ResultSuccessMapper : io.reactivex.functions.Function<Response<BufferedSource>, Boolean> {
    @Throws(IOException::class)
    override fun apply(it: Response<BufferedSource>): Boolean {
        return when {
            !it.isSuccessful -> throw HttpException(it)
            // Both status codes are checked before the body is touched, so 226 and 204 never read
            // it. For other codes, a missing body counts as false.
            it.code() == 226 -> true
            it.code() == 204 -> false
            else -> {
                it.body()?.use { JsonProvider.json.parse(GlamourResult.serializer(), it.readUtf8()).result } ?: false
            }
        }
    }
}
