/*
 * Shows a dialog whose layout displays a label and a code from the navigation arguments, binding
 * both once when the view is created.
 */
package io.welsabex.glamour.feature.details.shared.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import io.welsabex.glamour.databinding.DialogBarcodeBinding
import io.welsabex.glamour.feature.shared.ui.AppDialogFragment

class BarcodeDialogFragment : AppDialogFragment() {
    private val args: BarcodeDialogFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DialogBarcodeBinding.inflate(inflater, container, false).apply {
            setBarcodeLabel(args.title)
            setBarcodeValue(args.code)
            // Applies the bound values now, so the returned view already shows them instead of
            // waiting for the next frame.
            executePendingBindings()
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
