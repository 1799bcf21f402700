/*
 * Base for an image binding: keeps the ImageView handed in by the subclass constructor and the URL
 * string that subclasses bind into it.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
  public final ImageView imageView;

  protected String imageUrl;

  protected ImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
