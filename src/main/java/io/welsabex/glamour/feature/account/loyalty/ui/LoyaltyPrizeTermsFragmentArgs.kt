/*
 * Carries the prize id between screens as a Bundle under the key "prizeId", which toBundle writes
 * and fromBundle reads back.
 */
package io.welsabex.glamour.feature.account.loyalty.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoyaltyPrizeTermsFragmentArgs(val prizeId: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("prizeId", prizeId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyPrizeTermsFragmentArgs {
            bundle.classLoader = LoyaltyPrizeTermsFragmentArgs::class.java.classLoader
            // A missing or null id throws instead of yielding an args object.
            return LoyaltyPrizeTermsFragmentArgs(bundle.getString("prizeId")
                ?: throw IllegalArgumentException("Required argument \"prizeId\" is missing or null."))
        }
    }
}
