/*
 * Turns a Throwable into a user-facing message. The resource-id overload maps known ApiException
 * error codes, Firebase user collisions and SignInException to string resources and falls back to
 * defaultRes for anything else; the other overload resolves that id to text through
 * ResourcesProvider.
 */
package io.welsabex.glamour.feature.shared

import androidx.annotation.StringRes
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import de.lanvevio.android.R
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider
import io.welsabex.glamour.repository.ApiException
import io.welsabex.glamour.repository.GlamourError
import io.welsabex.glamour.repository.auth.SignInException

fun Throwable.toErrorMessage(resourceProvider: ResourcesProvider, @StringRes defaultRes: Int = R.string.all_error_unknown): String {
    val msgRes = toErrorMessage(defaultRes)
    return resourceProvider.getString(msgRes)
}

fun Throwable.toErrorMessage(@StringRes defaultRes: Int) = when (this) {
    is ApiException -> when (error) {
        // Both registration conflicts share one message, the same one used for
        // FirebaseAuthUserCollisionException below; any other ApiException code gets defaultRes,
        // which is all_error_unknown unless the caller passes another.
        GlamourError.FirebaseUidRegistered,
        GlamourError.EmailRegisteredDuplicate -> R.string.error_email_already_registered
        GlamourError.UserNotFound -> R.string.error_email_not_registered
        GlamourError.LoginTokenLimit -> R.string.error_too_many_tokens_requested
        GlamourError.ValidationLinksLimit -> R.string.error_too_many_validation_links
        GlamourError.NicknameTaken -> R.string.error_nickname_already_taken
        GlamourError.UrlInUserName -> R.string.error_nickname_invalid
        GlamourError.UnsupportedNicknameCharacter -> R.string.error_812_unsupported_nickname
        else -> defaultRes
    }
    is FirebaseAuthUserCollisionException -> R.string.error_email_already_registered
    is SignInException -> R.string.sign_in_already_signed_in
    else -> defaultRes
}
