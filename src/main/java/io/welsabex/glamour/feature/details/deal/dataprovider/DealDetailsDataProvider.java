/*
 * Contract for a deal detail screen that also provides shop data through ShopDataProvider. Callers
 * pass a deal id through setDealId. They then observe the deal, its detail items, the
 * nearest-shops header, shop pager items, favourite state, loading, empty and error flags, and
 * error events as LiveData. Refresh and openShop are the remaining inputs.
 */
package io.welsabex.glamour.feature.details.deal.dataprovider;

import androidx.lifecycle.LiveData;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.NearestShops;
import io.welsabex.glamour.feature.shopfinder.dataprovider.ShopDataProvider;
import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.repository.glamour.Deal;

import java.util.List;

public interface DealDetailsDataProvider extends ShopDataProvider {
    void refresh();

    LiveData<Boolean> isLoading();

    LiveData<Deal> getDeal();

    void openShop(String path);

    LiveData<Boolean> isError();

    LiveData<ResourceStatus> getErrorEvents();

    LiveData<Boolean> isEmpty2();

    LiveData<NearestShops> getHeader();

    void setDealId(String id);

    LiveData<List<PagerItemViewModel>> getShops();

    LiveData<List<DetailViewModel>> getItems();

    LiveData<Boolean> isFavorite();

    /**
     * Returns the deal directly, while getDeal delivers it through LiveData.
     */
    Deal getCurrentDeal();
}
