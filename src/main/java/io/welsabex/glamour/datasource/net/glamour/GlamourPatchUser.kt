/*
 * Carries a partial user update in which every field defaults to null, so a caller fills in only
 * the fields it means to change and leaves the rest unset.
 */
package io.welsabex.glamour.datasource.net.glamour

import kotlinx.serialization.Serializable

@Serializable
data class GlamourPatchUser(
    val name: String? = null,
    val nickname: String? = null,
    val email: String? = null,
    val birthday: String? = null,
    val address_country: String? = null,
    val address_street: String? = null,
    val address_zip: String? = null,
    val address_city: String? = null,
    val canReceiveAdvertisingEmails: Boolean? = null,
    val comments_opt_in: Boolean? = null,
    val loyalty_opt_in: Boolean? = null,
    val permissions_data_protection: Boolean? = null,
    val permissions_general_terms: Boolean? = null,
    val favouriteArticles: List<String>? = null,
    val favouriteProducts: List<String>? = null,
    val favouriteDeals: List<String>? = null,
    val push_token: String? = null,
    val zodiac: String? = null,
    val boughtProducts: List<String>? = null,
) {
    /**
     * Computed once at construction, since every field is a val. It is true when at least one
     * listed field is non-null. push_token and zodiac are not in the list, so a patch that sets
     * only push_token gives false.
     */
    val isNotEmpty: Boolean =
        address_country != null ||
            address_street != null ||
            address_zip != null ||
            address_city != null ||
            canReceiveAdvertisingEmails != null ||
            comments_opt_in != null ||
            name != null ||
            email != null ||
            birthday != null ||
            nickname != null ||
            loyalty_opt_in != null ||
            permissions_data_protection != null ||
            favouriteArticles != null ||
            favouriteDeals != null ||
            favouriteProducts != null ||
            boughtProducts != null ||
            permissions_general_terms != null
}
