/*
 * Shows the registration details screen by inflating a data-bound layout and tying it to a view
 * model that Koin builds from the navigation arguments. The fragment then relays two outputs from
 * the view model. Navigation actions go to navigateWithAction, and navigation errors appear once
 * each as a long snackbar. Both subscriptions use the view lifecycle, so they stop when the view
 * is destroyed and are made again when it is recreated.
 */
package io.welsabex.glamour.feature.registration_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.FragmentRegistrationDetailsBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.legacy.core.rx.subscribeObservable
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RegistrationDetailsFragment : Fragment() {

    private val args: RegistrationDetailsFragmentArgs by navArgs()

    /**
     * Resolved lazily on first access, so the navigation arguments are read only then;
     * parametersOf passes them to the view model's Koin definition.
     */
    private val registrationDetailsViewModel: RegistrationDetailsViewModel by viewModel {
        parametersOf(args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentRegistrationDetailsBinding.inflate(inflater, container, false)
        binding.setViewModel(registrationDetailsViewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not push changes to the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbar.addNavigateUp(
            parentFragmentManager,
            R.drawable.ic_arrow_back_black_24dp
        )

        registrationDetailsViewModel.navigationAction.subscribeObservable(viewLifecycleOwner) {
            navigateWithAction(it)
        }

        registrationDetailsViewModel.navigationError.observe(viewLifecycleOwner, Observer { event ->
            // Only show errors that have not been handled yet
            event.getContentIfNotHandled()?.let {
                // The snackbar is anchored to the root of this binding, and the view model turns
                // the error into its text.
                Snackbar.make(
                    binding.root,
                    registrationDetailsViewModel.toErrorMessage(it),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
