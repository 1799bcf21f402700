/*
 * Hosts the email sign-in screen: it binds the layout, gives the toolbar a close-icon up button
 * and hands the ViewModel's first navigation target to navigateWithAction.
 */
package io.welsabex.glamour.feature.new_sign_in_email

import android.os.Bundle
import android.view.View
import de.lanvevio.android.R
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentNewSignInEmailBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.legacy.core.rx.subscribeMaybe
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewSignInEmailFragment : BaseFragment(R.layout.fragment_new_sign_in_email) {

    override val viewModel: NewSignInEmailViewModel by viewModel()
    override val binding by viewBinding(FragmentNewSignInEmailBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.addNavigateUp(parentFragmentManager, icon = R.drawable.ic_close_black_24dp)

        // Bound to viewLifecycleOwner rather than the fragment, so the subscription follows the
        // view's lifetime; only the first target is navigated.
        viewModel.firstNavigation
                .subscribeMaybe(viewLifecycleOwner) { navigateWithAction(it) }
    }
}
