package io.welsabex.glamour.feature.shared

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Creates a [FragmentViewBindingDelegate] for this fragment that builds its binding with [viewBindingFactory].
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
        FragmentViewBindingDelegate(this, viewBindingFactory)

fun <T : ViewBinding> Fragment.fragmentViewBinding(viewBindingFactory: (View) -> T) = viewBinding(viewBindingFactory)
