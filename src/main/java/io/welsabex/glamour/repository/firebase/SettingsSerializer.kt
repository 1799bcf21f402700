/*
 * Writes an AppLocale as its languageCode string and reads it back through
 * AppLocale.findByLanguageCode. A round trip keeps the locale only if that lookup maps each code
 * back to the same value.
 */
package io.welsabex.glamour.repository.firebase

import io.welsabex.glamour.repository.settings.AppLocale
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.internal.StringDescriptor

object SettingsSerializer : KSerializer<AppLocale> {
    override val descriptor: SerialDescriptor = StringDescriptor

    override fun deserialize(decoder: Decoder): AppLocale = AppLocale.findByLanguageCode(decoder.decodeString())

    override fun serialize(encoder: Encoder, obj: AppLocale) {
        encoder.encodeString(obj.languageCode)
    }
}
