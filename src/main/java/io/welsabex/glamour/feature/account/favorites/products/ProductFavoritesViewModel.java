/*
 * Exposes favorite products and favorite articles as live data, plus an emptiness flag; clearAll
 * and removeProduct are its only write operations.
 */
package io.welsabex.glamour.feature.account.favorites.products;

import androidx.lifecycle.LiveData;

import io.welsabex.glamour.repository.glamour.ContentItem;
import io.welsabex.glamour.repository.glamour.Product;

import java.util.List;

public interface ProductFavoritesViewModel {

    LiveData<List<Product>> getProducts();

    LiveData<List<ContentItem.Article>> getArticleFavorites();

    LiveData<Boolean> isEmpty();

    void clearAll();

    void removeProduct(Product product);
}
