/*
 * Binding base for a zodiac header row whose only bound value is a ZodiacBody.ResourceBody, kept
 * in item by a subclass's setItem.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.zodiac.ZodiacBody;

public abstract class ItemZodiacHeaderBinding extends ViewDataBinding {
    protected ZodiacBody.ResourceBody item;

    protected ItemZodiacHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(ZodiacBody.ResourceBody ResourceBody);
}
