/*
 * Base binding for a row with one profile text. The ImageChooserItem it shows can be read through
 * getViewModel, and subclasses store that item and write it to the view.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.account.profile.vm.ImageChooserItem;

public abstract class LayoutImageChooserLinkBinding extends ViewDataBinding {
  public final TextView profileText;

  protected ImageChooserItem mViewModel;

  /**
   * profileText is kept exactly as the subclass passes it.
   */
  protected LayoutImageChooserLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView profileText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileText = profileText;
  }

  /**
   * Returns null until a subclass assigns mViewModel, since no setter is declared here.
   */
  public ImageChooserItem getViewModel() {
    return mViewModel;
  }
}
