/*
 * Downloads from a URL given per call, overriding the base URL; the Response wrapper exposes HTTP
 * status and headers.
 */
package io.welsabex.glamour.datasource.net.pdf

import io.reactivex.Single

import okio.BufferedSource

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface PdfApi {
    @Headers("Content-Type: application/json")
    @GET
    fun downloadPdf(@Url pdfUrl: String): Single<Response<BufferedSource>>
}

typealias PdfServiceApi = PdfApi
