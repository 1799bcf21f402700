/*
 * Inflates the second step of the smart popup and binds it to the view model shared with the
 * parent fragment, so inputs entered here land in the same state the parent reads.
 */
package io.welsabex.glamour.feature.smart_popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.welsabex.glamour.databinding.FragmentSmartPopUpSecondBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmartPopUpFragment2 : Fragment() {

    /**
     * Koin resolves this view model in the parent's store, so it is the instance SmartPopUpFragment
     * holds.
     */
    private val viewModel: SmartPopUpViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSmartPopUpSecondBinding.inflate(inflater, container, false).apply {
            setViewModel(viewModel)
            // Binding to the view lifecycle lets the layout observe the LiveData fields and stops
            // updates once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }
}
