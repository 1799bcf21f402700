/*
 * Shows the smart pop-up as a dialog holding a two-page ViewPager whose pages share this
 * fragment's SmartPopUpViewModel. Swipes report the current page to the view model through
 * setStep, while the view model moves the pager back through stepEvents and switches swiping on or
 * off through firstStep. Other view model streams become UI effects: a toast for errors, keyboard
 * hiding on close events, a birthday date picker, navigation actions, and dismissing the dialog on
 * finish. Every observer and subscription is tied to the view lifecycle, and the pager indicator
 * is detached again in onDestroyView.
 */
package io.welsabex.glamour.feature.smart_popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.datepicker.MaterialDatePicker
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.SmartPopupBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.shared.DatePickerFactory
import io.welsabex.glamour.feature.shared.ui.AppDialogFragment
import io.welsabex.glamour.legacy.InsetsHelper
import io.welsabex.glamour.legacy.core.rx.subscribeWithLifecycle
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.widgets.PagerIndicatorBinder
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmartPopUpFragment() : AppDialogFragment() {

    private val viewModel: SmartPopUpViewModel by viewModel()

    private val pagerHelper = PagerIndicatorBinder()

    /**
     * Set in onCreateView and read again in onDestroyView, so nothing may touch it before the view
     * exists.
     */
    private lateinit var binding: SmartPopupBinding

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // This also fires when stepEvents changes the page in code, so setStep hears of every
            // page change, whichever side started it.
            viewModel.setStep(position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SmartPopupBinding.inflate(inflater, container, false).apply {
            viewModel = this@SmartPopUpFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        binding.toolbar.addNavigateUp(
            parentFragmentManager,
            R.drawable.ic_close_black_24dp
        )

        pagerHelper.attach(binding.indicator, binding.pager)
        // The child fragment manager makes this fragment the parent of each page, which
        // SmartPopUpFirstFragment relies on to resolve the same view model.
        binding.pager.adapter = SmartPopUpPagerAdapter(childFragmentManager)
        binding.pager.addOnPageChangeListener(pageChangeListener)

        viewModel.buttonEnabled.observe(viewLifecycleOwner, Observer {
            binding.btnRetry.isEnabled = it
        })

        binding.toolbar.addNavigateUp(
            parentFragmentManager,
            R.drawable.ic_close_black_24dp
        )

        viewModel.errorEvents.observe(viewLifecycleOwner, Observer { args ->
            args.getContentIfNotHandled()?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
            }
        })

        // DismissObserver only hides the soft keyboard; closing the dialog itself happens on
        // finishEvents below.
        viewModel.closeEvents.observe(viewLifecycleOwner, DismissObserver(binding))
        viewModel.navigationTargets.subscribeWithLifecycle(viewLifecycleOwner, onNext = {
            navigateWithAction(it)
        })

        viewModel.stepEvents
            .observe(viewLifecycleOwner, PageSelectObserver(binding))

        viewModel.firstStep
            .observe(viewLifecycleOwner, PagerEnabledObserver(binding))

        // Each event builds a fresh picker from the event's value and registers the birthday
        // listener before showing it in the child manager under the tag "datepicker".
        viewModel.datePickerEvents.subscribeWithLifecycle(viewLifecycleOwner, onNext = {
            val datePicker = DatePickerFactory.createDatePicker(it)
            setDatePickerListener(datePicker)
            datePicker.show(childFragmentManager, "datepicker")
        })

        viewModel.finishEvents.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                dismiss()
            }
        })
        return binding.root
    }

    private fun setDatePickerListener(picker: MaterialDatePicker<Long>) {
        // MaterialDatePicker hands over the chosen day as UTC epoch milliseconds, and the value
        // goes to the view model unconverted.
        picker.addOnPositiveButtonClickListener { selection ->
            viewModel.onBirthdaySelected(selection)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching drops the binder's hold on the indicator and the pager, because this fragment
        // instance outlives its view.
        pagerHelper.attach(null, null)
        binding.unbind()
    }

    companion object {
        private class DismissObserver(
            private val binding: SmartPopupBinding
        ) : Observer<NavigationEvent<Unit>> {
            override fun onChanged(it: NavigationEvent<Unit>) {
                if (it.getContentIfNotHandled() != null) {
                    InsetsHelper.hideKeyboard(binding.root)
                }
            }
        }

        /**
         * The observers take the binding as a parameter because classes nested in the companion
         * hold no reference to the fragment; this one toggles swiping from firstStep.
         */
        private class PagerEnabledObserver(
            private val binding: SmartPopupBinding
        ) : Observer<Boolean> {
            override fun onChanged(enabled: Boolean) {
                binding.pager.pagingEnabled = enabled
            }
        }


        private class PageSelectObserver(
            private val binding: SmartPopupBinding
        ) : Observer<NavigationEvent<Int>> {
            override fun onChanged(it: NavigationEvent<Int>) {
                // The move to the requested page is animated; if getContentIfNotHandled yields no
                // content, the pager stays where it is.
                it.getContentIfNotHandled()?.let {
                    binding.pager.setCurrentItem(it, true)
                }
            }
        }
    }
}
