/*
 * Adds an up button to a toolbar only when the fragment manager has back stack entries. Tapping it
 * navigates up and, if requested, then opens home.
 */
package io.welsabex.glamour.legacy.navigation

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import de.lanvevio.android.R
import io.welsabex.glamour.DestinationsDirections

fun Toolbar.addNavigateUp(fm: FragmentManager, @DrawableRes icon: Int = R.drawable.ic_arrow_back_white_24dp, navigateToHome: Boolean = false) {
    if (fm.backStackEntryCount > 0) {
        navigationIcon = ResourcesCompat.getDrawable(resources, icon, null)
        setNavigationOnClickListener {
            findNavController().navigateUp()
            // This runs after navigateUp, so home is pushed on top of whatever destination the up
            // step reached.
            if(navigateToHome) {
                findNavController().navigate(DestinationsDirections.home())
            }
        }
    }
}
