package io.welsabex.glamour.datasource.google

/**
 * Every field has a default, so the class gets a no-argument constructor for Firebase mapping.
 * Property names, snake_case ones included, are the database keys; renaming one stops it being
 * filled.
 */
data class FirebaseDatabaseUser(
    // favourite deals
    val favouriteDeals: List<String>? = emptyList(),

    // favourite products
    val favouriteProducts: List<String>? = emptyList(),

    // bought products
    val boughtProducts: List<String>? = emptyList(),

    // can receive advertising emails
    val canReceiveAdvertisingEmails: Any? = null,

    // email
    val email: String? = null,

    // emailValidated
    val emailValidated: Boolean? = null,

    // full name
    val name: String? = null,

    // User's zodiac
    val zodiac: String? = null,

    // user's DOB
    val dateOfBirth: String? = null,

    // loyalty program opt-in
    val loyaltyOptIn: String? = null,

    // address country
    val address_country: String? = null,

    // address street
    val address_street: String? = null,

    // address zip code
    val address_zip: String? = null,

    // address city
    val address_city: String? = null,

    // profile image
    val profileImage: String? = null,

    // comments opt-in
    val comments_opt_in: Boolean? = null,

    // nickname
    val nickname: String? = null,

    // data protection permission
    val permissions_data_protection: String? = null,

    var username: String? = null
)
