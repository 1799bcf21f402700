package io.welsabex.glamour.feature.feed.dataprovider;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0;

import io.reactivex.r;
import io.welsabex.glamour.feature.shared.Result;

public interface FeedScrollDataProvider {

    /**
     * The page type is nested in FeedDataProvider2.
     */
    r<Result<FeedDataProvider2.PageItem>> getPageItems();

    void setFilter(String filter);

    void refresh();

    g0<Float> getScrollProgress();

    LiveData<Boolean> isLoading();

    r<Boolean> getScrollEvents();
}
