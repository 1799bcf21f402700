/*
 * Reads a whole UTF-8 stream, closes it, and leniently decodes it into UserData; updateUser uses
 * it as its response map function.
 */
package io.welsabex.glamour.repository.user

import io.reactivex.functions.Function
import io.welsabex.glamour.repository.JsonHolder
import io.welsabex.glamour.repository.firebase.UserData
import okio.BufferedSource

internal object UserDataReader : Function<BufferedSource, UserData> {
    override fun apply(src: BufferedSource) = src.use {
        JsonHolder.JsonCodec.jsonLenient().decodeFromString(UserData.serializer(), src.readUtf8())
    }
}
