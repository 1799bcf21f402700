/*
 * Turns a PDF service response into an Observable of page counts. A finished success emits the
 * page count parsed from the JSON body. Status 202, or any failure, emits -1 and then an
 * HttpException that carries the response.
 */
package io.welsabex.glamour.repository.glamour

import kotlin.jvm.Throws
import io.welsabex.glamour.datasource.net.pdf.PdfServiceInfo
import io.welsabex.glamour.repository.JsonProvider
import java.io.IOException
import okio.BufferedSource
import retrofit2.HttpException
import retrofit2.Response

internal object RetryAfterMapper : io.reactivex.functions.Function<Response<BufferedSource>, io.reactivex.Observable<Long>> {
    @Throws(IOException::class)
    override fun apply(t: Response<BufferedSource>): io.reactivex.Observable<Long> {
        // A 202 is handled as not ready, even though it counts as a success. A missing body yields
        // 0 pages.
        return if (t.isSuccessful && t.code() != 202) {
            val pages = t.body()?.use { JsonProvider.json.parse(PdfServiceInfo.serializer(), it.readUtf8()).pages } ?: 0L
            io.reactivex.Observable.just(pages)
        } else {
            // Not ready yet (or failed): emit -1 and then fail with the HTTP error
            io.reactivex.Observable.merge(io.reactivex.Observable.just(-1L),
                io.reactivex.Observable.error(HttpException(t)))
        }
    }
}
