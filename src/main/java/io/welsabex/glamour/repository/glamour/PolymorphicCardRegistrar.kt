/*
 * Registers the card subclasses under GlamourCardBase in a kotlinx.serialization module, so
 * polymorphic card JSON decodes to the right class.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourBarcodeCard
import io.welsabex.glamour.datasource.net.glamour.GlamourCardBase
import io.welsabex.glamour.datasource.net.glamour.GlamourPurchasableCard
import kotlinx.serialization.modules.SerializersModuleBuilder

internal object PolymorphicCardRegistrar {
    fun registerCardBase(builder: SerializersModuleBuilder) = with(builder) {
        // Only GlamourBarcodeCard and GlamourPurchasableCard are accepted where a GlamourCardBase
        // is expected. Any other discriminator fails to deserialize.
        polymorphic(GlamourCardBase::class) {
            addSubclass(GlamourBarcodeCard::class, GlamourBarcodeCard.serializer())
            addSubclass(GlamourPurchasableCard::class, GlamourPurchasableCard.serializer())
        }
    }
}
