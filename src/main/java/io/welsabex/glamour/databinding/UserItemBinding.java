/*
 * Abstract data-binding base that keeps a UserData reference for subclasses and forwards
 * construction unchanged to ViewDataBinding.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.repository.firebase.UserData;

public abstract class UserItemBinding extends ViewDataBinding {

    protected UserData userData;

    protected UserItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

}
