package io.welsabex.glamour.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Base fragment class to initialise the view model and binding
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    protected abstract val viewModel: ViewModel?

    protected abstract val binding: ViewDataBinding

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the fragment's view, so the binding's lifecycle ends at
        // onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        // binding variable 32 holds the view model
        binding.setVariable(32, viewModel)
    }
}
