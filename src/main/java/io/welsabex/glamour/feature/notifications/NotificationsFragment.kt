/*
 * Builds the notifications screen from a data-bound layout backed by a Koin-supplied
 * NotificationsViewModel, with a toolbar wired for back navigation. The view model's navigation
 * events are handed to navigate, using the view's lifecycle owner.
 */
package io.welsabex.glamour.feature.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.Analytics
import io.welsabex.glamour.databinding.FragmentNotificationsBinding
import io.welsabex.glamour.legacy.core.rx.subscribe
import io.welsabex.glamour.legacy.navigation.setupWithNavController
import io.welsabex.glamour.navigation.navigate
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsFragment : Fragment() {

    private val viewModel by viewModel<NotificationsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        // Ties bound data to the view's lifecycle, not the fragment's, which can outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setupWithNavController(parentFragmentManager, R.drawable.ic_arrow_back_black_24dp)

        // Runs on every onCreateView, so it is scoped to viewLifecycleOwner.
        viewModel.navigationEvents().subscribe(viewLifecycleOwner) {
            navigate(it)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returning from the back stack.
        Analytics.instance.trackNotificationsScreen()
    }
}
