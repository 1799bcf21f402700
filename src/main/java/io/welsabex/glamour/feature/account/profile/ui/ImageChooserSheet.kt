/*
 * Shows a bottom sheet listing image-source choices and forwards the picked one to the parent
 * fragment. newInstance stores a deletable flag in the arguments; once the view exists, the items
 * getter reads that flag to build two or three entries, which the private adapter inflates into
 * rows. A row click hands its bound item to itemClickCallback, which dispatches on the item's
 * title resource to the parent's ProfileActions methods and then closes the sheet. Only a parent
 * fragment that implements ProfileActions receives the choice.
 */
package io.welsabex.glamour.feature.account.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.FragmentImageChooserBinding
import io.welsabex.glamour.databinding.LayoutImageChooserLinkBinding
import io.welsabex.glamour.feature.account.profile.vm.ImageChooserItem
import io.welsabex.glamour.legacy.DataBindingViewHolder

class ImageChooserSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and read in onViewCreated; while it is null the safe calls there do
     * nothing.
     */
    private var binding: FragmentImageChooserBinding? = null

    companion object {
        fun newInstance(isDeleteable: Boolean): ImageChooserSheet {
            val fragment = ImageChooserSheet()
            fragment.arguments = Bundle().apply {
                putBoolean("isdeleteable", isDeleteable)
            }

            return fragment
        }
    }

    /**
     * The sheet is dismissed after every click, even when the parent is not a ProfileActions or
     * the title matches none of the three choices.
     */
    private val itemClickCallback: (item: ImageChooserItem) -> Unit = { item ->
        (parentFragment as? ProfileActions)?.let { parent ->
            when (item.title) {
                R.string.profile_image_chooser_gallery ->  parent.onLogoutClick()
                R.string.profile_image_chooser_cam ->  parent.onBackClick()
                R.string.profile_image_chooser_delete ->  parent.onPhotoClick()
            }
        }
        dismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return FragmentImageChooserBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    private val items: List<ImageChooserItem>
        get() {
            // A missing arguments bundle or missing flag counts as false, giving just gallery and
            // camera; true puts delete first, for three rows.
            return if (arguments?.getBoolean("isdeleteable", false) == true) {
                listOf(
                    ImageChooserItem(R.string.profile_image_chooser_delete),
                    ImageChooserItem(R.string.profile_image_chooser_gallery),
                    ImageChooserItem(R.string.profile_image_chooser_cam)
                )
            } else {
                listOf(
                    ImageChooserItem(R.string.profile_image_chooser_gallery),
                    ImageChooserItem(R.string.profile_image_chooser_cam)
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(requireContext())
            val inflater = LayoutInflater.from(context)

            // items is a getter, so the list is built here from whatever newInstance stored in the
            // arguments.
            adapter = ImageChooserAdapter(inflater, items, itemClickCallback)
            val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
            val dividerDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.shape_item_decoration,
                null
            )
            // If the divider drawable cannot be loaded, the decoration keeps its default divider.
            dividerDrawable?.let { dividerItemDecoration.setDrawable(it) }
            addItemDecoration(dividerItemDecoration)

        }
    }

    private class ImageChooserAdapter(
            private val inflater: LayoutInflater,
            private val items: List<ImageChooserItem>,
            val clickCallback: (item: ImageChooserItem) -> Unit
    ) : RecyclerView.Adapter<DataBindingViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
            val binding: LayoutImageChooserLinkBinding = DataBindingUtil.inflate(inflater, R.layout.layout_image_chooser_link, parent, false)
            // The listener reads the item from the binding at click time, so a recycled row
            // reports whatever item was last bound to it; a row with no bound item ignores the
            // click.
            binding.root.setOnClickListener {
                binding.viewModel?.run { clickCallback(this) }
            }
            return DataBindingViewHolder(binding)
        }

        override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
            with(holder.binding) {
                // 33 is the generated binding id of the item variable
                setVariable(33, items[position])
                executePendingBindings()
            }
        }
    }
}
