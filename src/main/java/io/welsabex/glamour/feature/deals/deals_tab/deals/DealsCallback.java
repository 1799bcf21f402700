/*
 * Callback contract through which a deal list reports that a deal was selected or bookmarked.
 */
package io.welsabex.glamour.feature.deals.deals_tab.deals;

import io.welsabex.glamour.feature.deals.vm.DealViewItem;

public interface DealsCallback {
    void onDealSelected(DealViewItem.DealViewModel deal);

    void onDealBookmarked(DealViewItem.DealViewModel viewModel);
}
