/*
 * Wraps the profile menu layout in a focusable, full-width popup whose entries each close the
 * popup before calling the bound profile view model. bindLifecycle must run first, since the
 * binding's profileViewModel stays null until then and clicks would only dismiss; showAbove then
 * places the window relative to an anchor view.
 */
package io.welsabex.glamour.feature.account.profile.ui

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.ProfileFragmentBinding
import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel3

class ProfileMenuPopupV23(private val binding: ProfileFragmentBinding) : PopupWindow(
    binding.root,
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    /**
     * Reused buffer that receives the anchor's screen x and y.
     */
    private val anchorLocation = IntArray(2)

    init {
        animationStyle = R.style.ScalePopupWindowAnimation
        setBackgroundDrawable(ColorDrawable(0x00000000))
        with(binding) {
            memberText.setOnClickListener {
                dismiss()
                profileViewModel?.navigateWithTracking()
            }

            nameText.setOnClickListener {
                dismiss()
                profileViewModel?.updateSaveEnabled()
            }

            emailText.setOnClickListener {
                dismiss()
                profileViewModel?.showEditMailDialog()
            }
        }
    }

    fun bindLifecycle(viewModel: ProfileViewModel3, lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
        binding.profileViewModel = viewModel
        binding.executePendingBindings()
    }

    fun showAbove(anchor: View) {
        anchor.getLocationOnScreen(anchorLocation)
        val anchorY: Int = anchorLocation[1]

        val lp = binding.content.layoutParams as ViewGroup.MarginLayoutParams

        // The popup's top sits above the anchor by the content's top margin: an anchor at y=800
        // with a 24px margin places the window at y=776.
        showAtLocation(anchor, Gravity.TOP, 0, anchorY - lp.topMargin)
    }
}
