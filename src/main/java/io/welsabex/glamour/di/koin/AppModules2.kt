/*
 * Builds the app's Koin module, in which the HTTP client, the shared Retrofit, three Retrofit
 * service interfaces and the store file system are each a singleton made by a factory function
 * reference.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.datasource.net.glamour.GlamourApi
import io.welsabex.glamour.datasource.net.glamour.ArticleApi
import io.welsabex.glamour.datasource.net.pdf.PdfApi
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit

object AppModules2 {

    val appModule = module {
        single<OkHttpClient>(definition = OkHttpClientFactory::create)

        single<Retrofit>(definition = RetrofitFactory::create)

        single<GlamourApi>(definition = GlamourApiFactory::create2)

        single<ArticleApi>(definition = GlamourArticleApiFactory::create)

        single<PdfApi>(definition = PdfServiceApiFactory::create)

        // No explicit type is given here, so the registered type is FileSystem, taken from
        // FileSystemFactory.create's return type.
        single(definition = FileSystemFactory::create)
    }
}
