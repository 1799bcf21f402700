/*
 * Describes a titled set of filter types shown under one header.
 */
package io.welsabex.glamour.feature.filter.dataprovider

import androidx.annotation.StringRes

class FilterGroup(val id:String, @StringRes val titleRes:Int, val filters: List<FilterType>, private val selectable:Boolean = true)
