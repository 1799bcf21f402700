/*
 * Callback interface with one method for a product added and one for a product removed.
 */
package io.welsabex.glamour.feature.account.favorites.products;

import io.welsabex.glamour.repository.glamour.Product;

public interface ProductFavoritesListener {

    void onProductAdded(Product product);

    void onProductRemoved(Product product);
}
