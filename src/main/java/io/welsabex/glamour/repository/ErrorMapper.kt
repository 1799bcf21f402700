/*
 * Turns network failures into ApiException values that carry a GlamourError. The two transforms
 * wrap Completable and Single streams, and their handlers pass every error through mapHttpError
 * and re-emit the result. Errors other than 400 or 403 HTTP errors with a readable JSON code pass
 * through unchanged. Known codes map to shared GlamourError objects and all other codes to a
 * CustomGlamourError.
 */
package io.welsabex.glamour.repository

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.welsabex.glamour.extensions.getLongOrDefault
import io.welsabex.glamour.extensions.getStringOrDefault
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

object ErrorMapper {

    /**
     * Returns null for codes that have no dedicated object, so the caller builds a custom error
     * instead.
     */
    private fun findErrorByCode(code: Long) = when (code) {
        605L -> GlamourError.UserAddressNotFound
        607L -> GlamourError.EmailAlreadyRegistered
        707L -> GlamourError.UserBanned
        801L -> GlamourError.UserEmailNotFound
        802L -> GlamourError.EmailRegisteredDuplicate
        803L -> GlamourError.FirebaseUidRegistered
        804L -> GlamourError.EmailTokenExpired
        805L -> GlamourError.ValidationLinksLimit
        806L -> GlamourError.UserNotFound
        807L -> GlamourError.LoginTokenLimit
        808L -> GlamourError.UrlInUserName
        809L -> GlamourError.NicknameTaken
        812L -> GlamourError.UnsupportedNicknameCharacter
        else -> null
    }

    // Turns 400/403 responses whose JSON body carries an error code into an ApiException
    private fun mapHttpError(throwable: Throwable):Throwable {
        if (throwable is HttpException) {
            if (throwable.code() == 400 || throwable.code() == 403) {
                // use closes the error body after it is read. A null response or body, a JSON
                // parse failure or a missing code all fall back to the original exception.
                return throwable.response()?.errorBody()?.use {
                    try {
                        val errorObj = JSONObject(it.string())
                        val code = errorObj.getLongOrDefault("code")

                        code?.toLong()?.let {
                            ApiException(findErrorByCode(it) ?: buildErrorFromJson(errorObj, it))
                        }
                    } catch (e: JSONException) {
                        null
                    }
                } ?: throwable
            }
        }
        return throwable
    }

    private fun buildErrorFromJson(errorObj: JSONObject, code: Long) : GlamourError {
        // The message prefers description, then error, then a fixed name, and the code is
        // appended: description "Bad nick" with code 999 gives "Bad nick [999]".
        val errorString = errorObj.getStringOrDefault("description", errorObj.getStringOrDefault("error", "GlamourApiError"))
        return GlamourError.CustomGlamourError("$errorString [$code]", code)
    }

    fun mapCompletableNetworkError(): (Completable) -> Completable = CompletableErrorTransform

    /**
     * The cast to a generic type is unchecked but holds at runtime because of type erasure, so one
     * shared object serves every T.
     */
    fun<T> mapSingleNetworkError() = SingleErrorTransform as (Single<T>) -> Single<T>

    private object CompletableErrorTransform : (Completable) -> Completable {
        // onErrorResumeNext replaces the failure with a new error, so subscribers only see the
        // mapped throwable.
        override fun invoke(single: Completable): Completable = single.onErrorResumeNext(CompletableErrorHandler)

        private object CompletableErrorHandler : Function<Throwable, CompletableSource> {
            override fun apply(ex: Throwable): Completable = Completable.error(mapHttpError(ex))
        }
    }

    private object SingleErrorTransform : (Single<Any?>) -> Single<Any?> {
        override fun invoke(single: Single<Any?>): Single<Any?> = single.onErrorResumeNext(SingleErrorHandler)

        private object SingleErrorHandler : Function<Throwable, SingleSource<out Any?>> {
            override fun apply(ex: Throwable): Single<Any?> = Single.error(mapHttpError(ex))
        }
    }
}
