/*
 * Lets the user edit their profile, with the screen state held in EditProfileViewModel. That view
 * model is built with an injected data provider, which takes the navigation argument
 * isAddressMandatory. onViewCreated restores saved state, wires the toolbar menu to submit, and
 * subscribes to the view model's streams for navigation, location permission handling, date
 * picking, the invalid-birthday dialog and insets. A chosen date flows back through a
 * positive-button listener into setBirthday. onResume pushes the current permission state into the
 * view model, and the bundle save and restore calls are delegated to it.
 */
package io.welsabex.glamour.feature.account.editprofile.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.datepicker.MaterialDatePicker
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentEditProfileBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.account.editprofile.dataprovider.EditProfileDataProvider
import io.welsabex.glamour.feature.account.editprofile.vm.EditProfileViewModel
import io.welsabex.glamour.feature.shared.DatePickerFactory
import io.welsabex.glamour.feature.shared.Intents
import io.welsabex.glamour.feature.shared.LocationPermission
import io.welsabex.glamour.feature.shared.LoyaltyAgeErrorDialog
import io.welsabex.glamour.feature.shared.TextState
import io.welsabex.glamour.feature.shared.isLocationPermissionGranted
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.interactor.GetConfigInteractor
import io.welsabex.glamour.legacy.applyInsets
import io.welsabex.glamour.legacy.core.rx.subscribeObservable
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import io.welsabex.glamour.navigation.NavigationEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Edit Profile screen allows the user to change's its profile settings
 *
 */
@Suppress("TooManyFunctions")
class EditProfileFragment : BaseFragment(R.layout.fragment_edit_profile), LoyaltyAgeErrorDialog.OnAgeErrorListener {

    /**
     * The factory reads editProfileDataProvider, which reads navArgs, so all three resolve lazily
     * on the first access of viewModel, when the fragment's arguments are available.
     */
    override val viewModel by viewModel<EditProfileViewModel> {
        parametersOf(editProfileDataProvider)
    }

    override val binding by viewBinding(FragmentEditProfileBinding::bind)

    /**
     * LoyaltyAgeErrorDialog calls this through the listener interface this fragment implements;
     * confirming the age error makes the view model refresh.
     */
    override fun onAgeErrorConfirmed() {
        viewModel.refresh()
    }

    private val args: EditProfileFragmentArgs by navArgs()
    private val editProfileDataProvider: EditProfileDataProvider by inject { parametersOf(args.isAddressMandatory) }
    private val intents: Intents by inject()
    private val locationPermission: LocationPermission by inject()
    private val appTracker by inject<AppTracker>()
    private val configInteractor: GetConfigInteractor by inject()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * locationPermission gets the result first; only when it returns null does the call fall
     * through to the default handling.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        locationPermission.handlePermissionResult(
            this,
            requestCode,
            grantResults
        ) ?: super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a permission granted in system settings is picked up when
        // the user comes back.
        viewModel.setLoading(requireContext().isLocationPermissionGranted(configInteractor.hasLocationConsent()))
        appTracker.navigateToProfileEditScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state is restored before any of the subscriptions below are set up.
        savedInstanceState?.let {
            viewModel.restoreState(it)
        }
        binding.toolbar.addNavigateUp(parentFragmentManager, R.drawable.ic_arrow_back_black_24dp)

        binding.toolbar.inflateMenu(R.menu.menu_edit_profile)
        binding.toolbar.setOnMenuItemClickListener {

            // Every menu item triggers submit; returning false reports the click as not consumed.
            viewModel.submit()
            false
        }


        viewModel.navigationActions
            .subscribeObservable(viewLifecycleOwner) {
                navigateWithAction(it)
            }

        viewModel.closeEvents.observe(
            viewLifecycleOwner,
            Observer<NavigationEvent<Unit>> {
                // If permission is already granted, the user is sent to the app settings screen;
                // otherwise the runtime permission is requested.
                if (requireContext().isLocationPermissionGranted(configInteractor.hasLocationConsent())) {
                    startActivity(
                        intents.createAppSettingsIntent(requireContext())
                    )
                } else {
                    locationPermission.requestLocationPermission(this@EditProfileFragment)
                }
            }
        )

        viewModel.datePickerValues.subscribeObservable(viewLifecycleOwner) {
            // Each emission builds a new picker. The "datepicker" tag lets the picker be found
            // again after the view is recreated.
            val dialog = DatePickerFactory.createDatePicker(it)
            dialog.attachDateListener()
            dialog.show(childFragmentManager, "datepicker")
        }

        viewModel.invalidBirthdayEvents.observe(viewLifecycleOwner, Observer<NavigationEvent<Unit>> {
            val errorDialog = LoyaltyAgeErrorDialog()
            errorDialog.show(childFragmentManager, "error")
        })

        viewModel.currentUser.observe(
            viewLifecycleOwner,
            Observer<TextState> {
                // Insets are applied to the root only when the current user state is visible.
                if (it.isVisible)
                    binding.root.applyInsets()
            }
        )

        // A picker restored by the fragment manager after recreation has lost its lambda listener,
        // so the listener is attached again here. Otherwise a date picked after rotation would
        // never reach the view model.
        val dialog = childFragmentManager.findFragmentByTag("datepicker") as? MaterialDatePicker<Long>
        dialog?.attachDateListener()
    }

    /**
     * The selected date arrives as a Long and is passed unchanged to setBirthday.
     */
    private fun MaterialDatePicker<Long>.attachDateListener() {
        addOnPositiveButtonClickListener { date ->
            viewModel.setBirthday(date)
        }
    }
}
