/*
 * Dialog for entering a voucher. It passes its optional navigation argument code to the view model
 * and binds the layout to that view model. The binding exists only between onCreateView and
 * onDestroyView. Actions from navigationStream are forwarded directly, while each one-shot
 * navigationActions event pops two back-stack entries before running its pending action.
 */
package io.welsabex.glamour.feature.voucher.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.observe
import io.welsabex.glamour.databinding.DialogVoucherBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.shared.ui.AppDialogFragment
import io.welsabex.glamour.feature.voucher.vm.VoucherViewModel
import io.welsabex.glamour.legacy.InsetsHelper
import io.welsabex.glamour.legacy.core.rx.subscribeObservable
import io.welsabex.glamour.legacy.navigation.PopBackStackAction
import org.koin.androidx.viewmodel.ext.android.viewModel

class VoucherDialogFragment : AppDialogFragment() {

    private val viewModel: VoucherViewModel by viewModel()
    private val args : VoucherDialogFragmentArgs by navArgs()
    private var binding: DialogVoucherBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogVoucherBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so this check cannot fail here.
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        // Clearing the binding stops the fragment holding a destroyed view, and it makes the later
        // binding?. calls do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing code argument becomes "", so voucherCode is never null.
        viewModel.voucherCode = args.code.orEmpty()
        binding?.run {
            // This lets LiveData expressions in the layout follow the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            viewModel.navigationStream.subscribeObservable(viewLifecycleOwner) { navigateWithAction(it) }
            viewModel.status.observe(viewLifecycleOwner) {
                if (it.isLoading)
                    binding?.root?.let { root -> InsetsHelper.applyInsets(root) }
            }
            setViewModel(viewModel)
        }

        viewModel.navigationActions.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { pendingNavigationAction ->
                navigateWithAction(PopBackStackAction())
                // The two pops run first, so the pending action is performed from two entries
                // below this dialog; getContentIfNotHandled keeps a re-observed event from
                // repeating it.
                navigateWithAction(PopBackStackAction())
                navigateWithAction(pendingNavigationAction)
            }
        }
    }
}
