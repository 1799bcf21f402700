package io.welsabex.glamour.repository

/**
 * Holds the error catalogue used by ErrorMapper. Each fixed object pairs a message with the server
 * code that findErrorByCode maps to it, and CustomGlamourError covers codes that have no object.
 */
sealed class GlamourError(override val message: String, private val code: Long) : ErrorInfo {
    object UserAddressNotFound : GlamourError("User address not found", 605)
    object EmailAlreadyRegistered : GlamourError("Email already registered", 607)
    object UserBanned : GlamourError("User bannedStatus", 707)

    object UserEmailNotFound : GlamourError("User email not found", 801)
    /**
     * Code 802 repeats the message of 607, so these two errors differ only by code.
     */
    object EmailRegisteredDuplicate : GlamourError("Email already registered", 802)
    object FirebaseUidRegistered : GlamourError("Firebase UID already registered", 803)
    object EmailTokenExpired : GlamourError("Email token expired or used", 804)
    object ValidationLinksLimit : GlamourError("Too many validation links already requested.", 805)
    object UserNotFound : GlamourError("User not found", 806)
    object LoginTokenLimit : GlamourError("Too many login tokens requested", 807)
    object UrlInUserName : GlamourError("Urls not permitted in the user name", 808)
    object NicknameTaken : GlamourError("This nickname is already taken", 809)
    object UnsupportedNicknameCharacter : GlamourError("Unsupported character in nickname", 812)

    /**
     * Built for unknown codes; ErrorMapper has already appended the code to the message.
     */
    class CustomGlamourError(msg: String, code: Long) : GlamourError(msg, code)
}
