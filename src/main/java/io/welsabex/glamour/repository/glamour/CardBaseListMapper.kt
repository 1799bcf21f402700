/*
 * Wraps the toCards list conversion as an RxJava Function, so network card records can be mapped
 * inside a stream.
 */
package io.welsabex.glamour.repository.glamour

import kotlin.jvm.Throws
import io.welsabex.glamour.datasource.net.glamour.GlamourCardBase
import java.text.ParseException

internal object CardBaseListMapper : io.reactivex.functions.Function<List<GlamourCardBase>, List<Card>> {
    /**
     * Declared so that Java callers see the conversion may throw a ParseException.
     */
    @Throws(ParseException::class)
    override fun apply(it: List<GlamourCardBase>): List<Card> {
        return it.toCards()
    }
}
