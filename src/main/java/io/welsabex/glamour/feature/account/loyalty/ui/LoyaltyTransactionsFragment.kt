/*
 * Shows the account's loyalty transactions in a scrolling list under a toolbar with a back arrow.
 * onCreateView inflates the binding and sets up the toolbar. onViewCreated then configures the
 * list, hands the view model to the layout binding and subscribes to the view model's
 * transactions, passing each emission to a list adapter. The binding and adapter are held only
 * between view creation and onDestroyView, which clears both so the fragment holds no views after
 * its view is gone.
 */
package io.welsabex.glamour.feature.account.loyalty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.Analytics
import io.welsabex.glamour.databinding.FragmentLoyaltyTransactionsBinding
import io.welsabex.glamour.feature.account.loyalty.vm.LoyaltyTransactionsViewModel
import io.welsabex.glamour.feature.shared.decoration.DrawableItemDecoration
import io.welsabex.glamour.legacy.core.rx.subscribe
import io.welsabex.glamour.legacy.navigation.ToolbarNavigation
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoyaltyTransactionsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window; this is
     * why onViewCreated returns early on null.
     */
    private var binding: FragmentLoyaltyTransactionsBinding? = null
    private var adapter: LoyaltyTransactionsAdapter? = null
    private val viewModel: LoyaltyTransactionsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attaching to the parent lets the fragment framework add the returned
        // root to the container itself.
        val binding = FragmentLoyaltyTransactionsBinding.inflate(inflater, container, false)
        this.binding = binding

        val toolbar: Toolbar = binding.toolbar
        ToolbarNavigation.setup(
            toolbar,
            parentFragmentManager,
            R.drawable.ic_arrow_back_black_24dp
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Analytics.getTracker().trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding ?: return
        with(binding.recyclerView) {
            // A fixed size lets the list skip measuring itself again when items change, because
            // its bounds don't depend on its content.
            setHasFixedSize(true)
            val context = context
            layoutManager = LinearLayoutManager(context)
            // The divider decoration is added only if the drawable resolves; a null drawable
            // leaves the list without decoration.
            ResourcesCompat.getDrawable(resources, R.drawable.shape_padded_item_decoration, null)
                ?.let { DrawableItemDecoration(it, 0) }?.let {
                    addItemDecoration(it)
                }
        }
        binding.viewModel = viewModel
        // The view's lifecycle is used so that data-bound expressions stop updating once the view
        // is destroyed, even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        val layoutInflater = LayoutInflater.from(context)
        adapter = LoyaltyTransactionsAdapter(layoutInflater)

        // The adapter is attached to the list on the first emission.
        viewModel.transactions.subscribe(viewLifecycleOwner,
            onNext = {
                with(binding.recyclerView) {
                    val listAdapter = this@LoyaltyTransactionsFragment.adapter
                    if (listAdapter != null) {
                        // Attaching only when no adapter is set keeps the same adapter across
                        // emissions, so each later emission only swaps in the new list.
                        if (this.adapter == null) this.adapter = listAdapter
                        listAdapter.submitList(it)
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }
}
