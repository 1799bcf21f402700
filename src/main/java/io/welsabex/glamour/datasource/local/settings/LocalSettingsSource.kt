/*
 * Stores a few app settings in a private SharedPreferences file named "settings". Each getter
 * reads straight from the preferences with its own default, and each setter writes through apply,
 * which updates the in-memory copy at once and saves to disk in the background.
 */
package io.welsabex.glamour.datasource.local.settings

import android.content.Context
import android.content.SharedPreferences

class LocalSettingsSource(private val context: Context) {

    private val preferences: SharedPreferences = context
            .getSharedPreferences("settings", Context.MODE_PRIVATE)


    fun getCountryCode(): String? {
        return preferences.getString(KEY_COUNTRY_CODE, null)
    }

    /**
     * Passing null removes the key, so getCountryCode then returns null again.
     */
    fun setCountryCode(nextCountryCode: String?) {
        preferences
                .edit()
                .putString(KEY_COUNTRY_CODE, nextCountryCode)
                .apply()
    }

    fun getProductSortOrder(): Int {
        // Int.MAX_VALUE comes back whenever no sort order has been stored.
        return preferences.getInt(KEY_PRODUCT_SORT_ORDER, Int.MAX_VALUE)
    }

    fun getShowedNotices(): String? {
        // Unlike the country code, a missing value gives an empty string rather than null.
        return preferences.getString(KEY_SHOWED_NOTICES,
                "")
    }

    fun setShowedNotices(nextShowedNotices: String?) {
        preferences
                .edit()
                .putString(KEY_SHOWED_NOTICES, nextShowedNotices)
                .apply()
    }

    private companion object {

        private const val KEY_COUNTRY_CODE = "country_code"

        private const val KEY_PRODUCT_SORT_ORDER = "product_sort_order"

        private const val KEY_SHOWED_NOTICES = "showed_notices"

    }
}
