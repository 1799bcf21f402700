/*
 * Abstract binding for an image item: it keeps the single ImageView passed to its constructor and
 * a nullable protected image resource slot for its binding logic.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.repository.glamour.ImageResource;

public abstract class ItemImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    @Nullable
    protected ImageResource product;

    protected ItemImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
