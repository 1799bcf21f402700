/*
 * Builds a Material date picker for choosing a past date. The calendar ends at the current time
 * and both opens on and preselects the given timestamp in epoch milliseconds, while
 * PastDateValidator accepts only dates strictly earlier than the moment that validator was
 * created.
 */
package io.welsabex.glamour.feature.shared

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import de.lanvevio.android.R
import java.util.Arrays
import java.util.Date

object DatePickerFactory {
    /**
     * timestamp is the month shown first and the initial selection. The end bound is the current
     * time.
     */
    fun createDatePicker(timestamp: Long): MaterialDatePicker<Long> {
        return MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(CalendarConstraints.Builder()
                        .setEnd(Date().time)
                        .setOpenAt(timestamp)
                        .setValidator(PastDateValidator())
                        .build())
                .setTitleText(R.string.sign_up_loyalty_hint_bday)
                .setSelection(timestamp)
                .build()
    }

    class PastDateValidator() : CalendarConstraints.DateValidator {
        /**
         * Captured once per instance; since writeToParcel stores nothing, an instance restored
         * through CREATOR takes a fresh time when it is rebuilt.
         */
        private val createdAt = Date().time

        constructor(parcel: Parcel) : this()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {}

        override fun isValid(date: Long): Boolean = date < createdAt

        /**
         * Any two validators compare equal whatever their createdAt, and the hash of an empty
         * array is a constant, so equals and hashCode stay consistent.
         */
        override fun equals(other: Any?) = javaClass == other?.javaClass

        override fun hashCode() = Arrays.hashCode(arrayOf<Any>())

        companion object CREATOR : Parcelable.Creator<PastDateValidator> {
            override fun createFromParcel(parcel: Parcel): PastDateValidator {
                return PastDateValidator(parcel)
            }

            override fun newArray(size: Int): Array<PastDateValidator?> {
                return arrayOfNulls(size)
            }
        }
    }
}
