/*
 * Binding for a filter chip item holding a Chip and a protected String label. It declares no
 * factory method and is abstract, so instances come only from subclasses.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ItemDealsFilterChipBinding extends ViewDataBinding {
  public final Chip filterChip;

  /**
   * No setter is declared here; only subclass code assigns the label.
   */
  protected String mLabel;

  protected ItemDealsFilterChipBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip filterChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterChip = filterChip;
  }
}
