/*
 * Outcome of a validation, with an optional message as text or resource id.
 */
package io.welsabex.glamour.extensions

data class ValidationResult(val isValid: Boolean, val message: String? = null, val messageRes: Int? = null)
