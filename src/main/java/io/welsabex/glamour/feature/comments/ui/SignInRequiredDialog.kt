/*
 * Shows a dialog asking the user to sign in or sign up, with an intro text chosen by the caller.
 * newInstance stores that string resource id in the arguments under "text", and onCreateView reads
 * it back when it builds the view.
 */
package io.welsabex.glamour.feature.comments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.databinding.DialogSigninRequiredBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.shared.ui.AppDialogFragment
import io.welsabex.glamour.legacy.navigation.LegacyDirection

class SignInRequiredDialog : AppDialogFragment() {

    companion object {

        fun newInstance(
            @StringRes textResId: Int
        ): SignInRequiredDialog {
            return SignInRequiredDialog().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreateView, so the dialog should be
                    // created through newInstance.
                    putInt("text", textResId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DialogSigninRequiredBinding.inflate(inflater, container, false)

        // The dialog is dismissed first, then navigation goes to sign-up through a LegacyDirection
        // that wraps the AppNavigation target.
        binding.signupButton.setOnClickListener {
            dismiss()
            navigateWithAction(LegacyDirection(AppNavigation.showNewSignUp()))
        }

        binding.signinButton.setOnClickListener {
            dismiss()
            navigateWithAction(LegacyDirection(AppNavigation.showNewSignIn()))
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Without arguments, the intro text keeps whatever the layout defines.
        arguments?.let { arg ->
            val textResId = arg.getInt("text")
            binding.introText.setText(textResId)
        }
        return binding.root
    }
}
