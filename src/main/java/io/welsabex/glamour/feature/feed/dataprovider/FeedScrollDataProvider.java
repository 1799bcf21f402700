/*
 * Feed paging contract: page items and scroll events arrive as RxJava Observables, while loading
 * and scroll progress are LiveData.
 */
package io.welsabex.glamour.feature.feed.dataprovider;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.welsabex.glamour.feature.shared.Result;

public interface FeedScrollDataProvider {

    Observable<Result<FeedDataProvider2.ContestCardState>> getPageItems();

    void setFilter(String filter);

    void refresh();

    /**
     * Returns MutableLiveData, so callers can write the progress value as well as read it.
     */
    MutableLiveData<Float> getScrollProgress();

    LiveData<Boolean> isLoading();

    Observable<Boolean> getScrollEvents();
}
