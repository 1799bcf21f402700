/*
 * Defines the entries a filter group holds: three fixed kinds titled by string resources, and
 * custom ones whose text is both id and title.
 */
package io.welsabex.glamour.feature.filter.dataprovider

import androidx.annotation.StringRes
import de.lanvevio.android.R

open class FilterType(val id: String, val title: String?, @StringRes val titleRes: Int = 0, private val selectable: Boolean = true) {

    object OnlineFilterType : FilterType("online", null, R.string.filter_type_online)

    object PosFilterType : FilterType("pos", null, R.string.filter_type_pos)

    object FavoritesFilterType : FilterType("favorites", null, R.string.filter_type_favorites)

    /**
     * titleRes stays 0 here, so FilterViewModel uses the title text instead of a resource.
     */
    class CustomFilterType(title:String) : FilterType(title, title)
}
