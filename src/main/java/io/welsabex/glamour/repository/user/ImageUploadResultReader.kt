/*
 * Decodes an image-upload response body with the lenient JSON codec and returns only its url
 * field, so RxJava can use it as a map function.
 */
package io.welsabex.glamour.repository.user

import io.reactivex.functions.Function
import io.welsabex.glamour.datasource.net.glamour.GlamourImageUploadResult
import io.welsabex.glamour.repository.JsonHolder
import okhttp3.ResponseBody

internal object ImageUploadResultReader : Function<ResponseBody, String> {
    override fun apply(t: ResponseBody): String = JsonHolder.JsonCodec.jsonLenient().decodeFromString(
        GlamourImageUploadResult.serializer(),
        t.string()
    ).url
}
