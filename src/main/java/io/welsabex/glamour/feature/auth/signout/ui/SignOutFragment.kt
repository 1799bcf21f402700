/*
 * Hosts the sign-out screen. It inflates a data-bound layout, gives the toolbar an up action with
 * a close icon, and hands the Koin-provided SignOutViewModel to the binding.
 */
package io.welsabex.glamour.feature.auth.signout.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.FragmentSignOutBinding
import io.welsabex.glamour.feature.auth.signout.vm.SignOutViewModel
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignOutFragment : Fragment() {
    private val viewModel by viewModel<SignOutViewModel>()

    private var binding: FragmentSignOutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentSignOutBinding.inflate(inflater, container, false).also {
            binding = it
            it.toolbar.addNavigateUp(
                parentFragmentManager,
                R.drawable.ic_close_black_24dp
            )
        }.root
    }

    /**
     * The binding is held only while the view exists; clearing it here stops the fragment from
     * keeping the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // Uses the view's lifecycle, so bound LiveData stops updating once the view is
            // destroyed even if the fragment remains.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(viewModel)
        }
    }
}
