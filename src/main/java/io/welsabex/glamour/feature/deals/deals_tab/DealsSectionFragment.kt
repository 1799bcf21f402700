/*
 * Hosts the deals section: a ViewPager2 with a deals tab, plus a shopfinder tab only when loading
 * emits true, and a header image whose action depends on the selected tab. Each loading emission
 * first rebuilds the pager adapter and then the TabLayoutMediator, so tab titles match the new
 * page count. Page changes update the header icon and report the tab through selectTab.
 * scrollToTopEvent, paired with selectedTab, chooses between opening deals search and the
 * shopfinder filter. Navigation events from the view model are consumed once through
 * getContentIfNotHandled.
 */
package io.welsabex.glamour.feature.deals.deals_tab

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import de.lanvevio.android.R

import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentDealsSectionBinding
import io.welsabex.glamour.extensions.combineWithPair
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.deals.deals_tab.deals.DealsTabFragment
import io.welsabex.glamour.feature.deals.shopfinder_tab.ShopfinderTabFragment
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.welsabex.glamour.feature.deals.deals_tab.DealsTabViewModel as DealsSectionViewModel
import java.util.Locale

class DealsSectionFragment : BaseFragment(R.layout.fragment_deals_section) {
    override val binding: FragmentDealsSectionBinding by viewBinding(FragmentDealsSectionBinding::bind)
    override val viewModel: DealsSectionViewModel by viewModel()

    private val args by navArgs<DealsSectionFragmentArgs>()
    /**
     * Ensures args.tab is applied only on the first shopping-week pager setup, so later reloads
     * don't jump back to that page.
     */
    private var tabsInitialized = false
    /**
     * Kept so the previous mediator can be detached before a new one is attached to the same
     * TabLayout and pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    enum class Tab(val value: Int) {
        DEALS(0),
        SHOPFINDER(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { navigateWithAction(it) }
        })

        viewModel.scrollToTopEvent
            .combineWithPair(viewModel.selectedTab)
            .observe(viewLifecycleOwner, Observer { (event, tab) ->
                event.getContentIfNotHandled() ?: return@Observer
                when (tab) {
                    Tab.DEALS -> navigateWithAction(LegacyDirection(AppNavigation.actionDealsSearch()))
                    Tab.SHOPFINDER -> navigateWithAction(LegacyDirection(AppNavigation.actionShopfinderFilter()))
                }
            })

        // The emitted boolean decides whether the shopfinder page is included.
        viewModel.loading.observe(viewLifecycleOwner, Observer { isShoppingWeek ->
            setupPager(isShoppingWeek)
            setupTabLayout()
        })
    }

    private fun setupTabLayout() {
        binding.tabLayout.let { tabLayout ->
            tabLayoutMediator?.detach()
            // The title is the enum name with all letters after the first lowercased, so
            // SHOPFINDER becomes Shopfinder.
            tabLayoutMediator = TabLayoutMediator(tabLayout, binding.viewpagerDealsTab) { tab, position ->
                tab.text = Tab
                    .values()
                    .firstOrNull { it.value == position }
                    ?.name
                    .let { name ->
                        StringBuilder().append(name?.get(0))
                            .append(name?.substring(1)?.toLowerCase(Locale.getDefault())).toString()
                    }
            }.also { it.attach() }
        }
    }

    private fun setupPager(isShoppingWeek: Boolean) {
        if (isShoppingWeek) {
            binding.viewpagerDealsTab.adapter = DealsTabPagerAdapter(listOf(DealsTabFragment(), ShopfinderTabFragment()), this@DealsSectionFragment)
            if (!tabsInitialized) {
                binding.viewpagerDealsTab.setCurrentItem(args.tab, false)
                tabsInitialized = true
            }
        } else {
            binding.viewpagerDealsTab.adapter = DealsTabPagerAdapter(listOf(DealsTabFragment()), this@DealsSectionFragment)
            // Without shopfinder the pager has a single page, so it is forced to the deals page
            // whatever args.tab holds.
            binding.viewpagerDealsTab.setCurrentItem(Tab.DEALS.value, false)
        }

        // Swiping is disabled, so pages change only through tab clicks handled by the mediator or
        // through setCurrentItem.
        binding.viewpagerDealsTab.isUserInputEnabled = false
        // Unregistering first keeps repeated setups from registering the same callback twice.
        binding.viewpagerDealsTab.unregisterOnPageChangeCallback(pageChangeListener)
        binding.viewpagerDealsTab.registerOnPageChangeCallback(pageChangeListener)
    }

    /**
     * The property initializer runs at construction, before onViewCreated can reach setupPager,
     * even though it is declared below it.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (position) {
                Tab.DEALS.value -> binding.headerImage.setImageResource(R.drawable.ic_search_24)
                Tab.SHOPFINDER.value -> binding.headerImage.setImageResource(R.drawable.ic_icon_filter)
            }
            // Unknown positions fall back to DEALS.
            viewModel.selectTab(Tab.values().firstOrNull { it.value == position } ?: Tab.DEALS)
            super.onPageSelected(position)
        }
    }
}
