/*
 * Serves a fixed list of fragments, built by the caller, as ViewPager2 pages hosted by a parent
 * fragment, one page per entry.
 */
package io.welsabex.glamour.feature.deals.deals_tab

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DealsTabPagerAdapter(
    private val fragments: List<Fragment>,
    parentFragment: Fragment
) : FragmentStateAdapter(parentFragment) {

    override fun createFragment(position: Int): Fragment {
        // Hands back the stored instance, so position must lie in 0 until fragments.size.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
