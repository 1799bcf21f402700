/*
 * Abstract binding for a zodiac body item that holds no views, only a ZodiacBody.HeadlineBody that
 * subclasses set through setZodiacItem.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.zodiac.ZodiacBody;

public abstract class ItemZodiacBodyBinding extends ViewDataBinding {
  protected ZodiacBody.HeadlineBody mZodiacItem;

  protected ItemZodiacBodyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by a subclass; nothing in this class reads mZodiacItem.
   */
  public abstract void setZodiacItem(ZodiacBody.HeadlineBody zodiacItem);
}
