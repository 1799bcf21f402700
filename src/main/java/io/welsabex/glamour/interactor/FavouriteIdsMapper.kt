/*
 * Extracts the purchased IAP ids from a user, for use as a comparison key.
 */
package io.welsabex.glamour.interactor

import io.reactivex.functions.Function
import io.welsabex.glamour.repository.auth.AuthUser

internal object FavouriteIdsMapper : Function<AuthUser, List<String>> {

    override fun apply(t: AuthUser): List<String> {
        return t.purchasedIapIds
    }
}
