package io.welsabex.glamour.feature.registration_details

import io.reactivex.functions.Function
import kotlin.jvm.Throws
import io.welsabex.glamour.repository.firebase.UserData

// Discards the signed-up user so every sign-up stream emits Unit.
object MailSignUpConsumer : Function<UserData, Unit> {
    /**
     * Kept for Function.apply's declared Exception; nothing here throws.
     */
    @Throws(Exception::class)
    override fun apply(it: UserData) {
    }
}
