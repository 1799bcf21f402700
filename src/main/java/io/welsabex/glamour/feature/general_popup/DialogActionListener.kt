package io.welsabex.glamour.feature.general_popup

import io.welsabex.glamour.feature.general_popup.data.DialogType

/**
 * Receives the popup's button action and its dismissal, each with the type of the dialog shown.
 */
interface DialogActionListener {
    fun onAction(dialogType: DialogType)
    fun onDismiss(dialogType: DialogType)
}
