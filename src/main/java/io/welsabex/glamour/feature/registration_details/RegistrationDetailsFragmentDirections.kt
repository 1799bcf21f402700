/*
 * Builds the navigation requests this screen can issue, and each request pairs a destination
 * action id with a Bundle of boolean flags. Callers must use the two companion factories, because
 * the constructor and both data classes are private. The factories return plain NavDirections.
 */
package io.welsabex.glamour.feature.registration_details

import android.os.Bundle
import androidx.navigation.NavDirections
import de.lanvevio.android.R

class RegistrationDetailsFragmentDirections private constructor() {
  private data class ShowRegistrationDone2(
    val loyaltyOptIn: Boolean,
    val newsletterOptIn: Boolean,
    val continueToFeed: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showRegistrationDone2

    /**
     * Each call returns a new Bundle whose keys are the property names, so the receiving side must
     * read these exact strings.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("loyaltyOptIn", this.loyaltyOptIn)
        result.putBoolean("newsletterOptIn", this.newsletterOptIn)
        result.putBoolean("continueToFeed", this.continueToFeed)
        return result
      }
  }

  /**
   * All three flags default to false, so calling actionShowPermissionDetails() with no arguments
   * sends three false values.
   */
  private data class ShowPermissionDetails(
    val loyaltyOptIn: Boolean = false,
    val spamOptIn: Boolean = false,
    val commentOptIn: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showPermissionDetails

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("loyaltyOptIn", this.loyaltyOptIn)
        result.putBoolean("spamOptIn", this.spamOptIn)
        result.putBoolean("commentOptIn", this.commentOptIn)
        return result
      }
  }

  companion object {
    fun actionShowPermissionDetails(
      loyaltyOptIn: Boolean = false,
      spamOptIn: Boolean = false,
      commentOptIn: Boolean = false
    ): NavDirections = ShowPermissionDetails(loyaltyOptIn, spamOptIn, commentOptIn)

    /**
     * No defaults here, so every call must state all three flags.
     */
    fun actionShowRegistrationDone2(
      loyaltyOptIn: Boolean,
      newsletterOptIn: Boolean,
      continueToFeed: Boolean
    ): NavDirections = ShowRegistrationDone2(loyaltyOptIn, newsletterOptIn, continueToFeed)
  }
}
