/*
 * Recomputes the submit flag: true only when the mail, name and nickname validation results all
 * have a value and are valid; a missing result counts as invalid.
 */
package io.welsabex.glamour.feature.registration_details

import androidx.lifecycle.MediatorLiveData

class CanSubmitUpdater(
    private val canSubmit: MediatorLiveData<Boolean>,
    private val viewModel: RegistrationDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        val mailResult = viewModel.mailValidation.value
        val nameResult = viewModel.nameValidation.value
        val nicknameResult = viewModel.nicknameValidation.value
        canSubmit.value =
            mailResult != null && mailResult.isValid && nameResult != null && nameResult.isValid && nicknameResult != null && nicknameResult.isValid
    }
}
