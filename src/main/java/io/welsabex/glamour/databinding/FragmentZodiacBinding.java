/*
 * Binding for the zodiac layout, holding one RecyclerView and a protected ZodiacViewModel slot.
 * bind passes the default binding component to the two-argument overload, which fetches the
 * binding for R.layout.fragment_zodiac and casts it.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.zodiac.vm.ZodiacViewModel;

public abstract class FragmentZodiacBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * No setter exists here, so only subclass code assigns it.
   */
  protected ZodiacViewModel mViewModel;

  protected FragmentZodiacBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static FragmentZodiacBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZodiacBinding bind(View view, Object component) {
    // A binding of another type for this view makes the cast throw ClassCastException.
    return (FragmentZodiacBinding) ViewDataBinding.bind(component, view, R.layout.fragment_zodiac);
  }
}
