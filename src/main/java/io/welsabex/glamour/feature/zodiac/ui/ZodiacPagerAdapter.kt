/*
 * Pages one ZodiacFragment per entry, each built from the entry's sign apiName;
 * FragmentStatePagerAdapter saves and destroys off-screen fragments, and each page title is just
 * its position as text.
 */
package io.welsabex.glamour.feature.zodiac.ui

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import io.welsabex.glamour.repository.glamour.ZodiacEntry

class ZodiacPagerAdapter(
    fm: FragmentManager,
    val items: List<ZodiacEntry>
) : FragmentStatePagerAdapter(
    // 1: only the current fragment is resumed
    fm, 1
) {

    override fun getItem(position: Int): ZodiacFragment {
        return ZodiacFragment.newInstance(items[position].sign.apiName)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int) = "$position"
}
