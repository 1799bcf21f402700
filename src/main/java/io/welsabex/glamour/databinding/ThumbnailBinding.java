/*
 * Abstract binding for a pager thumbnail holding two images, a divider and a caption, with a
 * PagerItemViewModel slot set through a subclass's setViewModel.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel;

public abstract class ThumbnailBinding extends ViewDataBinding {
  public final ImageView primaryImage;

  public final ImageView secondaryImage;

  public final View divider;

  public final TextView caption;

  protected PagerItemViewModel mViewModel;

  protected ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryImage, ImageView secondaryImage, View divider, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.divider = divider;
    this.caption = caption;
  }

  public abstract void setViewModel(PagerItemViewModel viewModel);

  /**
   * Returns mViewModel as it stands, which is null while nothing has been assigned.
   */
  public PagerItemViewModel getViewModel() {
    return mViewModel;
  }
}
