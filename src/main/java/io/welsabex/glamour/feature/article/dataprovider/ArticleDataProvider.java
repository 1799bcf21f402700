/*
 * Article screen contract: the article arrives wrapped in Result, while favorite and saving
 * states, the related selection and the map position are separate live values. addComment is the
 * only command taking an argument.
 */
package io.welsabex.glamour.feature.article.dataprovider;

import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.model.LatLng;

import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.repository.glamour.ContentView;

public interface ArticleDataProvider {

    LiveData<Result<ContentView>> getArticle();

    LiveData<Boolean> isFavorite();

    LiveData<SelectedArticle> getRelated();

    LiveData<LatLng> getLocation();

    LiveData<Boolean> isSaving();

    void onPlaceClick();

    void onMapClick();

    void addComment(String message);

    void reload();
}
