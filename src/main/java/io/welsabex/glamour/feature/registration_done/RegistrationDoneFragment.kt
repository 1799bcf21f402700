/*
 * Shows the screen that ends registration. Its navigation arguments go to the view model through
 * Koin, and the data-binding layout is bound to that view model. Two LiveData streams drive the
 * view: doneEvent plays the finishing animation, and navigationEvent leads to a navigation action.
 * The binding is created in onCreateView and unbound in onDestroyView.
 */
package io.welsabex.glamour.feature.registration_done

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.FragmentRegistrationDoneBinding
import io.welsabex.glamour.extensions.navigateWithAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RegistrationDoneFragment : Fragment() {
    private lateinit var binding: FragmentRegistrationDoneBinding
    private val args: RegistrationDoneFragmentArgs by navArgs()

    /**
     * The view model is created lazily on first access, so the args are read then. All three
     * parameters are Booleans, so their order must follow the view model's constructor.
     */
    private val viewModel: RegistrationDoneViewModel by viewModel {
        parametersOf(args.loyaltyOptIn, args.newsletterOptIn, args.continueToFeed)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegistrationDoneBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // With the view lifecycle owner set, bound LiveData expressions update only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // doneEvent is set once in the view model's init. LiveData replays that value, so the
        // animation also plays again on each recreated view.
        viewModel.doneEvent.observe(viewLifecycleOwner, Observer {
            binding.animationView.setAnimation(R.raw.unicorn_registration_step3)
            binding.animationView.playAnimation()
        })

        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                navigateWithAction(it)
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }
}
