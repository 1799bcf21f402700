/*
 * Shows one zodiac sign's reading as a list. The id given to newInstance goes through the fragment
 * arguments into the ZodiacViewModel constructor, and each list the view model emits is submitted
 * to a ZodiacAdapter on the recycler view.
 */
package io.welsabex.glamour.feature.zodiac.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentZodiacBinding
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.feature.zodiac.vm.ZodiacViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ZodiacFragment : BaseFragment(R.layout.fragment_zodiac) {

    companion object {
        fun newInstance(id: String) = ZodiacFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
            }
        }
    }

    /**
     * The id is read back from the same "id" key that newInstance writes, so the two keys must
     * stay in step.
     */
    override val viewModel: ZodiacViewModel by viewModel { parametersOf(arguments?.getString("id")) }
    private val appTracker: AppTracker by inject()
    override val binding: FragmentZodiacBinding by viewBinding(FragmentZodiacBinding::bind)

    override fun onStop() {
        super.onStop()
        appTracker.trackCloseZodiac()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ZodiacAdapter(layoutInflater)

        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner ties the observer to the view, so a view recreated
        // after back navigation does not add a second observer.
        viewModel.items.observe(viewLifecycleOwner, {
            adapter.submitList(it)
        })
    }
}
