/*
 * Shows the sign-up permissions screen or, when its skipSignUp argument is set, forwards straight
 * to the account step without drawing anything. Arguments from navArgs supply the view model's
 * parameters. The data-bound layout talks to that view model, and the view model's
 * navigationAction stream drives navigation from this fragment. The binding exists only between
 * onCreateView and onDestroyView, and onViewCreated relies on it being set.
 */
package io.welsabex.glamour.feature.auth.signup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.databinding.FragmentSignUpPermissionsBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.auth.signup.vm.SignUpPermissionsViewModel
import io.welsabex.glamour.feature.auth.signup.vm.SignUpRequest
import io.welsabex.glamour.legacy.core.rx.subscribeObservable
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import io.welsabex.glamour.widgets.HighlightLinkMovementMethod
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SignUpPermissionsFragment : Fragment() {

    /**
     * Parsed from the fragment's arguments on first use.
     */
    private val args by navArgs<SignUpPermissionsFragmentArgs>()

    /**
     * Lazy loading of [SignUpPermissionsViewModel].
     */
    private val viewModel: SignUpPermissionsViewModel by viewModel {
        // The view model gets the calling card id and title, and either may be null when it was
        // not passed.
        parametersOf(args.callingCardId, args.callingCardTitle)
    }

    private val appTracker: AppTracker by inject()

    private var binding: FragmentSignUpPermissionsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set only on a fresh start and not after recreation, and only when a calling card id was
        // passed.
        if (savedInstanceState == null && args.callingCardId != null) {
            viewModel.skipSignUpFlag.value = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With skipSignUp, this screen is popped inclusively and the account step opens with a
        // request marked to skip sign-up, so pressing back does not return here.
        return if (args.skipSignUp) {
            // Skip this screen, continue with sign up
            findNavController().navigate(SignUpAccountDirections.actionShowAccount(SignUpRequest(skipSignUp = true)), NavOptions.Builder().setPopUpTo(R.id.signUpPermissionsFragment, true).build())
            // With no view returned, onViewCreated is not called and binding stays null.
            null
        } else {
            FragmentSignUpPermissionsBinding.inflate(inflater, container, false).apply {
                binding = this
                toolbar.addNavigateUp(parentFragmentManager, R.drawable.ic_arrow_back_black_24dp)
            }.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the view hierarchy is not held while the fragment outlives its view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reported on each resume, so coming back to this screen reports it again.
        appTracker.navigateToRegistrationTerms()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            setViewModel(this@SignUpPermissionsFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner

            // Link clicks inside the root layout go to the view model instead of being opened
            // here.
            HighlightLinkMovementMethod.createForGroupNoLinkify(rootLayout).setClickListenerLambda { _, url ->
                this@SignUpPermissionsFragment.viewModel.navigateToUrl(url)
            }

            // Navigation requested by the view model is carried out by the fragment, observed with
            // the view's lifecycle owner rather than the fragment's.
            this@SignUpPermissionsFragment.viewModel.navigationAction.subscribeObservable(viewLifecycleOwner) {
                navigateWithAction(it)
            }

            // Applies the view model binding right away so the layout shows its data before the
            // first frame.
            executePendingBindings()
        }
    }
}
