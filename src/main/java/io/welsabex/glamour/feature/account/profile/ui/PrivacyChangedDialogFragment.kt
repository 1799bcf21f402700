/*
 * Shows a non-cancelable dialog about changed privacy or terms, driven by a ViewModel built from
 * the navigation arguments. The view is data-bound to that ViewModel, and the intro text is either
 * a fixed terms notice or the observed email. One-shot ViewModel events close the dialog, navigate
 * elsewhere, or show an error Snackbar, all tied to the view lifecycle.
 */
package io.welsabex.glamour.feature.account.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.observe
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.DialogPrivacyChangedBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.account.profile.vm.PrivacyChangedDialogViewModel
import io.welsabex.glamour.feature.shared.ui.AppDialogFragment
import io.welsabex.glamour.legacy.core.rx.consume
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PrivacyChangedDialogFragment : AppDialogFragment() {
    private val args: PrivacyChangedDialogFragmentArgs by navArgs()

    /**
     * Koin passes these parameters by position, so termsMode then privacyChangedDate must match
     * the ViewModel's definition.
     */
    private val viewModel: PrivacyChangedDialogViewModel by viewModel { parametersOf(args.termsMode, args.privacyChangedDate) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps cannot close it; the success event's dismiss does.
        isCancelable = false
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = DialogPrivacyChangedBinding.inflate(inflater, container, false).apply {
            setViewModel(this@PrivacyChangedDialogFragment.viewModel)
            // Binding to the view lifecycle stops LiveData updates once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        if (args.termsMode) {
            binding.intro.setText(R.string.default_termsNotice)
        } else {
            viewModel.email.observe(viewLifecycleOwner) { email ->
                binding.intro.text = email
            }
        }
        viewModel.successEvents.consume(viewLifecycleOwner, onEvent = {
            dismiss()
        })
        viewModel.navigationEvents.consume(viewLifecycleOwner) {
            navigateWithAction(it)
        }

        // getContentIfNotHandled yields each error once, so a recreated view does not show it
        // again.
        viewModel.errors.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { e ->
                Snackbar.make(binding.root, viewModel.getErrorMessage(e), Snackbar.LENGTH_LONG).show()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
