/*
 * Abstract binding whose only state beyond its base is a nullable protected user-data slot; the
 * constructor passes everything straight to the base.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.repository.firebase.UserData;

public abstract class UserDataBinding2 extends ViewDataBinding {

    @Nullable
    protected UserData userData;

    protected UserDataBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
