/*
 * Registers the concrete feed item classes under GlamourFeedBase in a kotlinx.serialization
 * module. JSON entries declared as the base type can then be decoded into the matching subclass.
 * Only the classes added here can be encoded or decoded as GlamourFeedBase. An entry whose type
 * discriminator names any other class fails to deserialize, because the block sets no default.
 */
package io.welsabex.glamour.repository.glamour

import io.welsabex.glamour.datasource.net.glamour.GlamourFeedAdvertisement
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedArticle
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedCarousel
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedChristmasScratchCard
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedDeepLink
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedEvent
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedBase
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedScratchCard
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedScratchCardSpecial
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedVideo
import io.welsabex.glamour.datasource.net.glamour.GlamourFeedZodiac
import kotlinx.serialization.modules.SerializersModuleBuilder

internal object FeedBaseRegistrar {
    /**
     * Works only while the caller's SerializersModuleBuilder is still being filled. The
     * registrations take effect only in the module that builder produces, so a Json instance built
     * from another module cannot decode GlamourFeedBase subclasses.
     */
    fun registerFeedBase(builder: SerializersModuleBuilder) = with(builder) {
        polymorphic(GlamourFeedBase::class) {
            addSubclass(GlamourFeedArticle::class, GlamourFeedArticle.serializer())
            addSubclass(GlamourFeedDeepLink::class, GlamourFeedDeepLink.serializer())
            addSubclass(GlamourFeedZodiac::class, GlamourFeedZodiac.serializer())
            addSubclass(GlamourFeedAdvertisement::class, GlamourFeedAdvertisement.serializer())
            addSubclass(GlamourFeedScratchCard::class, GlamourFeedScratchCard.serializer())
            addSubclass(GlamourFeedScratchCardSpecial::class, GlamourFeedScratchCardSpecial.serializer())
            addSubclass(GlamourFeedChristmasScratchCard::class, GlamourFeedChristmasScratchCard.serializer())

            // A new feed item type needs its serializable class added here. Registering the same
            // class twice under this base makes the module builder throw.
            addSubclass(GlamourFeedCarousel::class, GlamourFeedCarousel.serializer())
            addSubclass(GlamourFeedEvent::class, GlamourFeedEvent.serializer())
            addSubclass(GlamourFeedVideo::class, GlamourFeedVideo.serializer())
        }

    }
}
