/*
 * Keeps the current filter selection in LiveData and writes each change through to the selection
 * source, while the source's filter groups are passed through unchanged.
 */
package io.welsabex.glamour.feature.filter.dataprovider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class FilterRepository(private val dataSource: FilterSelectionSource) : FilterViewModelSource {
    /**
     * Seeded once from the source at construction; after that, only setFilters changes it.
     */
    private val selectedFilterList: MutableLiveData<List<String>> = MutableLiveData(dataSource.selectedFilters)
    private val selectedFilterIds: LiveData<List<String>> = selectedFilterList
    private val filterGroups: LiveData<List<FilterGroup>> = dataSource.getFilters()

    override fun setFilters(filters: List<String>) {
        // Observers are notified before the source is written; setting value directly requires the
        // main thread.
        selectedFilterList.value = filters
        dataSource.setSelectedFilters(filters)
    }

    override fun clearFilters() {
        // Passes the current selection to restoreFilters; nothing happens while the value is null,
        // and the LiveData is not reset here.
        selectedFilterList.value?.apply {
            dataSource.restoreFilters(this)
        }
    }

    override fun getFilters(): LiveData<List<FilterGroup>> = filterGroups

    override fun getSelectedFilters(): LiveData<List<String>> = selectedFilterIds
}
