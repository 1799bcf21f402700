/*
 * Holds one popup's content and behavior. It is Serializable so it fits in a Bundle, and by
 * default it has empty texts, a close button and no cancelling.
 */
package io.welsabex.glamour.feature.general_popup.data

data class GeneralDialog(
    val dialogType: DialogType,
    val image: Int? = null,
    val headerText: String = "",
    val mainText: String = "",
    val firstButtonText: String = "",
    val secondButtonText: String = "",
    val hasCloseButton: Boolean = true,
    val isCancellable: Boolean = false,
) : java.io.Serializable
