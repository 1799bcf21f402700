/*
 * Runs the given action on every mail validation change, ignoring the value; the action re-reads
 * state itself.
 */
package io.welsabex.glamour.feature.registration_details

import androidx.lifecycle.Observer
import io.welsabex.glamour.extensions.ValidationResult

class MailValidationObserver(private val action: () -> Unit) : Observer<ValidationResult> {
    override fun onChanged(validationResult: ValidationResult) {
        action()
    }
}
