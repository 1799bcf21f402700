/*
 * Copies the shared Retrofit through newBuilder, which keeps its client, converters and RxJava
 * adapter, then sets a base URL through baseUrl() and creates the ArticleApi service from that
 * copy. The URL passed is the same one RetrofitFactory uses.
 */
package io.welsabex.glamour.di.koin

import io.welsabex.glamour.legacy.network.baseUrl
import io.welsabex.glamour.datasource.net.glamour.ArticleApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object GlamourArticleApiFactory {
    fun create(scope: Scope, parameters: DefinitionParameters): ArticleApi {
        return scope.get(Retrofit::class, null, null)
            .newBuilder()
            .baseUrl(baseUrl("https://content-api.example/"))
            .build()
            .create(ArticleApi::class.java)
    }
}
