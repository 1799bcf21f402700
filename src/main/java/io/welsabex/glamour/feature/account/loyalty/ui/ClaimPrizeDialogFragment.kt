/*
 * Shows a prize-claim dialog whose layout binds directly to a Koin-supplied view model, so the
 * fragment only wires that binding and reacts to two event streams. Navigation events dismiss the
 * dialog and then hand the event to NavigationHelper. Refresh events just dismiss it. Both
 * subscriptions are scoped to viewLifecycleOwner rather than the fragment itself.
 */
package io.welsabex.glamour.feature.account.loyalty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.welsabex.glamour.databinding.DialogClaimPrizeBinding
import io.welsabex.glamour.feature.account.loyalty.vm.ClaimPriceDialogViewModel
import io.welsabex.glamour.feature.shared.dialog.BaseDialogFragment
import io.welsabex.glamour.legacy.core.rx.subscribeIn
import io.welsabex.glamour.navigation.NavigationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClaimPrizeDialogFragment : BaseDialogFragment() {

    private var binding: DialogClaimPrizeBinding? = null
    private val viewModel by viewModel<ClaimPriceDialogViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = DialogClaimPrizeBinding.inflate(inflater, container, false)
        binding = result
        return result.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.let {
            with(it) {
                viewModel = this@ClaimPrizeDialogFragment.viewModel
                // Giving the binding a lifecycle owner lets observable values used in the layout
                // update the views while this view is alive.
                lifecycleOwner = viewLifecycleOwner
            }
        }

        // close the dialog before handing the event on to navigation
        viewModel.navigationEvents().subscribeIn(viewLifecycleOwner) {
            dismiss()
            NavigationHelper.navigate(this, it)
        }

        viewModel.refreshEvents().subscribeIn(viewLifecycleOwner) { dismiss() }
    }
}
