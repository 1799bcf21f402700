/*
 * Profile screen events carry a string resource id and a closable flag; messages keep the default
 * closable true, while navigation events pass id 0 and false.
 */
package io.welsabex.glamour.feature.account.profile.vm

import androidx.annotation.StringRes
import io.welsabex.glamour.legacy.navigation.NavigationTarget

sealed class ProfileEvent(
    @StringRes val resId: Int,
    val closable: Boolean = true,
) {
    class MessageEvent(
        @StringRes resId: Int,
    ) : ProfileEvent(resId)

    class NavigationEvent protected constructor() : ProfileEvent(0, false) {
        var target: NavigationTarget? = null
            private set
    }
}
