/*
 * Declares two Retrofit GET endpoints that return the raw response body as a BufferedSource inside
 * an RxJava Single, leaving parsing to the caller; GlamourArticleApi is another name for the same
 * interface.
 */
package io.welsabex.glamour.datasource.net.glamour

import io.reactivex.Single

import okio.BufferedSource

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleApi {
    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v12/articles_with_products")
    fun getArticlesWithProducts(): Single<BufferedSource>

    @GET("v12/articles/{viewId}")
    fun getArticle(
        @Path("viewId") viewId: String,
        @Header("Authorization") token: String,
        @Query("locale") locale: String
    ): Single<BufferedSource>
}

typealias GlamourArticleApi = ArticleApi
