package io.welsabex.glamour.extensions

internal object Validators {
    /**
     * Each name part must be 1 to 40 letters of any script. The lookahead rejects an empty part.
     */
    val nameRegex = "^(?=.{1,40}$)(\\p{L}+)*$".toRegex()
    /**
     * Only ASCII letters, digits and spaces pass. An empty string matches.
     */
    val alphanumericRegex = "^[a-zA-Z0-9 ]*$".toRegex()

    val nameValidator: (String) -> Boolean = NameCheck::isValidName
    val alphanumericValidator: (String) -> Boolean = AlphanumericCheck::isAlphanumeric
    val emailValidator: (String) -> Boolean = EmailCheck::isValidEmail
    val minLengthValidator: (String) -> Boolean = MinLengthCheck::isLongerThanThree
    val notEmptyValidator: (String) -> Boolean = NotEmptyCheck::isNotEmpty

    // A missing value, or a blank one on an optional field, is valid exactly when the field is optional.
    fun validate(value: String?, required: Boolean, validator: (String) -> Boolean): Boolean {
        // The validator sees the trimmed text. For example, "  " that is required goes to the
        // validator as "", and null that is optional gives true.
        return value?.trim()?.takeIf { it.isNotEmpty() || required }?.let { validator.invoke(it) } ?: !required
    }
}
