package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

/**
 * Holds a single chip and its label. No setter is declared here, so only subclasses write mLabel.
 */
public abstract class ChipBinding extends ViewDataBinding {
  public final Chip chip;

  protected String mLabel;

  protected ChipBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }
}
