package io.welsabex.glamour.feature.settings.vm

import androidx.annotation.StringRes
import io.welsabex.glamour.legacy.navigation.NavigationTarget

/**
 * A row of the settings list: its title and where a click on it leads.
 */
class SettingsItem(@StringRes val titleRes: Int, val navigationTarget: NavigationTarget?)
