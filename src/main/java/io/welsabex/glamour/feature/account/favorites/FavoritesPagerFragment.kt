/*
 * Hosts the favourites tabs. When the view is created it attaches a FavoritesPagerAdapter to the
 * view pager and links the tab layout to it, so the tab labels come from the adapter's
 * getPageTitle. Each resume reports a visit to favourites through AppTracker.
 */
package io.welsabex.glamour.feature.account.favorites

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentFavoritesPagerBinding
import io.welsabex.glamour.feature.shared.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoritesPagerFragment : BaseFragment(R.layout.fragment_favorites_pager) {
    override val viewModel: ViewModel by viewModel()
    override val binding: FragmentFavoritesPagerBinding by viewBinding(FragmentFavoritesPagerBinding::bind)

    private val appTracker by inject<AppTracker>()

    override fun onResume() {
        super.onResume()
        // onResume also runs when the user comes back from another screen, so every return counts
        // as a visit.
        appTracker.navigateToFavourites()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding
        // childFragmentManager makes the page fragments children of this fragment, so they live
        // and die with it.
        b.viewPager.adapter = FavoritesPagerAdapter(childFragmentManager, requireContext())

        // The tabs are built from the adapter set on the line above.
        b.tabLayout.setupWithViewPager(b.viewPager)

        // Lets LiveData expressions in the layout observe with the view's lifecycle.
        b.lifecycleOwner = viewLifecycleOwner
    }
}
