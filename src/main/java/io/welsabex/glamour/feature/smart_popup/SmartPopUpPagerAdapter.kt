/*
 * Supplies the two smart pop-up pages to the ViewPager, keeping only the visible page resumed.
 */
package io.welsabex.glamour.feature.smart_popup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

internal class SmartPopUpPagerAdapter(
        fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Any position other than 0 or 1 throws an IllegalStateException; getCount returning 2 keeps
     * the pager from asking for one.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> SmartPopUpFirstFragment()
        1 -> SmartPopUpFragment2()
        else -> error("position >= count")
    }

    override fun getCount() = 2
}
