/*
 * Lets Retrofit services declare a raw okio source as their return type, handing over the response
 * body's source unread so callers can stream or parse it themselves.
 */
package io.welsabex.glamour.legacy.network

import okhttp3.ResponseBody
import okio.BufferedSource
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * A [retrofit2.Converter] that just returns the [BufferedSource] instance of an [okhttp3.ResponseBody]
 */
class BufferedSourceConverterFactory : Converter.Factory() {
    companion object {
        fun create(): BufferedSourceConverterFactory {
            return BufferedSourceConverterFactory()
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Matches only when the requested type is exactly the BufferedSource class. Parameterized
        // or other types fail the cast or the name check and return null, so Retrofit tries the
        // next factory.
        return when (BufferedSource::class.java.canonicalName){
            (type as? Class<*>)?.canonicalName -> BufferedSourceConverter
            else -> null
        }
    }

    private object BufferedSourceConverter : Converter<ResponseBody, BufferedSource> {
        override fun convert(value: ResponseBody): BufferedSource? {
            return value.source()
        }
    }
}
