/*
 * Builds Store parsers that decode JSON from okio sources; callers supply both the serializer for
 * the target type and the Json configuration to use.
 */
package io.welsabex.glamour.legacy.network.serizlization

import com.nytimes.android.external.store3.base.Parser
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import okio.BufferedSource

object JsonParserFactory {

    private val defaultJson = Json(JsonConfiguration.Default)

    fun <T> createParser(deserializer: KSerializer<T>, json: Json): Parser<BufferedSource, T> =
        JsonBufferedSourceParser(deserializer, json)

}
