/*
 * Rx predicate that passes only non-empty id strings.
 */
package io.welsabex.glamour.feature.feed.dataprovider

import io.reactivex.functions.Predicate

object NonEmptyIdFilter : Predicate<String> {
    override fun test(id: String) = id.isNotEmpty()
}
