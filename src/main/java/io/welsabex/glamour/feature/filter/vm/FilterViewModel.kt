/*
 * Builds the flat list of filter rows from the source's groups and current selection, and turns
 * chip taps into a new selection written back to the source. A new emission from either LiveData
 * rebuilds the whole list. toggleItem reads items.value, so it only acts after that list has been
 * computed.
 */
package io.welsabex.glamour.feature.filter.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import io.welsabex.glamour.extensions.combineWithPair
import io.welsabex.glamour.feature.filter.dataprovider.FilterViewModelSource
import io.welsabex.glamour.feature.filter.vm.FilterItem.HeaderFilterItem
import io.welsabex.glamour.feature.filter.vm.FilterItem.SelectableFilterItem
import io.welsabex.glamour.feature.shared.resources.ResourcesProvider

class FilterViewModel(private val dataSource: FilterViewModelSource, private val resources: ResourcesProvider) : ViewModel() {
    /**
     * Each group yields its header and then its filters, e.g. groups A[x, y] and B[z] with
     * selection [y] give A-header, x, y (selected), B-header, z.
     */
    val items: LiveData<List<FilterItem>> =
        dataSource.getFilters().combineWithPair(dataSource.getSelectedFilters()).map { (filters, selected) ->
            mutableListOf<FilterItem>().also { list ->
                filters.forEach { filterGroup ->
                    val header = listOf(HeaderFilterItem(filterGroup.id, resources.getString(filterGroup.titleRes)))
                    // singleSelect is always false here, and a fixed title falls back to its
                    // string resource.
                    val content = filterGroup.filters.map { filterType ->
                        SelectableFilterItem(filterType.id, filterType.title ?: resources.getString(filterType.titleRes), false, filterGroup.id, filterType.id in selected)
                    }
                    list.addAll(header + content)
                }
            }
        }

    fun refresh() {
        // Hands the current selection to the source's clearFilters.
        dataSource.clearFilters()
    }

    fun toggleItem(item: FilterItem) {
        // A row titled "alle" (any case) is exclusive: selecting it keeps only the "alle" rows,
        // and deselecting it selects every other row.
        val list: List<FilterItem>? = when {
            item.title.equals("alle", true) && item.isSelected -> {
                items.value?.filter { !it.title.equals("alle", true) }
            }
            item.title.equals("alle", true) && !item.isSelected -> {
                items.value?.filter { it.title.equals("alle", true) }
            }
            item.isSelected -> {
                // Deselecting keeps the other selected rows and drops any "alle", e.g. [a, b]
                // minus b gives [a].
                items.value?.filter { it.id != item.id && !it.title.equals("alle", true) && it.isSelected }
            }
            !item.isSelected -> {
                // Selecting adds to the current selection minus any "alle", e.g. [a, alle] plus b
                // gives [a, b].
                items.value?.filter { it.id == item.id || (!it.title.equals("alle", true) && it.isSelected) }
            }
            else -> null
        }
        // A null items.value skips the write entirely.
        list?.map {
            it.id
        }?.let {
            dataSource.setFilters(it)
        }
    }

    companion object

}
