/*
 * Hosts the account screen: a toolbar with a notifications item, and a tab pager holding a profile
 * tab plus, when loyalty is enabled, a loyalty tab placed before it. onViewCreated records whether
 * navigation asked for the profile tab and then observes three view model streams. Navigation
 * events are forwarded to NavigationHelper, notification state drives the bell item, and the
 * loyalty flag rebuilds the tabs through populateTabs. initialTab is the state that onViewCreated
 * and populateTabs share: it is set before the loyalty observer is registered, and the first tab
 * build reads it and then clears it.
 */
package io.welsabex.glamour.feature.account.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import androidx.navigation.fragment.navArgs
import de.lanvevio.android.R
import io.welsabex.glamour.base.BaseBindingFragment
import io.welsabex.glamour.databinding.FragmentAccountBinding
import io.welsabex.glamour.feature.account.vm.AccountViewModel
import io.welsabex.glamour.feature.home.ui.HomeChildViewType
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.util.NavigationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountFragment : BaseBindingFragment<FragmentAccountBinding, AccountViewModel>(R.layout.fragment_account) {
    override val viewModel: AccountViewModel by viewModel()
    override val binding: FragmentAccountBinding by viewBinding(FragmentAccountBinding::bind)
    private val args by navArgs<AccountFragmentArgs>()
    private var pagerAdapter: AccountPagerAdapter? = null
    /**
     * Non-null only until the first populateTabs call. Only its presence is read, and it means the
     * profile tab should be selected.
     */
    private var initialTab: AccountFragment.TabItem? = null

    private fun populateTabs(isLoyaltyEnabled: Boolean) {
        val tabs = mutableListOf<TabItem>(TabItem.ProfileTab(getString(R.string.account_profile_title)))
        if (isLoyaltyEnabled) {
            // Inserted at index 0 so loyalty comes first: enabled gives [Loyalty, Profile], and
            // disabled gives [Profile].
            tabs.add(0, TabItem.LoyaltyTab(getString(R.string.account_loyalty_title)))
        }

        val binding = binding
        // Each loyaltyEnabled emission builds a fresh adapter and links the tab strip to the pager
        // again.
        pagerAdapter = AccountPagerAdapter(childFragmentManager, tabs)
        binding.pager.adapter = pagerAdapter
        binding.tabs.setupWithViewPager(binding.pager)

        initialTab?.also {
            // With loyalty enabled the profile tab sits at index 1, otherwise at index 0. A
            // profile tab is always in the list, so the index is never -1.
            binding.pager.currentItem = tabs.indexOfLast { it is TabItem.ProfileTab }
        }
        // Cleared so that later loyalty emissions rebuild the tabs without jumping back to the
        // profile tab.
        initialTab = null
        binding.executePendingBindings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set only on a fresh start, not when the fragment is recreated from saved state.
        initialTab = if (args.childViewType == HomeChildViewType.PROFILE && savedInstanceState == null) {
            TabItem.ProfileTab("")
        } else {
            null
        }

        binding.toolbar.inflateMenu(R.menu.menu_account)

        viewModel.navigationEvents.observe(viewLifecycleOwner) { navigationEvent ->
            navigationEvent.getContentIfNotHandled()?.also { navigation ->
                NavigationHelper.navigate(this, navigation)
            }
        }

        viewModel.notificationState.observe(viewLifecycleOwner) { (enabled, events) ->
            with(binding.toolbar) {
                menu.findItem(R.id.action_notifications)?.also {
                    it.isVisible = enabled
                    it.setIcon(
                        if (events.isNullOrEmpty()) {
                            R.drawable.ic_bell_unselected
                        } else {
                            R.drawable.ic_bell_selected
                        }
                    )
                }
            }
        }

        viewModel.loyaltyEnabled.observe(viewLifecycleOwner,
            Observer { isLoyaltyEnabled: Boolean -> populateTabs(isLoyaltyEnabled) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    sealed class TabItem(val title: String) {

        class LoyaltyTab(title: String) : TabItem(title)

        class ProfileTab(title: String) : TabItem(title)
    }
}
