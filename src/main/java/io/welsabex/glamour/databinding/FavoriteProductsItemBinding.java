/*
 * Abstract binding for a favorite-product tile. It exposes the title, brand, price and
 * original-price texts, the product image, the favorite icon and the container frame, plus a
 * Product and a ProductFavoritesListener variable. The constructor only stores the views a
 * concrete subclass passes in. Nothing here assigns mProduct or mViewModel, so both stay null
 * until a subclass sets them.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.account.favorites.products.ProductFavoritesListener;
import io.welsabex.glamour.repository.glamour.Product;

public abstract class FavoriteProductsItemBinding extends ViewDataBinding {

  public final TextView titleText;

  public final ImageView imageView;

  public final TextView brandText;

  public final ImageView favoriteIcon;

  public final TextView priceText;

  public final TextView originalPriceText;

  public final FrameLayout container;

  protected Product mProduct;

  protected ProductFavoritesListener mViewModel;

  protected FavoriteProductsItemBinding(Object bindingComponent, View view, int localFieldCount,
      TextView titleText, ImageView imageView, TextView brandText, ImageView favoriteIcon,
      TextView priceText, TextView originalPriceText, FrameLayout container) {
    super(bindingComponent, view, localFieldCount);
    this.titleText = titleText;
    this.imageView = imageView;
    this.brandText = brandText;
    this.favoriteIcon = favoriteIcon;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.container = container;
  }
}
