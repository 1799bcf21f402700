/*
 * A Store parser that reads the whole source as UTF-8 text and closes it, then decodes the string
 * with the given serializer and Json instance.
 */
package io.welsabex.glamour.legacy.network.serizlization

import com.nytimes.android.external.store3.base.Parser
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okio.BufferedSource

class JsonBufferedSourceParser<Parsed>(
    private val deserializer: KSerializer<Parsed>,
    private val json: Json
) : Parser<BufferedSource, Parsed> {

    override fun apply(bufferedSource: BufferedSource): Parsed =
        json.parse(deserializer, bufferedSource.use { it.readUtf8() })
}
