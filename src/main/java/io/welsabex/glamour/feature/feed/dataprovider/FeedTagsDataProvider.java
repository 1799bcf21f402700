package io.welsabex.glamour.feature.feed.dataprovider;

import io.reactivex.r;
import io.welsabex.glamour.feature.shared.Result;

import java.util.List;

/**
 * Tags are delivered wrapped in Result, through a reactive stream.
 */
public interface FeedTagsDataProvider {
    r<Result<List<String>>> getTags();
}
