/*
 * Shows the verify-mail dialog, with a Koin view model built from the navigation argument
 * flowTypeVerifyMail. After the view is created it dismisses itself on a navigation event and
 * reapplies insets while a mail request is loading; insets are also reapplied on stop.
 */
package io.welsabex.glamour.feature.account.profile.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import androidx.navigation.fragment.navArgs
import de.lanvevio.android.R
import io.welsabex.glamour.base.BaseDialogFragment
import io.welsabex.glamour.databinding.DialogVerifyMailBinding
import io.welsabex.glamour.feature.account.profile.vm.VerifyMailDialogViewModel
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.legacy.InsetsHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VerifyMailDialogFragment :
    BaseDialogFragment(R.layout.dialog_verify_mail) {

    /**
     * args resolves lazily from the fragment arguments, so the view model must first be touched
     * after the arguments are attached.
     */
    override val viewModel: VerifyMailDialogViewModel by viewModel {
        parametersOf(args.flowTypeVerifyMail)
    }

    override val binding by viewBinding(DialogVerifyMailBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            /* style = */ STYLE_NO_TITLE,
            /* theme = */ R.style.ThemeOverlay_App_Dialog_Alert_Fixed
        )
    }

    override fun onStop() {
        super.onStop()
        InsetsHelper.applyTo(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observe(viewLifecycleOwner) {
            // Dismisses only when getContentIfNotHandled returns non-null; the content itself is
            // not used.
            if (it.getContentIfNotHandled() != null) {
                dismiss()
            }
        }

        viewModel.requestMailState.observe(viewLifecycleOwner) { result ->
            if (result.isLoading) {
                InsetsHelper.applyTo(binding.root)
            }
        }
    }

    private val args by navArgs<VerifyMailDialogFragmentArgs>()
}
