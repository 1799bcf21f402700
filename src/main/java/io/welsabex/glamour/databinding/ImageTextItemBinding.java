/*
 * Declares an image-and-text item's views for a binding subclass, storing the image, title and
 * subtitle passed to the constructor.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView subtitle;
    public final TextView title;
    protected int mDirtyFlags;

    protected ImageTextItemBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.image = imageView;
        this.title = textView;
        this.subtitle = textView2;
    }
}
