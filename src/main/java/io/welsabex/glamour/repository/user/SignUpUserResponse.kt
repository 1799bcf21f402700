/*
 * Carries the result of a sign-up: an auth token, an id and the user's data, with equality and
 * hashing over all three fields.
 */
package io.welsabex.glamour.repository.user

import io.welsabex.glamour.repository.firebase.UserData

/**
 * id is readable only inside the class, where it is used by equals, hashCode and toString.
 */
class SignUpUserResponse(val token: String, private val id: String, val userData: UserData) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SignUpUserResponse) {
      return false
    }
    return token == other.token && id == other.id && userData == other.userData
  }

  public override fun hashCode(): Int {
    var result = token.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + userData.hashCode()
    return result
  }

  public override fun toString(): String {
    return "SignUpUserResponse(token=$token, id=$id, userData=$userData)"
  }
}
