/*
 * Contract for a product detail screen. Callers set a product id and observe the product as a
 * Result, with loading, error and favourite flags. Inputs are refresh, back and opening a shop.
 */
package io.welsabex.glamour.feature.details.product.dataprovider;

import androidx.lifecycle.LiveData;

import io.welsabex.glamour.feature.shared.Result;
import io.welsabex.glamour.interactor.ProductDetails;

public interface ProductDetailsDataProvider {
    void refresh();

    LiveData<Boolean> isLoading();

    LiveData<Result<ProductDetails>> getProduct();

    void onBack();

    void openShop(String path);

    LiveData<Boolean> isError();

    void setProductId(String id);

    LiveData<Boolean> isFavorite();
}
