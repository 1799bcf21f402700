/*
 * Builds the navigation action that opens the permission details screen. The companion factory
 * wraps three opt-in flags in a private NavDirections, and its argument Bundle uses the same keys
 * that PermissionDetailsFragmentArgs.fromBundle reads back.
 */
package io.welsabex.glamour.feature.account.editprofile.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import de.lanvevio.android.R

class EditProfileFragmentDirections private constructor() {
  private data class ShowPermissionDetails(
    val loyaltyOptIn: Boolean = false,
    val spamOptIn: Boolean = false,
    val commentOptIn: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showPermissionDetails

    /**
     * Each call makes a new Bundle and writes all three flags, even when they are false.
     */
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
  }
}
