/*
 * Holds one user's profile, favourites, consents and address as an immutable record that
 * kotlinx.serialization reads and writes. Kotlin property names often differ from the stored keys
 * through @SerialName, for example spamOptIn is stored as "canReceiveAdvertisingEmails". Every
 * property has a default, so a decoded record that lacks a field gets an empty list, false, null
 * or an empty id instead of failing.
 */
package io.welsabex.glamour.repository.firebase

import io.welsabex.glamour.repository.settings.AppLocale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class UserData(
    @SerialName("id")
    val id: String = "",
    val favoriteProducts: List<String> = listOf(),
    val favouriteArticles: List<String> = listOf(),
    val favouriteDeals: List<String> = listOf(),
    @SerialName("canReceiveAdvertisingEmails")
    val spamOptIn: Boolean = false,
    @SerialName("email")
    val mail: String? = null,
    @SerialName("validated")
    val emailValidated: Boolean? = null,
    @SerialName("name")
    val name: String? = null,
    val nickname: String? = null,
    val zodiac: String? = null,
    @Serializable(DateSerializer::class)
    val birthday: Date? = null,
    @SerialName("address_country")
    @Serializable(SettingsSerializer::class)
    val country: AppLocale? = null,
    @SerialName("address_street")
    val street: String? = null,
    @SerialName("address_zip")
    val zip: String? = null,
    @SerialName("address_city")
    val city: String? = null,
    @SerialName("profile_image_public_url")
    val avatar: String? = null,
    @SerialName("profileImage")
    val profileImage: String? = null,
    @SerialName("boughtProducts")
    val sharedPurchasedIapIds: List<String> = listOf(),
    @SerialName("comments_opt_in")
    val commentOptIn: Boolean = false,
    @SerialName("permissions_general_terms")
    val permissionsGeneralTerms: Boolean = false,
    @SerialName("data_protection_popup")
    val data_protection_popup: Boolean = false,
    @SerialName("permission_newsletter")
    val permission_newsletter: Boolean = false,
    @SerialName("permissions_data_protection")
    val permissions_data_protection: Boolean = false,
    @SerialName("to_delete")
    val to_delete: Boolean = false,
    val created: String? = null,
    @SerialName("opt_in_time")
    val opt_in_time: String? = null,
    val provider: String? = null,
    @SerialName("push_token")
    val push_token: String? = null,
    @SerialName("opt_out_time")
    val opt_out_time: String? = null,
    @SerialName("loyaltyOptIn")
    val _loyaltyOptIn: Boolean? = null,
    @SerialName("loyaltyOptOut")
    val _loyaltyOptOut: Boolean? = null,
    @SerialName("is_anonymous")
    val isAnonymous: Boolean? = null
) {

    // Checks only that opt_in_time is present, not its format, and ignores opt_out_time, so a
    // record with both times set still returns true.
    @Suppress("MemberVisibilityCanBePrivate")
    fun hasOptInTime(): Boolean = opt_in_time != null
}
