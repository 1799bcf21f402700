/*
 * Binding base for a shopping card with a Lottie animation, two buttons, a message and a title,
 * bound to a ShoppingCardItem and a ShoppingCardViewModel.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardItem;
import io.welsabex.glamour.feature.shoppingcard.vm.ShoppingCardViewModel;

public abstract class ShoppingCardBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView messageText;
    public final TextView titleText;
    /**
     * Holds the ShoppingCardItem, the type that setCardViewModel takes; viewModelItem holds the
     * ShoppingCardViewModel, the type that setItemViewModel takes.
     */
    protected ShoppingCardItem viewModelCard;
    protected ShoppingCardViewModel viewModelItem;

    public abstract void setCardViewModel(ShoppingCardItem shoppingCardItem);

    public abstract void setItemViewModel(ShoppingCardViewModel shoppingCardViewModel);

    /**
     * Arguments map by position: the first TextView becomes messageText and the second titleText.
     */
    protected ShoppingCardBinding(Object obj, View view, int i, LottieAnimationView lottieAnimationView, Button button, Button button2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.animationView = lottieAnimationView;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.messageText = textView;
        this.titleText = textView2;
    }
}
