/*
 * Converts Date values to and from strings through the shared DATE_FORMAT, so that format must be
 * able to parse every string it produces.
 */
package io.welsabex.glamour.repository.firebase

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.StringDescriptor
import java.util.Date

object DateSerializer : KSerializer<Date> {

    override val descriptor: SerialDescriptor = StringDescriptor

    override fun deserialize(decoder: Decoder): Date = DATE_FORMAT.parse(decoder.decodeString())

    override fun serialize(encoder: Encoder, obj: Date) {
        encoder.encodeString(DATE_FORMAT.format(obj))
    }
}
