/*
 * Abstract data-binding base for a shopping card layout. It stores final references to checkout,
 * remove and continue buttons, a product image, and name, price, quantity and total text views. It
 * declares setters for two variables: a ShoppingCardItem summary and a ShoppingCardViewModel item
 * model. A concrete subclass implements those setters and the binding itself; the constructor only
 * forwards component, root and local field count to ViewDataBinding and keeps the views.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardItem;
import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardViewModel;

public abstract class ShoppingCardLayoutBinding extends ViewDataBinding {
    public final Button checkoutButton;
    public final ImageButton removeButton;
    public final Button continueButton;
    public final ImageView productImage;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView totalText;
    protected ShoppingCardItem summaryViewModel;
    protected ShoppingCardViewModel itemViewModel;

    protected ShoppingCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button checkoutButton, ImageButton removeButton, Button continueButton, ImageView productImage, TextView nameText, TextView priceText, TextView quantityText, TextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkoutButton = checkoutButton;
        this.removeButton = removeButton;
        this.continueButton = continueButton;
        this.productImage = productImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
    }

    /**
     * Concrete subclasses must implement both setters, since the protected fields have no other
     * assignment here.
     */
    public abstract void setSummaryViewModel(ShoppingCardItem ShoppingCardItem);

    public abstract void setItemViewModel(ShoppingCardViewModel ShoppingCardViewModel);
}
