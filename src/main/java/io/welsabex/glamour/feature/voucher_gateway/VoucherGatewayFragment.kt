/*
 * Runs a camera screen that reads voucher text. When the view model emits an event, camera
 * permission is requested. If it is granted, a preview and a text-recognition analyzer are bound
 * to the view lifecycle, and the recognized strings are passed to the view model. The camera
 * provider arrives later from view-model LiveData and is kept in a field, and both setup methods
 * return early while it is null. The other view-model events show dialogs, navigate, or stop the
 * processor and hide the camera views.
 */
package io.welsabex.glamour.feature.voucher_gateway

import androidx.lifecycle.observe
import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.mlkit.common.MlKitException
import com.tbruyelle.rxpermissions2.RxPermissions
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.FragmentVoucherGatewayBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.shared.Intents
import io.welsabex.glamour.feature.shared.MessageDialog
import io.welsabex.glamour.legacy.core.rx.subscribeObservable
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VoucherGatewayFragment : Fragment() {

    private val viewModel: VoucherGatewayViewModel by viewModel()
    private val intents: Intents by inject()
    /**
     * Lazy, so the permission helper is only built when the first view-model event asks for camera
     * permission.
     */
    private val rxPermissions: RxPermissions by lazy { RxPermissions(this) }

    private val logTag = VoucherGatewayFragment::class.simpleName

    /**
     * Filled from view-model LiveData in onCreateView; until then showCamera makes the views
     * visible but binds nothing.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null
    /**
     * Kept as a field so rebinding, close, navigation and onDestroy can all stop the current
     * processor.
     */
    private var imageProcessor: ImageProcessor? = null
    private var cameraSelector: CameraSelector? = null

    private lateinit var binding: FragmentVoucherGatewayBinding

    /**
     * Not reassigned in this class, so the selector built in onCreateView always requires the back
     * lens.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    private fun bindCamera() {
        setupPreview()
        setupImageAnalysis()
    }

    private fun setupImageAnalysis() {
        // Returns without binding while the provider has not arrived yet.
        val cameraProvider = cameraProvider ?: return
        // Unbinding the old use case and stopping the old processor first keeps repeated
        // showCamera calls from leaving two analyzers running.
        imageAnalysis?.let { cameraProvider.unbind(it) }
        imageProcessor?.stop()

        // If construction throws, the error is logged and analysis is skipped, while the preview
        // bound just before stays active.
        val imageProcessor = try {
            TextImageProcessor(requireContext()) { list: List<String> ->
                viewModel.onScannedText(list)
            }
        } catch (e: Exception) {
            Log.e(logTag, "Can not create image processor: " + e.message)
            return
        }
        this.imageProcessor = imageProcessor

        val builder = ImageAnalysis.Builder()
        // Only applied when the helper returns a value; otherwise CameraX picks its default
        // resolution.
        val targetResolution = getTargetResolution(requireContext())
        if (targetResolution != null) {
            builder.setTargetResolution(targetResolution)
        }
        imageAnalysis = builder.build()
        // The analyzer can then be assigned to the instance
        imageAnalysis?.setAnalyzer(
            ContextCompat.getMainExecutor(requireContext()),
            ImageAnalysis.Analyzer { imageProxy: ImageProxy ->
                try {
                    // Reads the field rather than the local, so the analyzer always feeds
                    // whichever processor is current. Only MlKitException is caught and logged;
                    // other exceptions propagate.
                    this.imageProcessor?.processImageProxy(imageProxy, requireContext())
                } catch (e: MlKitException) {
                    Log.e(logTag, "Failed to process image: " + e.message)
                }
            },
        )
        // Analysis is bound only when a selector exists; it shares the view lifecycle owner with
        // the preview.
        cameraSelector?.let {
            cameraProvider.bindToLifecycle(viewLifecycleOwner, it, imageAnalysis)
        }
    }

    private fun setupPreview() {
        val cameraProvider = cameraProvider ?: return
        preview?.let { cameraProvider.unbind(it) }
        // Frames are drawn into the layout's preview view through its surface provider.
        preview = Preview.Builder().build().apply {
            setSurfaceProvider(binding.previewView.surfaceProvider)
        }
        // The non-null assertion relies on onCreateView having built the selector before any
        // permission result arrives.
        cameraProvider.bindToLifecycle(
            viewLifecycleOwner,
            cameraSelector!!,
            preview,
        )
    }

    private fun hideCameraViews() {
        binding.previewView.visibility = View.GONE
        binding.previewGroup.visibility = View.GONE
        binding.previewRectangle.visibility = View.GONE
        binding.previewHeader.visibility = View.GONE
    }

    private fun showCameraViews() {
        binding.previewView.visibility = View.VISIBLE
        binding.previewGroup.visibility = View.VISIBLE
        binding.previewRectangle.visibility = View.VISIBLE
        binding.previewHeader.visibility = View.VISIBLE
    }

    private fun showCamera() {
        showCameraViews()
        bindCamera()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVoucherGatewayBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.viewModel = viewModel

        binding.toolbar.addNavigateUp(parentFragmentManager, R.drawable.ic_arrow_back_black_24dp)

        viewModel.legacyNavigation.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navigateWithAction(it) }
        }

        // Each view-model event triggers a new camera permission request, and each permission
        // result reaches onSuccess.
        viewModel.events
            .flatMap { rxPermissions.requestEach(Manifest.permission.CAMERA) }
            .subscribeObservable(
                lifecycleOwner = viewLifecycleOwner,
                onSuccess = {
                    if (it.granted) {
                        showCamera()
                    } else {
                        // A true rationale flag means the user denied but can still be asked, so
                        // only an OK dialog is shown. Otherwise the dialog offers a button that
                        // opens the app settings.
                        val alert = if (it.shouldShowRequestPermissionRationale) {
                            MaterialAlertDialogBuilder(requireContext())
                                .setMessage(R.string.camera_permission_rationale)
                                .setPositiveButton(R.string.all_ok) { _, _ -> }
                        } else {
                            MaterialAlertDialogBuilder(requireContext())
                                .setMessage(R.string.camera_permission_rationale_never_ask_again)
                                .setPositiveButton(R.string.shopfinder_permission_settings) { _, _ ->
                                    startActivity(intents.createAppSettingsIntent(requireContext()))
                                }
                                .setNegativeButton(R.string.all_cancel, null)
                        }
                        alert.create().show()
                    }
                },
            )

        viewModel.errorMessageRes.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Shows the reported message resource in a child dialog only once per event.
                MessageDialog.newInstance(it).show(childFragmentManager, "reported")
            }
        }

        viewModel.errorText.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The event text is inserted into the redeem-success message. Because the dialog
                // cannot be cancelled, leaving it requires OK, which navigates up.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.voucher_scan_redeem_success_title)
                    .setMessage(resources.getString(R.string.voucher_scan_redeem_success, it))
                    .setPositiveButton(R.string.all_ok) { _, _ -> findNavController().navigateUp() }
                    .setCancelable(false)
                    .create()
                    .show()
            }
        }

        // Close and navigation events both stop scanning and hide the camera. They differ only in
        // the progress indicator: hidden here, shown for navigation.
        viewModel.closeEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                imageProcessor?.stop()
                hideCameraViews()

                binding.progress.isVisible = false
            }
        }
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                imageProcessor?.stop()
                hideCameraViews()

                binding.progress.isVisible = true
            }
        }

        // Built after the observers are registered but before the view is returned, so it exists
        // before any camera binding.
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // Only stores the provider; binding waits for a granted permission result.
        viewModel.getCameraProvider().observe(viewLifecycleOwner) {
            cameraProvider = it
        }

        return binding.root
    }

    /**
     * Stops the processor again at fragment destruction, since onDestroyView does not stop it.
     */
    override fun onDestroy() {
        super.onDestroy()

        imageProcessor?.stop()
    }

    override fun onDestroyView() {
        // Unbinding before super releases the binding's hold on the view model and lifecycle owner
        // while the view is torn down.
        binding.unbind()
        super.onDestroyView()
    }
}
