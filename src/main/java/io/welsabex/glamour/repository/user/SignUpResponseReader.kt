/*
 * Turns a sign-up response stream into a SignUpUserResponse by strictly decoding its JSON and
 * pairing the token with the user and that user's id.
 */
package io.welsabex.glamour.repository.user

import io.reactivex.functions.Function
import io.welsabex.glamour.datasource.net.glamour.GlamourAuthApiSignUpResponse
import io.welsabex.glamour.repository.JsonHolder
import okio.BufferedSource

internal object SignUpResponseReader : Function<BufferedSource, SignUpUserResponse> {
    /**
     * use closes the source after reading, even when decoding throws.
     */
    override fun apply(src: BufferedSource) = src.use {
        val authApiResponse = JsonHolder.JsonCodec.json().decodeFromString(
            GlamourAuthApiSignUpResponse.serializer(),
            src.readUtf8()
        )
        SignUpUserResponse(authApiResponse.token, authApiResponse.user.id, authApiResponse.user)
    }
}
