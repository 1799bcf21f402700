/*
 * Carries which home child view the account screen opens with, stored as a Serializable under
 * "childViewType" and defaulting to ACCOUNT.
 */
package io.welsabex.glamour.feature.account.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import io.welsabex.glamour.feature.home.ui.HomeChildViewType

data class AccountFragmentArgs(val childViewType: HomeChildViewType = HomeChildViewType.ACCOUNT) : NavArgs {
    /**
     * fromBundle reads the value back with get and a cast rather than a typed getter.
     */
    fun toBundle(): Bundle = Bundle().apply { putSerializable("childViewType", childViewType) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountFragmentArgs {
            bundle.classLoader = AccountFragmentArgs::class.java.classLoader
            // A missing key falls back to ACCOUNT; a key holding null is refused.
            if (!bundle.containsKey("childViewType")) return AccountFragmentArgs()
            // A value of another type makes the cast throw ClassCastException.
            return AccountFragmentArgs(bundle.get("childViewType") as HomeChildViewType?
                ?: throw IllegalArgumentException("Argument \"childViewType\" is marked as non-null but was passed a null value."))
        }
    }
}
