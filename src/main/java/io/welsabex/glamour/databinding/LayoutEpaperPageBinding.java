/*
 * Binding base for one e-paper page: a TouchImageView between two guidelines, a progress bar and a
 * loading text, driven by a single loading flag. The static inflate methods create it from
 * R.layout.layout_epaper_page, and the shorter one passes the default binding component.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.widgets.TouchImageView;

public abstract class LayoutEpaperPageBinding extends ViewDataBinding {
  public final Guideline endGuideline;

  public final Guideline startGuideline;

  public final TouchImageView image;

  public final ProgressBar progressBar;

  public final TextView tvLoading;

  protected boolean loading;

  /**
   * Parameters map by position: pageImage becomes image and pageNumber becomes tvLoading, so
   * callers must pass the views in this order.
   */
  protected LayoutEpaperPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, Guideline startGuideline, TouchImageView pageImage,
      ProgressBar progressBar, TextView pageNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.image = pageImage;
    this.progressBar = progressBar;
    this.tvLoading = pageNumber;
  }

  public abstract void setLoading(boolean loading);

  public static LayoutEpaperPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The type argument of inflateInternal fixes the returned binding type, and component is the
   * data binding component handed to binding adapters.
   */
  @Deprecated
  public static LayoutEpaperPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutEpaperPageBinding>inflateInternal(inflater, R.layout.layout_epaper_page, root, attachToRoot, component);
  }
}
