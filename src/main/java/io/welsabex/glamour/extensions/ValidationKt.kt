package io.welsabex.glamour.extensions

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.feature.shared.resources.StringResources

/**
 * Transforms the given [LiveData] source with validation applied to its data.
 *
 * @param messageRes String resource used as error message when the source is invalid.
 * @param required Whether the source should be checked for being empty.
 * @param allowEmpty If set, empty source values are passed on to the validator as well.
 * @param validator The actual validator to use against the source's data.
 * @return A new [LiveData] with [ValidationResult] data in lieu of the source's actual data.
 */
fun LiveData<out String?>.validateResId(
    @StringRes messageRes: Int,
    required: Boolean = true,
    allowEmpty: Boolean = false,
    validator: (String) -> Boolean
): LiveData<ValidationResult> {
    // Null or empty input skips the validator unless allowEmpty is set. Otherwise
    // Validator.validate decides, using required and validator.
    val validation = map { value: String? ->
        if (value.isNullOrEmpty() && !allowEmpty)
            // Empty input without allowEmpty is valid exactly when not required, and never carries
            // a message, so a blank optional field shows no error.
            ValidationResult(!required)
        else if (Validators.validate(value, required, validator))
            ValidationResult(isValid = true)
        else
            ValidationResult(isValid = false, messageRes = messageRes)
    }
    // Emits only when a result differs by equals from the previous one, so keystrokes that keep
    // the same outcome do not notify observers again.
    return validation.distinctUntilChanged()
}

/**
 * Transforms the given [LiveData] source with validation applied to its data.
 *
 * @param message String resource used as error message when the source is invalid.
 * @param resourcesProvider [ResourcesProvider] used for retrieval of the given error message string resource.
 * @param required Whether the source should be checked for being empty.
 * @param allowEmpty If set, empty source values are passed on to the validator as well.
 * @param validator The actual validator to use against the source's data.
 * @return A new [LiveData] with [ValidationResult] data in lieu of the source's actual data.
 */
fun LiveData<out String?>.validateResources(
    message: StringResources,
    resourcesProvider: ResourcesProvider,
    required: Boolean = true,
    allowEmpty: Boolean = false,
    validator: (String) -> Boolean
): LiveData<ValidationResult> {
    // Same rules as validateResId. The error string is fetched through resourcesProvider each time
    // a value fails.
    val validation = map { value: String? ->
        if (value.isNullOrEmpty() && !allowEmpty)
            ValidationResult(isValid = !required, message = null)
        else if (Validators.validate(value, required, validator))
            ValidationResult(isValid = true)
        else
            ValidationResult(isValid = false, message = resourcesProvider.getString(message))
    }
    return validation.distinctUntilChanged()
}

/**
 * Transforms the given [LiveData] source with validation applied to its data.
 *
 * @param message Error message to use when the source is invalid.
 * @param required Whether the source should be checked for being empty.
 * @param allowEmpty If set, empty source values are passed on to the validator as well.
 * @param validator The actual validator to use against the source's data.
 * @return A new [LiveData] with [ValidationResult] data in lieu of the source's actual data.
 */
fun LiveData<out String?>.validateMessage(
    message: String,
    required: Boolean = true,
    allowEmpty: Boolean = false,
    validate: Boolean = true,
    validator: (String) -> Boolean
): LiveData<ValidationResult>{
    // Same rules as validateResId, with the given message passed through as is.
    val validation = map { value: String? ->
        if (!validate)
            ValidationResult(isValid = true)
        else if (value.isNullOrEmpty() && !allowEmpty)
            ValidationResult(isValid = !required, message = null)
        else if (Validators.validate(value, required, validator))
            ValidationResult(isValid = true)
        else
            ValidationResult(isValid = false, message = message)
    }
    return validation.distinctUntilChanged()
}
