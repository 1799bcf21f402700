/*
 * Identifies which popup variant is shown and how its button is handled.
 */
package io.welsabex.glamour.feature.general_popup.data

enum class DialogType {
    DIALOG_GLAMOUR_POINTS_END_4,
    DIALOG_GLAMOUR_POINTS_END_4_ACCOUNT
}
