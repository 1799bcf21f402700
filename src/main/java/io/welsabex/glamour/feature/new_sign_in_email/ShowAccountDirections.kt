/*
 * Builds NavDirections for the showAccount action, packing a HomeChildViewType target and a tab
 * index into the argument Bundle.
 */
package io.welsabex.glamour.feature.new_sign_in_email

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.lanvevio.android.R
import io.welsabex.glamour.feature.home.ui.HomeChildViewType
import java.io.Serializable

/**
 * The private constructor leaves only the companion factory usable, and that factory hands out the
 * private ShowAccount as plain NavDirections.
 */
class ShowAccountDirections private constructor() {
  private data class ShowAccount(
    val target: HomeChildViewType = HomeChildViewType.FEED,
    val tab: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showAccount

    override fun getArguments(): Bundle {
        var result =  Bundle()
        // Checks at runtime which interface HomeChildViewType implements; Parcelable is tried
        // first, and if it is neither, the "target" key is left out.
        if (Parcelable::class.java.isAssignableFrom(HomeChildViewType::class.java)) {
          result.putParcelable("target", this.target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HomeChildViewType::class.java)) {
          result.putSerializable("target", this.target as Serializable)
        }
        result.putInt("tab", this.tab)
        return result
      }
  }

  companion object {
    fun showAccount(target: HomeChildViewType = HomeChildViewType.FEED, tab: Int = 0):
        NavDirections = ShowAccount(target, tab)
  }
}
