/*
 * Inflates the first page of the smart pop-up pager and binds its layout to the
 * SmartPopUpViewModel owned by the parent fragment, so this page and the hosting dialog act on one
 * shared state.
 */
package io.welsabex.glamour.feature.smart_popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.welsabex.glamour.databinding.SmartPopUpFirstBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmartPopUpFirstFragment : Fragment() {

    /**
     * Koin's viewModel() resolves against the parent's store, so the page edits the instance held
     * by SmartPopUpFragment.
     */
    private val viewModel: SmartPopUpViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = SmartPopUpFirstBinding.inflate(inflater, container, false).apply {
            setViewModel(this@SmartPopUpFirstFragment.viewModel)
            // The view's lifecycle, not the fragment's, is used so the binding stops updating once
            // the pager tears this page's view down.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

}
