/*
 * Shows a popup dialog whose content comes from the navigation argument, which is handed to the
 * injected view model together with a listener. Button actions report the click to the view model
 * and then close the dialog. Navigation events from the view model also close it. Once the view
 * exists, the window background is made transparent and cancelability is taken from the dialog
 * data.
 */
package io.welsabex.glamour.feature.general_popup

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.observe
import androidx.navigation.fragment.navArgs
import de.lanvevio.android.R
import io.welsabex.glamour.base.BaseDialogFragment
import io.welsabex.glamour.databinding.DialogGeneralPopupBinding
import io.welsabex.glamour.feature.general_popup.data.DialogType
import io.welsabex.glamour.feature.shared.fragmentViewBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class GeneralPopUpFragment : BaseDialogFragment(R.layout.dialog_general_popup) {

    private val args: GeneralPopUpFragmentArgs by navArgs()
    /**
     * The listener reads viewModel only when a callback runs, after the lazy injection has
     * produced it.
     */
    override val viewModel: GeneralPopUpViewModel by inject {
        parametersOf(
            args.dialog,
            object : DialogActionListener {
                override fun onAction(dialogType: DialogType) {
                    // Both types take the same steps: record the click without click interactions,
                    // then close the dialog.
                    when (dialogType) {
                        DialogType.DIALOG_GLAMOUR_POINTS_END_4 -> {
                            viewModel.onDialogButtonClicked(
                                DialogType.DIALOG_GLAMOUR_POINTS_END_4,
                                clickInteractions = false
                            )
                            dismiss()
                        }
                        DialogType.DIALOG_GLAMOUR_POINTS_END_4_ACCOUNT -> {
                            viewModel.onDialogButtonClicked(
                                DialogType.DIALOG_GLAMOUR_POINTS_END_4_ACCOUNT,
                                clickInteractions = false
                            )
                            dismiss()
                        }
                    }
                }

                override fun onDismiss(dialogType: DialogType) {
                    // Nothing to do on dismiss
                }
            }
        )
    }

    override val binding: DialogGeneralPopupBinding by fragmentViewBinding(
        DialogGeneralPopupBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the default dialog window background so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.color.transparent
            )
        )
        // Defaults to false in GeneralDialog, so back presses and outside touches do not close the
        // dialog unless the data allows it.
        isCancelable = viewModel.dialog.isCancellable
        // Any navigation event closes the dialog, whatever its payload.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { dismiss() }
    }
}
