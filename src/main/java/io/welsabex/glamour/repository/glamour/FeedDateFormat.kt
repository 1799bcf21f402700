package io.welsabex.glamour.repository.glamour

import kotlinx.serialization.json.JsonConfiguration
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The feed's day key (day of year and year, e.g. "075-2024") and the Json configuration of the
 * polymorphic feed and card lists, whose items carry their kind in "type".
 */
object FeedDateFormat {
    val dateFormat = SimpleDateFormat("DDD-yyyy", Locale.US)

    val jsonConfiguration = JsonConfiguration.Default.copy(classDiscriminator = "type")
}
