/*
 * Holds the chosen e-paper issue id and page through plain getters and setters. The issue's pages
 * stream as a Flowable of Result-wrapped string lists.
 */
package io.welsabex.glamour.feature.epaper.dataprovider;

import io.reactivex.Flowable;
import io.welsabex.glamour.feature.shared.Result;

import java.util.List;

public interface EpaperDataProvider {
    void refresh();

    void setIssueId(String id);

    Flowable<Result<List<String>>> getPages();

    String getIssueId();

    void setPage(String page);

    String getPage();
}
