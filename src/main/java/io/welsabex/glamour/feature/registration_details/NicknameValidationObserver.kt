/*
 * Runs the given action on every nickname validation change, ignoring the value; the action
 * re-reads state itself.
 */
package io.welsabex.glamour.feature.registration_details

import androidx.lifecycle.Observer
import io.welsabex.glamour.extensions.ValidationResult

class NicknameValidationObserver(private val action: () -> Unit) : Observer<ValidationResult> {
    override fun onChanged(validationResult: ValidationResult) {
        action()
    }
}
