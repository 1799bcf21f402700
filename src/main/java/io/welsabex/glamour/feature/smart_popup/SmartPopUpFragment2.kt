package io.welsabex.glamour.feature.smart_popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.welsabex.glamour.databinding.FragmentSmartPopUpSecondBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmartPopUpFragment2 : Fragment() {

    /**
     * Koin scopes this view model to this fragment, so it is a separate instance from any other
     * fragment's copy.
     */
    private val viewModel: SmartPopUpViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSmartPopUpSecondBinding.inflate(inflater, container, false).apply {
            setViewModel(viewModel)
            // Ties binding observers to the view's lifecycle, so LiveData updates reach the layout
            // and stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }
}
