/*
 * Describes to Retrofit the HTTP endpoints of one backend: feeds, deals, shops, user accounts,
 * favourites, payments, loyalty and article comments. Most calls return the raw body as a
 * BufferedSource in an RxJava Single for callers to parse, Completable calls drop the body, and
 * three suspend calls run in coroutines. Two kinds of credential appear: a fixed token set through
 * @Headers, and a caller-supplied Authorization value, with some calls sending both.
 */
package io.welsabex.glamour.datasource.net.glamour

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import okio.BufferedSource

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface GlamourApi {

    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v13/deals")
    fun getDeals(
        @Query("locale") locale: String,
        @Query("ordered") ordered: Boolean
    ): Single<BufferedSource>

    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v12/deals/{dealId}")
    fun getDeal(
        @Path("dealId") dealId: String,
        @Query("locale") locale: String
    ): Single<BufferedSource>

    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v12/cities")
    fun getCities(
        @Query("locale") locale: String,
        @Query("near") near: String?
    ): Single<BufferedSource>

    /**
     * Every filter but locale is nullable, so only set values are sent: with limit 20, locale en
     * and all else null, the query string is limit=20&locale=en.
     */
    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v12/shops")
    fun getShops(
        @Query("near") near: String?,
        @Query("distance") distance: Long?,
        @Query("id") id: String?,
        @Query("category") category: String?,
        @Query("query") query: String?,
        @Query("brand_id") brand_id: String?,
        @Query("limit") limit: Int?,
        @Query("locale") locale: String
    ): Single<BufferedSource>

    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v12/products")
    fun getProducts(
        @Query("locale") locale: String
    ): Single<BufferedSource>

    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v12/carousels")
    fun getCarousels(
        @Query("screen") screen: String,
        @Query("locale") locale: String
    ): Single<BufferedSource>

    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v12/notices")
    fun getNotices(
        @Query("locale") locale: String
    ): Single<BufferedSource>

    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v12/config")
    fun getConfig(
        @Query("locale") locale: String
    ): Single<BufferedSource>

    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v12/articleCategories")
    fun getArticleCategories(
    ): Single<BufferedSource>

    /**
     * The relative URL already holds one_column=yes and Retrofit appends the arguments after it,
     * so keywords red with null categories gives v13/main_feed?one_column=yes&query=red; this call
     * sends no locale.
     */
    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v13/main_feed?one_column=yes")
    fun getMainFeed(
        @Query("query") keywords: String?,
        @Query("categories") categories: String?
    ): Single<BufferedSource>

    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v12/articles/keywords/suggestions")
    fun getKeywordSuggestions(
        @Query("query") query: String
    ): Single<BufferedSource>

    /**
     * A null iapId leaves out the inAppPurchaseId parameter, so only locale is sent.
     */
    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v12/epapers")
    fun getEpapers(
        @Query("locale") locale: String,
        @Query("inAppPurchaseId") iapId: String?
    ): Single<BufferedSource>

    @Headers("token: <API_TOKEN>")
    @POST("v13/scratchCard")
    fun postScratchCard(
        @Body body: RequestBody
    ): Single<Response<BufferedSource>>

    /**
     * Sends the caller's Authorization value but not the fixed token.
     */
    @Headers("Content-Type: application/json")
    @POST("v12/users")
    fun createUser(
        @Body request: RequestBody,
        @Header("Authorization") token: String
    ): Single<BufferedSource>

    @GET("v12/users/{userId}")
    fun getUser(
        @Path("userId") userId: String,
        @Header("Authorization") token: String
    ): Single<BufferedSource>

    /**
     * The Completable completes on a 2xx reply, discarding any body, and signals an error for
     * other statuses.
     */
    @Headers("Content-Type: application/json")
    @DELETE("v12/users/{userId}")
    fun deleteUser(
        @Path("userId") userId: String,
        @Header("Authorization") token: String
    ): Completable

    /**
     * Neither the fixed token nor an Authorization value is sent; the path user id alone selects
     * the target.
     */
    @POST("v12/users/{userId}/verify_link")
    fun sendVerificationLink(
        @Path("userId") userId: String
    ): Completable

    /**
     * The email is placed in the path as a URL-encoded segment rather than a query parameter.
     */
    @GET("v12/users/login/{email}")
    fun requestLogin(
        @Path("email") email: String
    ): Completable

    @PATCH("v12/users/{userId}")
    fun updateUser(
        @Path("userId") userId: String,
        @Header("Authorization") token: String,
        @Body requestBody: RequestBody
    ): Single<BufferedSource>

    @Multipart
    @POST("v12/users/{userId}/profile_image")
    fun uploadProfileImage(
        @Path("userId") userId: String,
        @Header("Authorization") token: String,
        @Part image: MultipartBody.Part
    ): Single<ResponseBody>

    @DELETE("v12/users/{userId}/profile_image")
    fun deleteProfileImage(
        @Path("userId") userId: String,
        @Header("Authorization") token: String
    ): Completable

    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v12/zodiac")
    fun getZodiac(
    ): Single<BufferedSource>

    @GET("v12/users/{userId}/favourites/articles")
    fun getFavouriteArticles(
        @Header("Authorization") token: String,
        @Path("userId") userId: String
    ): Single<BufferedSource>

    @GET("v12/users/{userId}/favourites/products")
    fun getFavouriteProducts(
        @Header("Authorization") token: String,
        @Path("userId") userId: String
    ): Single<BufferedSource>

    @GET("v12/users/{userId}/favourites/deals")
    fun getFavouriteDeals(
        @Header("Authorization") token: String,
        @Path("userId") userId: String
    ): Single<BufferedSource>

    @Headers("Content-Type: application/json")
    @GET("v12/cards")
    fun getCards(
        @Header("Authorization") token: String,
        @Query("locale") locale: String
    ): Single<BufferedSource>

    /**
     * Unlike the users/{userId} routes, the user id travels here as a query parameter.
     */
    @GET("v13/payments/invoice")
    fun getInvoice(
        @Header("Authorization") token: String,
        @Query("userId") userId: String
    ): Single<BufferedSource>

    /**
     * The entry header carries inputMethodType unchanged beside the two credentials; with the
     * Response wrapper an error status still arrives as an emission, so the caller can read its
     * error body.
     */
    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @POST("v12/users/{userId}/validate_coupon")
    fun validateCoupon(
        @Path("userId") userId: String,
        @Header("Authorization") token: String,
        @Header("entry") inputMethodType: String,
        @Body requestBody: RequestBody
    ): Single<Response<BufferedSource>>

    /**
     * Suspend variants return the body directly and throw retrofit2.HttpException on a non-2xx
     * status, so callers need try/catch or a coroutine exception handler.
     */
    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @POST("v13/payments/details")
    suspend fun getPaymentDetails(
        @Header("Authorization") token: String,
        @Body body: RequestBody
    ): BufferedSource

    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v13/payments/payment_methods")
    suspend fun getPaymentMethods(
        @Header("Authorization") token: String
    ): BufferedSource

    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @POST("v13/payments/purchase")
    suspend fun postPurchase(
        @Header("Authorization") token: String,
        @Body body: RequestBody
    ): BufferedSource

    /**
     * Response-wrapped like validateCoupon, so error statuses do not fail the Single.
     */
    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @POST("v12/users/{userId}/lottery")
    fun playLottery(
        @Path("userId") userId: String,
        @Header("Authorization") token: String,
        @Body requestBody: RequestBody
    ): Single<Response<BufferedSource>>

    @GET("v12/users/{userId}/loyalty/transactions")
    fun getLoyaltyTransactions(
        @Path("userId") userId: String,
        @Header("Authorization") token: String
    ): Single<BufferedSource>

    @GET("v12/users/{userId}/loyalty/rules")
    fun getLoyaltyRules(
        @Path("userId") userId: String,
        @Header("Authorization") token: String
    ): Single<BufferedSource>

    /**
     * Retrofit fills userId and prizeId into the template by name, so their order in the parameter
     * list does not matter.
     */
    @GET("v12/users/{userId}/loyalty/prizes/{prizeId}")
    fun getLoyaltyPrize(
        @Path("userId") userId: String,
        @Path("prizeId") prizeId: String,
        @Header("Authorization") token: String
    ): Single<BufferedSource>

    @POST("v12/users/{userId}/loyalty/prizes/{prizeId}/claim")
    fun claimLoyaltyPrize(
        @Path("userId") userId: String,
        @Path("prizeId") prizeId: String,
        @Header("Authorization") token: String
    ): Single<BufferedSource>

    @GET("v12/users/{userId}/notifications")
    fun getNotifications(
        @Path("userId") userId: String,
        @Header("Authorization") token: String
    ): Single<BufferedSource>

    /**
     * Reading comments uses the fixed token alone; the write calls that follow send the caller's
     * Authorization value instead.
     */
    @Headers("Content-Type: application/json", "token: <API_TOKEN>")
    @GET("v12/articles/{slug}/comments")
    fun getComments(
        @Path("slug") slug: String
    ): Single<BufferedSource>

    /**
     * NewCommentRequest is turned into the body by the converter registered on the Retrofit
     * instance, while RequestBody arguments elsewhere go out as built.
     */
    @Headers("Content-Type: application/json")
    @POST("v12/articles/{slug}/comments")
    fun postComment(
        @Path("slug") slug: String,
        @Header("Authorization") token: String,
        @Body request: NewCommentRequest
    ): Single<BufferedSource>

    @Headers("Content-Type: application/json")
    @POST("v12/articles/{slug}/comments/reply")
    fun replyComment(
        @Path("slug") slug: String,
        @Header("Authorization") token: String,
        @Body request: ReplyCommentRequest
    ): Single<BufferedSource>

    /**
     * Reuses NewCommentRequest as the PATCH body, with commentId in the path choosing the comment.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v12/articles/{slug}/comments/{commentId}")
    fun editComment(
        @Path("slug") slug: String,
        @Path("commentId") commentId: String,
        @Header("Authorization") token: String,
        @Body request: NewCommentRequest
    ): Single<BufferedSource>

    @POST("v12/articles/{slug}/comments/{commentId}/report")
    fun reportComment(
        @Path("slug") slug: String,
        @Path("commentId") commentId: String,
        @Header("Authorization") token: String
    ): Completable

    @GET("v12/articles/{slug}/comments/reactions")
    fun getCommentReactions(
        @Path("slug") slug: String,
        @Header("Authorization") token: String
    ): Single<BufferedSource>

    /**
     * GlamourArticleReactions is encoded by the same converter; the Completable discards any reply
     * body.
     */
    @Headers("Content-Type: application/json")
    @PUT("v12/articles/{slug}/comments/{commentId}/reaction")
    fun putCommentReaction(
        @Path("slug") slug: String,
        @Path("commentId") commentId: String,
        @Header("Authorization") token: String,
        @Body request: GlamourArticleReactions
    ): Completable
}
