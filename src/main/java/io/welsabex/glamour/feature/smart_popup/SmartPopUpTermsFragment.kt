/*
 * Shows the smart pop-up terms as a dialog that back press and outside taps can't close, with a
 * toolbar close icon and navigation driven by a NavigationViewModel imported under the local name
 * SmartPopUpTermsViewModel. The view model's navigation targets are forwarded to the navigation
 * extension for as long as the view exists.
 */
package io.welsabex.glamour.feature.smart_popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.FragmentSmartPopupTermsBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.shared.ui.AppDialogFragment
import io.welsabex.glamour.legacy.core.rx.subscribeWithLifecycle
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.welsabex.glamour.feature.smart_popup.NavigationViewModel as SmartPopUpTermsViewModel

class SmartPopUpTermsFragment : AppDialogFragment() {

    private val viewModel: SmartPopUpTermsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate, before the dialog is shown, so the dialog is non-cancelable
        // from its first appearance.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSmartPopupTermsBinding.inflate(inflater, container, false).apply {
            setViewModel(this@SmartPopUpTermsFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        binding.toolbar.addNavigateUp(
            parentFragmentManager,
            R.drawable.ic_close_black_24dp
        )

        // Each emitted target goes through navigateWithAction; the subscription follows the view
        // lifecycle, so a recreated view subscribes again.
        viewModel.navigationTargets.subscribeWithLifecycle(viewLifecycleOwner, onNext = {
            navigateWithAction(it)
        })
        return binding.root
    }
}
