package io.welsabex.glamour.repository.firebase

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Dates such as the birthday travel as "yyyy-MM-dd".
 */
internal val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)

object DateFormatHolder {
    fun get(): DateFormat = DATE_FORMAT
}
