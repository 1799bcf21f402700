/*
 * Abstract binding base that holds one name TextView and a protected UserData value for subclasses
 * to bind.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.repository.firebase.UserData;

public abstract class UserDataBinding extends ViewDataBinding {

    public final TextView nameText;

    protected UserData userData;

    protected UserDataBinding(Object bindingComponent, View root, int localFieldCount,
            TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }
}
