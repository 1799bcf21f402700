/*
 * Shows the force-update screen and sends the user to the app store when the view model emits an
 * update event. The store is opened through the injected Intents helper, using this fragment's
 * context. Each NavigationEvent acts only if its content has not been handled yet.
 */
package io.welsabex.glamour.feature.force_update

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import de.lanvevio.android.R
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentForceUpdateBinding
import io.welsabex.glamour.feature.shared.Intents
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.navigation.NavigationEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment displaying app force update information
 */
class ForceUpdateFragment : BaseFragment(R.layout.fragment_force_update) {

    override val viewModel: ForceUpdateViewModel by viewModel()
    override val binding by viewBinding(FragmentForceUpdateBinding::bind)
    private val intents by inject<Intents>()

    private fun openUpdateStore() {
        intents.openInStore(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed rather than when the fragment is.
        viewModel.updateEvent.observe(viewLifecycleOwner, Observer<NavigationEvent<Unit>> { event ->
            // only react to an update event that was not handled yet, and mark it handled
            if (event.getContentIfNotHandled() != null) {
                openUpdateStore()
            }
        })
    }
}
