/*
 * Maps each tab entry to a freshly built fragment. The list order sets the page order, and only
 * the current page is resumed.
 */
package io.welsabex.glamour.feature.account.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import io.welsabex.glamour.feature.account.loyalty.ui.LoyaltyTransactionsFragment
import io.welsabex.glamour.feature.account.profile.ui.ProfileFragment

/** The account hub's pages: the points (loyalty tab) and the profile, titled by their tabs. */
class AccountPagerAdapter(fm: FragmentManager, private val tabs: List<AccountFragment.TabItem>) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = tabs.size

    /**
     * The when is exhaustive over the two TabItem kinds, so a new kind fails to compile here.
     */
    override fun getItem(position: Int): Fragment = when (tabs[position]) {
        is AccountFragment.TabItem.LoyaltyTab -> LoyaltyTransactionsFragment()
        is AccountFragment.TabItem.ProfileTab -> ProfileFragment()
    }

    override fun getPageTitle(position: Int) = tabs[position].title
}
