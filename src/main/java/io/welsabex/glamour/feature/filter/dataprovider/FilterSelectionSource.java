/*
 * Exposes filter groups as LiveData and keeps the selected filter strings as a plain list that can
 * be set, read back or restored.
 */
package io.welsabex.glamour.feature.filter.dataprovider;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface FilterSelectionSource {
    LiveData<List<FilterGroup>> getFilters();

    void setSelectedFilters(List<String> filters);

    public List<String> getSelectedFilters();

    void restoreFilters(List<String> filters);
}
