/*
 * Carries the sign-up choices between screens as a Parcelable, written field by field in
 * writeToParcel and read back in the same order by the Parcel constructor.
 */
package io.welsabex.glamour.feature.auth.signup.vm

import android.os.Parcel
import android.os.Parcelable

data class SignUpRequest(
    val signUpToSpam: Boolean? = null,
    val bdayTime: Long? = null,
    val country: String? = null,
    val callingCardId: String? = null,
    val callingCardTitle: String? = null,
    val skipSignUp: Boolean? = null,
    val newRegistrationFlow: Boolean = false,
    val continueToFeed: Boolean = false
) : Parcelable {

    /**
     * The order must match writeToParcel. Nullable fields use readValue, so a written null comes
     * back as null. The last two are cast as non-null because they are always written as Booleans.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(signUpToSpam)
        parcel.writeValue(bdayTime)
        parcel.writeString(country)
        parcel.writeString(callingCardId)
        parcel.writeString(callingCardTitle)
        parcel.writeValue(skipSignUp)
        parcel.writeValue(newRegistrationFlow)
        parcel.writeValue(continueToFeed)
    }

    /**
     * Zero: the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the Parcelable factory as a static field.
     */
    companion object CREATOR : Parcelable.Creator<SignUpRequest> {
        override fun createFromParcel(parcel: Parcel): SignUpRequest {
            return SignUpRequest(parcel)
        }

        override fun newArray(size: Int): Array<SignUpRequest?> {
            return arrayOfNulls(size)
        }
    }
}
