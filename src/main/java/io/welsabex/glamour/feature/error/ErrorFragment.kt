/*
 * Shows the error screen: BaseFragment inflates fragment_error, Koin supplies ErrorViewModel and
 * the view is bound with FragmentErrorBinding; onDestroyView only defers to the base class.
 */
package io.welsabex.glamour.feature.error

import de.lanvevio.android.R
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentErrorBinding
import io.welsabex.glamour.feature.error.vm.ErrorViewModel
import io.welsabex.glamour.feature.shared.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ErrorFragment : BaseFragment(R.layout.fragment_error) {

    override val viewModel by viewModel<ErrorViewModel>()

    override val binding by viewBinding(FragmentErrorBinding::bind)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
