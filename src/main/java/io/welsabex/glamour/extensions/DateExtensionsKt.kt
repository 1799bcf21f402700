/*
 * Derives a whole-year age from a birth date and checks adulthood at eighteen.
 */
package io.welsabex.glamour.extensions

import java.util.Calendar
import java.util.Date

fun Date.getAge(): Int {
    val today = Calendar.getInstance()
    val todayYear = today.get(Calendar.YEAR)
    val todayDays = today.get(Calendar.DAY_OF_YEAR)
    val todayMonth = today.get(Calendar.MONTH)
    val todayDay = today.get(Calendar.DAY_OF_MONTH)

    // Reuses the today Calendar, overwriting it with the birth date; today's fields were already
    // read above.
    val birthday = today.also { it.time = this }

    var age = todayYear - birthday.get(Calendar.YEAR)
    val days = birthday.get(Calendar.DAY_OF_YEAR)
    val month = birthday.get(Calendar.MONTH)
    val day = birthday.get(Calendar.DAY_OF_MONTH)
    // Example: born 10 June 2000, today 5 March 2024 gives 24, then birth month 5 > 2 lowers it to
    // 23.
    if (days - todayDays > 3 ||
        month > todayMonth ||
        month == todayMonth && day > todayDay
    ) {
        age--
    }

    return age
}

fun Date.isAdult(): Boolean {
    // A zero timestamp counts as not adult.
    return time != 0L && getAge() >= 18
}
