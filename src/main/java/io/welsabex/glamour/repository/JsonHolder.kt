/*
 * Shares one strict default Json instance. Codec objects wrap it and a lenient copy, exposing the
 * older stringify and parse calls as encodeToString and decodeFromString.
 */
package io.welsabex.glamour.repository

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

/**
 * The Json instances the repositories parse and build request bodies with.
 */
object JsonHolder {
    val json = Json(JsonConfiguration.Default)

    object JsonCodec {
        private val codec = Codec(json)
        // Lenient parsing accepts input that strict JSON rejects, such as unquoted keys and
        // unquoted string values.
        private val lenientCodec = Codec(Json(JsonConfiguration.Default.copy(isLenient = true)))

        fun json() = codec

        fun jsonLenient() = lenientCodec
    }

    class Codec(private val json: Json) {
        fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String = json.stringify(serializer, value)

        fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T = json.parse(deserializer, string)
    }
}

typealias JsonProvider = JsonHolder
