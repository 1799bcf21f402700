package io.welsabex.glamour.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Like BaseFragment, with the binding and view model types named by the subclass.
 */
abstract class BaseBindingFragment<B : ViewDataBinding, VM : ViewModel>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    protected abstract val viewModel: VM

    protected abstract val binding: B

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // binding variable 32 holds the view model
        binding.setVariable(32, viewModel)
    }
}
