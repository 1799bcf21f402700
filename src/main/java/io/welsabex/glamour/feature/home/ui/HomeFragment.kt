/*
 * Hosts a child navigation graph and a bottom navigation bar, and reacts to view model events. On
 * first creation it turns the target argument into a start destination id. When the view is built,
 * it applies that id once to the child graph and then links the bar to the child controller. Tab
 * taps go to the view model, whose navigation events drive the child controller. Its tab-state
 * messages lead to drawer changes, navigation on the fragment's own controller, or a rating
 * dialog.
 */
package io.welsabex.glamour.feature.home.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.lanvevio.android.R
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentHomeBinding
import io.welsabex.glamour.feature.deals.deals_tab.DealsSectionFragmentArgs
import io.welsabex.glamour.feature.feed.ui.FeedFragmentArgs
import io.welsabex.glamour.feature.home.vm.HomeViewModel
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.interactor.UiEvent
import io.welsabex.glamour.legacy.applyInsets
import io.welsabex.glamour.legacy.navigation.syncWith
import io.welsabex.glamour.legacy.rating_dialog.RatingDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment(R.layout.fragment_home) {
    override val viewModel: HomeViewModel by viewModel()
    override val binding: FragmentHomeBinding by viewBinding(FragmentHomeBinding::bind)
    /**
     * Start destination chosen in onCreate and used up by the first onViewCreated; null means the
     * child graph keeps its own start destination.
     */
    private var pendingDestinationId: Int? = null

    private val args: HomeFragmentArgs by navArgs()
    private val appTracker: AppTracker by inject()

    /**
     * Looks up the embedded nav host by id in the child fragment manager and returns null when
     * that host is not found, so callers skip their work instead of failing.
     */
    private fun findNavHostController(): NavController? {
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_child_fragment)
        return navHostFragment?.findNavController()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a fresh start maps the argument; after recreation the value stays null so the
        // restored child navigation state is not replaced.
        pendingDestinationId = if (savedInstanceState == null) {
            when (args.target) {
                // ACCOUNT and PROFILE both open profileFragment and SCRATCH_CARD opens the feed
                // graph, while any other target, such as the default FEED, leaves null and keeps
                // the graph unchanged.
                HomeChildViewType.ACCOUNT -> R.id.profileFragment
                HomeChildViewType.FAVORITES -> R.id.favouritesFragment
                HomeChildViewType.DEALS_TAB -> R.id.dealsTabFragment
                HomeChildViewType.PROFILE -> R.id.profileFragment
                HomeChildViewType.SCRATCH_CARD -> R.id.nav_graph_feed
                else -> null
            }
        } else {
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.applyInsets()
        findNavHostController()?.let { navController ->
            pendingDestinationId?.let { id ->
                when (id) {
                    // Changes the start destination, then sets the graph again so the change takes
                    // effect, passing the tab argument as the start destination's arguments.
                    R.id.dealsTabFragment -> navController.graph.apply {
                        setStartDestination(id)
                        navController.setGraph(
                            navController.graph,
                            DealsSectionFragmentArgs(args.tab).toBundle()
                        )
                    }
                    // Assigning the same graph back reloads it with the new start destination and
                    // no arguments.
                    R.id.profileFragment, R.id.favouritesFragment -> navController.graph.apply {
                        setStartDestination(id)
                        navController.graph = navController.graph
                    }

                    // The feed graph is reloaded as the start with FeedFragmentArgs built from
                    // true.
                    R.id.nav_graph_feed -> navController.graph.apply {
                        setStartDestination(id)
                        navController.setGraph(
                            navController.graph,
                            FeedFragmentArgs(true).toBundle()
                        )
                    }
                    else -> Unit
                }
            }
            // Cleared so that a later onViewCreated, which runs again when only the view is
            // rebuilt, does not reset the graph a second time.
            pendingDestinationId = null

            binding.bottomNav
                .syncWith(navController, lifecycle)
        }

        // Passes both the tapped item id and the currently selected id, so the view model can
        // compare them.
        binding.setNavigationListener { menuItem ->
            viewModel.onTabSelected(menuItem.itemId, binding.bottomNav.selectedItemId)
        }



        // Runs an event only if getContentIfNotHandled yields it and the child host exists; these
        // events move the inner graph, not this fragment's own.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            findNavHostController()?.let { navController ->
                event.getContentIfNotHandled()?.navigate(navController)
            }
        }

        // The state pairs a message wrapper with a shopping week flag, and that flag decides how a
        // Notice is handled.
        viewModel.tabState.observe(viewLifecycleOwner) { state ->
            val (msg, shoppingWeekTab) = state
            msg.getContentIfNotHandled()?.let { handleMessage(it, shoppingWeekTab) }
        }
    }

    private fun handleMessage(msg: UiEvent, isShoppingWeek: Boolean) {
        // The drawer is disabled only for Later and enabled for every other message.
        viewModel.setDrawerEnabled(msg !is UiEvent.Later)
        when (msg) {
            is UiEvent.Notice -> {
                if (isShoppingWeek) {
                    viewModel.selectItem(msg.id)
                    // Uses this fragment's own controller rather than the child host, so the
                    // notice opens in the outer graph.
                    findNavController().navigate(AppNavigation.showNoticeFragment(msg.url))
                } else {
                    viewModel.navigateToStartScreen()
                }
            }

            UiEvent.Later -> {
                viewModel.navigateToStartScreen()
            }

            // Shows the toolbar, records the tracking event, resets to the start screen, and then
            // navigates the outer graph to home.
            UiEvent.Never -> {
                viewModel.setToolbarVisible(true)
                appTracker.trackPromptValidateEmail()
                viewModel.navigateToStartScreen()
                findNavController().navigate(
                    AppNavigation.showHome()
                )
            }

            is UiEvent.RateUs -> {
                viewModel.navigateToStartScreen()
                // Builds the rating dialog from the message fields, adds the text lines in list
                // order, and shows it in the host activity.
                RatingDialog.builder()
                    .setCancel(msg.cancel)
                    .setAccept(msg.accept)
                    .setBanner(msg.banner)
                    .setProfile(msg.profile)
                    .apply {
                        msg.text.forEach {
                            this.addText(it)
                        }
                    }
                    .show(requireActivity())
            }
        }

    }
}
