/*
 * Switches the primary button's icon tint as a Boolean value changes: true clears the tint and
 * false applies the colour selector.
 */
package io.welsabex.glamour.feature.registration

import androidx.lifecycle.Observer
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.FragmentRegistrationBinding

class TermsObserver(private val binding: FragmentRegistrationBinding) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            // A null tint leaves the icon drawn in its own colours.
            binding.primaryButton.setIconTint(null)
        } else
            binding.primaryButton.setIconTintResource(R.color.mtrl_text_btn_text_color_selector)
    }
}
