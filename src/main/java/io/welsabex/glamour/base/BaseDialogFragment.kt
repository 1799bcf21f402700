/*
 * Base for dialog fragments that inflates the layout given to its constructor. Once the view
 * exists, it binds the subclass's binding to the view lifecycle and passes it the view model.
 */
package io.welsabex.glamour.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel

/**
 * Base fragment class to initialise the view model and binding
 */
abstract class BaseDialogFragment(@LayoutRes private val layoutId: Int) : DialogFragment() {

    /**
     * Not attached to the container here, because the fragment machinery adds the returned view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    /**
     * May be null, in which case the binding variable is simply set to null.
     */
    protected abstract val viewModel: ViewModel?

    protected abstract val binding: ViewDataBinding

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view rather than the fragment, so LiveData in binding expressions stops
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // binding variable 32 holds the view model
        binding.setVariable(32, viewModel)
    }
}
