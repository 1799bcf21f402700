/*
 * Lists loyalty rules in a RecyclerView whose items come from the view model's items() stream.
 * onViewCreated sets up the list with a fixed-size linear layout and an optional divider drawable.
 * It then binds the layout to the view model and subscribes to items. The subscription attaches
 * the adapter when the first list arrives and submits that list and every later one. The binding
 * is cleared in onDestroyView, and each resume reports a screen view to Analytics.
 */
package io.welsabex.glamour.feature.account.loyalty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.Analytics
import io.welsabex.glamour.databinding.FragmentLoyaltyRulezBinding
import io.welsabex.glamour.feature.account.loyalty.vm.LoyaltyRulezViewModel
import io.welsabex.glamour.legacy.core.rx.subscribeTo
import io.welsabex.glamour.legacy.navigation.ToolbarNavigation
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoyaltyRulezFragment : Fragment() {

    private val viewModel by viewModel<LoyaltyRulezViewModel>()
    /**
     * A new adapter is assigned in each onViewCreated, and the items subscription reads it through
     * this field rather than capturing a local.
     */
    private var adapter: LoyaltyRulezAdapter? = null
    private var binding: FragmentLoyaltyRulezBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = FragmentLoyaltyRulezBinding.inflate(inflater, container, false)
        binding = result
        ToolbarNavigation.setup(result.toolbar, parentFragmentManager, R.drawable.ic_arrow_back_black_24dp)
        return result.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        Analytics.instance().trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.let { binding ->
            binding.recyclerView.apply {
                // Fixed size tells RecyclerView that content changes won't change its own
                // dimensions, so it can skip a full relayout on updates.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)

                // If the drawable can't be resolved, getDrawable returns null and no divider
                // decoration is added.
                ResourcesCompat.getDrawable(resources, R.drawable.shape_padded_item_decoration, null)
                    ?.let {
                        addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                            setDrawable(it)
                        })
                    }
            }

            with(binding) {
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@LoyaltyRulezFragment.viewModel

                adapter =
                    LoyaltyRulezAdapter(
                        LayoutInflater.from(context)
                    )

                // The this@ qualifier is needed because, inside with(binding), a plain viewModel
                // refers to the binding's layout variable, not the fragment's property.
                this@LoyaltyRulezFragment.viewModel.items().subscribeTo(viewLifecycleOwner) { rulez ->
                    adapter?.let {
                        // the adapter is attached with the first list
                        if (binding.recyclerView.adapter == null) {
                            binding.recyclerView.adapter = it
                        }
                        it.submitList(rulez)
                    }
                }

                executePendingBindings()
            }
        }
    }
}
