/*
 * Shows the shopping filter list as a bottom sheet in a two-column grid, backed by a filter view
 * model created with the "shopping" parameter. onCreateView inflates the binding and keeps it in a
 * field. onViewCreated then uses that binding to wire the view model, the grid, the item list
 * observer and a click listener that dismisses the sheet. Tapping an item calls toggleItem on the
 * view model. Cancelling the sheet calls refresh.
 */
package io.welsabex.glamour.feature.shopfinder.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.welsabex.glamour.databinding.FragmentFilterBinding
import io.welsabex.glamour.feature.filter.ui.FilterAdapter
import io.welsabex.glamour.feature.filter.vm.FilterViewModel as FilterDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ShopFilterDialogFragment : BottomSheetDialogFragment() {

    private val viewModel by viewModel<FilterDialogViewModel> { parametersOf("shopping") }
    private var binding: FragmentFilterBinding? = null
    private var filterAdapter: FilterAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentFilterBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If inflation left no binding, nothing below is set up.
        val binding = binding ?: return
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        binding.filterList.run {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Items of view type 2 span the whole row.
                    override fun getSpanSize(position: Int): Int {
                        // Until an adapter is attached, every position takes one span of two.
                        return if (adapter == null || adapter?.getItemViewType(position) != 2) 1 else 2
                    }
                }
            }
            filterAdapter = FilterAdapter(LayoutInflater.from(this@ShopFilterDialogFragment.context)) { viewModel.toggleItem(it) }
            viewModel.items.observe(viewLifecycleOwner, Observer {
                val adapter = filterAdapter
                if (adapter != null) {
                    // The adapter is attached on the first emission, so the grid stays empty until
                    // items arrive; later emissions only submit a new list.
                    if (this.adapter == null)
                        this.adapter = adapter
                    adapter.submitList(it)
                }
            })

        }

        binding.setClickListener {
            dismiss()
        }

        binding.filterSheet.apply {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val windowHeight = displayMetrics.heightPixels
            // The sheet's height is set to the display height in pixels, so on a 1920-pixel
            // display the sheet is 1920 pixels tall.
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, windowHeight)
        }
        binding.executePendingBindings()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Closing through the click listener calls dismiss(), which does not reach onCancel, so
        // refresh runs only on a cancel.
        viewModel.refresh()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet cannot be dragged away to hidden, and skipping the collapsed state makes it
        // open fully expanded.
        dialog.behavior.isHideable = false
        dialog.behavior.skipCollapsed = true
        return dialog
    }
}
