/*
 * Shows an image for cropping. The path comes from the navigation arguments and is handed to
 * CropImageViewModel, which the layout binds to. When the view model signals crop, the cropped
 * image is saved to cropped.jpg in the cache, its path goes back through savePath, and the
 * fragment navigates up. Cancel only navigates up. The binding exists only between onCreateView
 * and onDestroyView.
 */
package io.welsabex.glamour.feature.account.profile.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.FragmentCropImageBinding
import io.welsabex.glamour.feature.account.profile.vm.CropImageViewModel
import io.welsabex.glamour.legacy.applyInsetsToChild
import io.welsabex.glamour.legacy.core.rx.subscribeMaybe
import org.koin.androidx.viewmodel.ext.android.viewModel

class CropImageFragment: Fragment() {

    private val viewModel: CropImageViewModel by viewModel()
    private val args: CropImageFragmentArgs by navArgs()

    private var binding: FragmentCropImageBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentCropImageBinding>(inflater, R.layout.fragment_crop_image, container, false)
            .also { it.root.applyInsetsToChild() }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held. Because later callbacks
        // use binding?., an event arriving after this does nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs every time the view is created, so the selected Uri is set again when the
        // fragment's view is rebuilt.
        viewModel.setSelectedUri(Uri.parse(args.path))

        binding?.apply {
            // Using the view's lifecycle ties LiveData updates in the layout to the view.
            // executePendingBindings applies the bindings now rather than on the next frame.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@CropImageFragment.viewModel)
            executePendingBindings()
        }

        viewModel.cropAction.subscribeMaybe(viewLifecycleOwner) {
            // Every crop writes to the same cache file name, replacing the previous crop.
            binding?.cropImage?.also { cropImage ->
                val file = cropImage.saveCroppedImage(requireContext().cacheDir.toString() + "/cropped.jpg")

                // When saving yields null, nothing is stored and the screen stays open with no
                // message.
                if (file != null) {
                    viewModel.savePath(file.path)
                    findNavController().navigateUp()
                }
            }

        }

        viewModel.cancelAction.subscribeMaybe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

    }

}
