/*
 * Shows the account profile screen, with a list fed by the view model's profile items, a toolbar
 * menu, a privacy-consent button and an Intercom launcher that is visible only while the fragment
 * is resumed. Profile-image actions are driven by one-shot view model events: a unit event opens a
 * popup above the profile image, and a boolean event opens an image chooser sheet. The
 * ProfileActions callbacks start a gallery pick, prepare a cache file for the camera, or ask for
 * confirmation. Camera and gallery results return under one request code and become a navigation
 * action. imageUri carries the camera target across that round trip and through instance-state
 * saving.
 */
package io.welsabex.glamour.feature.account.profile.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.lanvevio.android.R
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentProfileBinding
import io.welsabex.glamour.databinding.ProfileFragmentBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel3
import io.welsabex.glamour.feature.consent.onetrust.showOTConsentScreen
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.intercomwrapper.IntercomClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class ProfileFragment : BaseFragment(R.layout.fragment_profile), ProfileActions {

    override val viewModel: ProfileViewModel3 by viewModel()
    override val binding: FragmentProfileBinding by viewBinding(FragmentProfileBinding::bind)

    private val intercomClient by inject<IntercomClient>()
    private val appTracker by inject<AppTracker>()

    /**
     * Created lazily in showImageChooser and dismissed and cleared in onDestroyView, so one popup
     * lives at most as long as the current view.
     */
    private var popupView: ProfileMenuPopupV23? = null
    /**
     * String form of the camera output URI, set in onBackClick and read in onActivityResult when
     * the result carries no data; cleared after every capture-code result.
     */
    private var imageUri: String? = null

    private var adapter: ProfileAdapter? = null

    override fun onResume() {
        super.onResume()
        appTracker.navigateToProfileTab()
        // Runs on every resume, so the hint reflects the view model's latest value, or an empty
        // string if there is none yet; onPause hides the launcher again.
        intercomClient.show(
            offset = resources.getDimension(R.dimen.padding_intercom_icon).toInt(),
            hint = viewModel.profileHint.value.orEmpty()
        )
    }

    override fun onPause() {
        super.onPause()
        intercomClient.hide()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored only when set, so a missing key restores as null in onViewCreated.
        imageUri?.let {
            outState.putString(IMAGE_URI, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageUri = savedInstanceState?.getString(IMAGE_URI)

        binding.toolbar.inflateMenu(R.menu.menu_account)

        binding.privacyButton.setOnClickListener {
            showPrivacyConsent()
        }

        viewModel.hasNoCountry.observe(viewLifecycleOwner, Observer {
            // The logout item is hidden while hasNoCountry is true and shown when it is false.
            binding.toolbar.menu.findItem(R.id.action_logout).isVisible = !it
        })

        viewModel.navigation.observe(viewLifecycleOwner, { navigationEvent ->
            val target = navigationEvent.getContentIfNotHandled() ?: return@observe
            navigateWithAction(target)
        })
        viewModel.unitEvents.observe(viewLifecycleOwner, {
            if (it.getContentIfNotHandled() != null) {
                showImageChooser()
            }
        })

        viewModel.boolEvents.observe(viewLifecycleOwner, { event ->
            val hasImage = event.getContentIfNotHandled() ?: return@observe
            ImageChooserSheet.newInstance(hasImage)
                .show(childFragmentManager, "imagechooser")
        })

        setupAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        popupView?.dismiss()
        popupView = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are passed on with their request code for the camera flow to act on.
        handleCameraPermissionResult(requestCode, grantResults)
    }

    private fun setupAdapter() {
        binding.itemsView.setHasFixedSize(true)

        with(binding.itemsView) {
            layoutManager = LinearLayoutManager(context)
        }
        adapter = ProfileAdapter(
            LayoutInflater.from(context),
            viewModel,
            viewLifecycleOwner
        )

        // The adapter is attached to the list only on the first emission rather than in setup, and
        // later emissions just submit the new list.
        viewModel.profileItems.observe(
            viewLifecycleOwner,
            { items ->
                binding.itemsView.let { view ->
                    val adapter = adapter
                    if (adapter == null) {
                        return@let
                    }

                    if (view.adapter == null) {
                        view.adapter = adapter
                    }
                    adapter.submitList(items)
                }
            }
        )
    }

    private fun showImageChooser() {
        // The layout is inflated against the fragment root without attaching it, and only once per
        // view because popupView is reset in onDestroyView.
        if (popupView == null) {
            val pv = DataBindingUtil.inflate<ProfileFragmentBinding>(
                layoutInflater,
                R.layout.layout_profile_popup,
                view as ViewGroup, false
            )

            popupView = ProfileMenuPopupV23(pv)
        }

        popupView?.run {
            // Rebinding on every show keeps the popup tied to the current view lifecycle owner.
            bindLifecycle(viewModel, viewLifecycleOwner)
            showAbove(this@ProfileFragment.binding.profileImg)
        }
    }

    private fun showPrivacyConsent() {
        // pendingState blocks a second consent screen while one is open; onOtStatusChange sets it
        // back from the consent screen's callback.
        if (viewModel.pendingState) {
            return
        }
        viewModel.pendingState = true

        this.showOTConsentScreen(
            preferenceCenter = true,
            appTracker = appTracker,
            onLocationConsent = {
                viewModel.setToggleFlag(it)
            },
            onOtStatusChange = {
                viewModel.pendingState = it
            },
            onDismiss = { }
        )
    }

    fun showCameraDeniedMessage() {
        Toast.makeText(requireContext(), getString(R.string.camera_permissons_denied_text), Toast.LENGTH_SHORT).show()
    }

    fun showCameraNeverAskAgainMessage() {
        Toast.makeText(
            requireContext(),
            getString(R.string.camera_permissions_never_ask_again_text),
            Toast.LENGTH_SHORT
        ).show()
    }

    fun launchCamera(fileUri: Uri) {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            startActivityForResult(takePictureIntent, REQUEST_CAPTURE_CODE)
        }
    }

    override fun onEditClick() {
        viewModel.goToSearch()
    }

    override fun onLogoutClick() {
        // The gallery pick reuses REQUEST_CAPTURE_CODE, so its result is handled by the same
        // branch, and the picked image arrives as data.data.
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).also {
            it.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            startActivityForResult(it, REQUEST_CAPTURE_CODE)
        }
    }

    override fun onPhotoClick() {
        // The dialog's OK button calls back into this fragment through parentFragment.
        DeleteConfirmDialog().show(childFragmentManager, "delete")
    }

    override fun onBackClick() {
        val cameraFileUri = context?.let { ctx ->
            val files = File(ctx.cacheDir, "picz")
            files.mkdirs()
            val file = File(files, "profile.jpg")
            FileProvider.getUriForFile(
                requireContext(),
                ctx.packageName + ".fileprovider", file
            )
        }

        cameraFileUri?.let {
            openCameraWithPermissionCheck(it)
        }

        imageUri = cameraFileUri.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CAPTURE_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A gallery result supplies data.data; a camera result with no data falls back
                    // to the saved imageUri string. Either value is converted with toString for
                    // AppNavigation.fromUri.
                    val u = data?.data ?: imageUri
                    u?.let {
                        navigateWithAction(
                            LegacyDirection(
                                AppNavigation.fromUri(it.toString())
                            )
                        )
                    }
                }

                // Cleared whether or not the result was OK, so a cancelled capture leaves no stale
                // URI for the next result.
                imageUri = null
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    class DeleteConfirmDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
            return MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.profile_image_delete)
                .setPositiveButton(R.string.all_ok) { _, _ ->
                    (parentFragment as? ProfileActions)?.onEditClick()
                }
                .setNegativeButton(R.string.all_cancel, null)
                .create()
        }
    }

    companion object {
        /**
         * This request code is shared by the camera intent and the gallery pick intent.
         */
        private const val REQUEST_CAPTURE_CODE = 874
        private const val IMAGE_URI = "imageuri"
    }
}
