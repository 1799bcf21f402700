package io.welsabex.glamour.legacy.navigation

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

/** Gives a toolbar an up button when there is somewhere to go back to. */
object ToolbarNavigation {
    fun setup(toolbar: Toolbar, fm: FragmentManager, @DrawableRes icon: Int) = toolbar.addNavigateUp(fm, icon)
}

fun Toolbar.setupWithNavController(fm: FragmentManager, @DrawableRes icon: Int) = addNavigateUp(fm, icon)
