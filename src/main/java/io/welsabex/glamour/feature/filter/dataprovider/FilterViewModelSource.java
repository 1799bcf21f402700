/*
 * Filter groups and the selected filter strings both as LiveData, with methods to set and clear
 * filters.
 */
package io.welsabex.glamour.feature.filter.dataprovider;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface FilterViewModelSource {
    void setFilters(List<String> filters);

    LiveData<List<FilterGroup>> getFilters();

    LiveData<List<String>> getSelectedFilters();

    void clearFilters();
}
