/*
 * Streams the feed's tags as an Observable of Result-wrapped string lists.
 */
package io.welsabex.glamour.feature.feed.dataprovider;

import io.reactivex.Observable;
import io.welsabex.glamour.feature.shared.Result;

import java.util.List;

public interface FeedTagsDataProvider {
    Observable<Result<List<String>>> getTags();
}
