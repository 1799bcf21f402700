package io.welsabex.glamour.feature.registration_details

import io.reactivex.functions.Function
import kotlin.jvm.Throws
import io.welsabex.glamour.repository.firebase.UserData

// Discards the signed-up user so every sign-up stream emits Unit.
object FacebookSignUpConsumer : Function<UserData, Unit> {
    /**
     * Mirrors Function.apply's declared Exception; the empty body cannot throw one.
     */
    @Throws(Exception::class)
    override fun apply(it: UserData) {
    }
}
