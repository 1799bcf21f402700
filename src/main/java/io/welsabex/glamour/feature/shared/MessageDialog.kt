/*
 * Shows one message, given as a string resource id, with an OK button that closes the dialog.
 */
package io.welsabex.glamour.feature.shared

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.lanvevio.android.R

class MessageDialog : DialogFragment() {

    companion object {

        /**
         * The id is stored in the arguments so it survives the dialog being recreated. Creating
         * the dialog without newInstance leaves the arguments null, and the !! below then throws.
         */
        fun newInstance(i: Int): MessageDialog {
            val dialog = MessageDialog()
            val bundle = Bundle()
            bundle.putInt("msg", i)
            dialog.arguments = bundle
            return dialog
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(arguments!!.getInt("msg"))
            .setPositiveButton(R.string.all_ok) { _: DialogInterface, _: Int ->
                dismiss()
            }
            .create()
    }

}
