package io.welsabex.glamour.feature.smart_popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.welsabex.glamour.databinding.SmartPopUpFirstBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmartPopUpFirstFragment : Fragment() {

    /**
     * Koin's viewModel() resolves against this fragment's own store. This instance is therefore
     * separate from the one held by SmartPopUpFragment.
     */
    private val viewModel: SmartPopUpViewModel by viewModel()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = SmartPopUpFirstBinding.inflate(inflater, container, false).apply {
            setViewModel(this@SmartPopUpFirstFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

}
