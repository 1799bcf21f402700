/*
 * Read-only loading and empty flags for the deals list, as LiveData.
 */
package io.welsabex.glamour.feature.deals.deals_tab.deals.interactor;

import androidx.lifecycle.LiveData;

public interface DealsStateSource {
    LiveData<Boolean> isLoading();

    LiveData<Boolean> isEmpty();
}
