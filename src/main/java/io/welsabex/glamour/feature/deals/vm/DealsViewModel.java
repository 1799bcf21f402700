/*
 * Pager action handler that can also bind one deal view model for callbacks.
 */
package io.welsabex.glamour.feature.deals.vm;

import io.welsabex.glamour.feature.shared.vm.PagerActionHandler;

public interface DealsViewModel extends PagerActionHandler {
    void bindDealsCallback(DealViewItem.DealViewModel carousel);
}
