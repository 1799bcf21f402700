package io.welsabex.glamour.feature.general_popup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.welsabex.glamour.feature.general_popup.data.DialogType
import io.welsabex.glamour.feature.general_popup.data.GeneralDialog
import io.welsabex.glamour.navigation.NavigationEvent

/**
 * Holds the popup's content. A button click goes to the listener (clickInteractions on); the
 * listener's answer (clickInteractions off) and the close button close the popup.
 */
class GeneralPopUpViewModel(
    val dialog: GeneralDialog,
    private val listener: DialogActionListener
) : ViewModel() {

    val navigationEvents = MutableLiveData<NavigationEvent<Unit>>()

    fun onDialogButtonClicked(dialogType: DialogType, clickInteractions: Boolean) {
        if (clickInteractions) {
            listener.onAction(dialogType)
        } else {
            navigationEvents.value = NavigationEvent(Unit)
        }
    }

    fun onCloseClicked() {
        listener.onDismiss(dialog.dialogType)
        navigationEvents.value = NavigationEvent(Unit)
    }
}
