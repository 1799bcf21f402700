package io.welsabex.glamour.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.r0

/**
 * Base fragment class to initialise the view model and binding
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    protected abstract fun getViewModel(): r0?

    protected abstract fun getBinding(): ViewDataBinding

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the fragment itself, not its view, so the binding's lifecycle outlasts
        // onDestroyView.
        getBinding().lifecycleOwner = this
        // binding variable 32 holds the view model
        getBinding().setVariable(32, getViewModel())
    }
}
