/*
 * A property delegate that builds the binding from requireView on its first read and caches it.
 * The cache is cleared when the current view lifecycle reaches ON_DESTROY, so the next read after
 * a new view binds that view instead.
 */
package io.welsabex.glamour.feature.shared

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view once on first access and drops the binding when the view is
 * destroyed, so a new view gets a new binding.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                // Observing with the fragment as owner gives each new view lifecycle owner its own
                // destroy observer. A null owner, meaning no view, is skipped.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer<LifecycleOwner?> { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, viewEvent ->
                        if (viewEvent == Lifecycle.Event.ON_DESTROY) binding = null
                    })
                })
            }
        })
    }

    /**
     * Reads must happen while a view exists, because requireView throws before the view is created
     * or after it is destroyed.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: viewBindingFactory(thisRef.requireView()).also { binding = it }
}
