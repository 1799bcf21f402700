/*
 * Creates the PdfApi from a copy of the shared Retrofit made with newBuilder. The copy keeps the
 * OkHttpClient, the converters and the RxJava adapter, but uses the PDF service's v1 base URL
 * passed through baseUrl().
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.legacy.network.baseUrl
import io.welsabex.glamour.datasource.net.pdf.PdfApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object PdfServiceApiFactory {
    fun create(scope: Scope, parameters: DefinitionParameters): PdfApi {
        return scope.get(Retrofit::class, null, null)
            .newBuilder()
            .baseUrl(baseUrl("https://documents.example/pdf/v1/"))
            .build()
            .create(PdfApi::class.java)
    }
}
