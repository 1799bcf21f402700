package io.welsabex.glamour.feature.general_error_display

import io.welsabex.glamour.feature.shared.resources.ImageResources
import io.welsabex.glamour.feature.shared.resources.StringResources

/**
 * Data class for handling error screen data
 *
 * @param image resource for image
 * @param header resource for header
 * @param text resource for info text
 * @param buttonText resource for button text
 * @param callback [GeneralErrorDisplay] implementation
 */
data class ErrorDisplayData(
    val image: ImageResources? = null,
    val header: StringResources? = null,
    val text: StringResources? = null,
    val buttonText: StringResources? = null,
    val callback: GeneralErrorDisplay? = null
)
