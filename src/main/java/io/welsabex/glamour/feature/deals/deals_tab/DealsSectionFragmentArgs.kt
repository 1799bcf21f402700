/*
 * Carries the navigation argument tab, the page index to open first, and converts it to and from a
 * Bundle under the key "tab". The default is 0, and fromBundle also yields 0 when the key is
 * missing.
 */
package io.welsabex.glamour.feature.deals.deals_tab

import android.os.Bundle

import androidx.navigation.NavArgs

data class DealsSectionFragmentArgs(val tab: Int = 0) : NavArgs {

    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DealsSectionFragmentArgs {
            bundle.setClassLoader(DealsSectionFragmentArgs::class.java.classLoader)
            val __tab : Int
            if (bundle.containsKey("tab")) {
                __tab = bundle.getInt("tab")
            } else {
                __tab = 0
            }
            return DealsSectionFragmentArgs(__tab)
        }
    }

    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putInt("tab", this.tab)
        return __outBundle
    }

}
