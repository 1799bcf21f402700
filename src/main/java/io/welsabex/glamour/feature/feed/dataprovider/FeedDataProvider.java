/*
 * Contract behind the feed screen. It streams feed state wrapped in Result as LiveData, along with
 * loading, empty, navigation and per-id bookmark flags. The signed-in user comes as an RxJava
 * Observable, and it accepts item clicks, back and refresh.
 */
package io.welsabex.glamour.feature.feed.dataprovider;

import androidx.lifecycle.LiveData;

import io.reactivex.Observable;
import io.welsabex.glamour.feature.feed.vm.FeedItem;
import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.navigation.NavigationEvent;
import io.welsabex.glamour.repository.auth.AuthUser;

import kotlin.Unit;

public interface FeedDataProvider {
    LiveData<Boolean> isEmpty();

    /**
     * FeedState is nested in FeedDataProviderImpl, so this contract names its implementing class.
     */
    LiveData<Result<FeedDataProviderImpl.FeedState>> getItems();

    void onItemClick(FeedItem.ArticleItem articleViewItem);

    void onBack();

    LiveData<NavigationEvent<Unit>> getNavigationEvents();

    LiveData<Boolean> isBookmarked(String id);

    Observable<AuthUser> getUser();

    void refresh();

    LiveData<Boolean> isLoading();
}
