/*
 * Abstract data-binding base for a profile row with a title text view and a value text view, plus
 * protected slots for a ProfileViewModel3 and a message event that a concrete subclass binds. The
 * constructor forwards component, root and local field count and stores both views.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.account.profile.vm.ProfileEvent;
import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel3;

public abstract class ProfileTextBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView valueText;
    protected ProfileViewModel3 viewModel;
    protected ProfileEvent.MessageEvent editField;

    protected ProfileTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
