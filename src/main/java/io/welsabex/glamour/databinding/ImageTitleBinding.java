/*
 * Holds image, title and subtitle views and an included ThumbnailBinding for a layout bound to a
 * PagerItemViewModel. The model sits in a bindable protected field that only a subclass can set.
 * getViewModel returns it, or null before it is set. The constructor only stores the views it
 * receives.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel;

public abstract class ImageTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ThumbnailBinding thumbnail;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected PagerItemViewModel mViewModel;

  protected ImageTitleBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView image, @NonNull TextView subtitleText,
      @NonNull ThumbnailBinding thumbnail, @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.subtitleText = subtitleText;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  @Nullable
  public PagerItemViewModel getViewModel() {
    return mViewModel;
  }
}
