package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.zodiac.vm.ZodiacViewModel;

/**
 * Binding for fragment_zodiac. mViewModel has no setter here, so only subclasses assign it.
 */
public abstract class ZodiacFragmentBinding extends ViewDataBinding {
  public final RecyclerView zodiacList;

  protected ZodiacViewModel mViewModel;

  protected ZodiacFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView zodiacList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zodiacList = zodiacList;
  }

  public static ZodiacFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZodiacFragmentBinding bind(View view, Object component) {
    // The cast assumes the view is the root of fragment_zodiac.
    return (ZodiacFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_zodiac);
  }
}
