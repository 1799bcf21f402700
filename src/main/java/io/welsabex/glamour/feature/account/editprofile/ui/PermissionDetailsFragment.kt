/*
 * Shows permission details for three opt-in flags that arrive as navigation arguments, which are
 * passed to the Koin view model in loyalty, spam, comment order. The binding exists only between
 * onCreateView and onDestroyView. onViewCreated ties the binding to the view model and sends link
 * taps in the content layout to the view model. It also navigates whenever firstNavigation emits.
 */
package io.welsabex.glamour.feature.account.editprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.FragmentPermissionDetailsBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.account.editprofile.vm.PermissionDetailsViewModel
import io.welsabex.glamour.legacy.core.rx.subscribeMaybe
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import io.welsabex.glamour.widgets.HighlightLinkMovementMethod
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PermissionDetailsFragment : Fragment() {

    private val args: PermissionDetailsFragmentArgs by navArgs()
    /**
     * The delegate is lazy, so args is first read when viewModel is first used in onViewCreated.
     */
    private val viewModel: PermissionDetailsViewModel by viewModel { parametersOf(args.loyaltyOptIn, args.spamOptIn, args.commentOptIn) }

    /**
     * Nullable so the view hierarchy can be released in onDestroyView while the fragment instance
     * lives on.
     */
    private var binding: FragmentPermissionDetailsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bind = FragmentPermissionDetailsBinding.inflate(inflater, container, false)
        binding = bind

        bind.toolbar.addNavigateUp(parentFragmentManager, R.drawable.ic_arrow_back_black_24dp)

        return bind.root
    }

    override fun onDestroyView() {
        // Cleared before super so no reference to the destroyed views remains.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the binding is null, the whole setup is skipped.
        binding?.let {
            // Binding observations follow the view's lifecycle rather than the fragment's, so they
            // stop once the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(viewModel)

            /**
             * Handle the deep links in this set
             */
            HighlightLinkMovementMethod.createForGroupNoLinkify(it.contentLayout)
                .setClickListenerLambda { _, url ->
                    viewModel.handleDeepLink(url)
                }
            // Gets viewLifecycleOwner, so the subscription is tied to this view instance.
            viewModel.firstNavigation.subscribeMaybe(viewLifecycleOwner) {
                navigateWithAction(it)
            }

            // Applies pending bindings now, so the views show view model values at once instead of
            // waiting for the next frame.
            it.executePendingBindings()
        }
    }

}
