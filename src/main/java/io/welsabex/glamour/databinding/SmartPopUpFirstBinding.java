/*
 * Abstract binding for a pop-up layout with a title and two text inputs, each inside its own
 * TextInputLayout, plus a SmartPopUpViewModel that subclasses bind through setViewModel. The
 * static inflate methods create it from R.layout.fragment_smart_pop_up_first.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.smart_popup.SmartPopUpViewModel;

public abstract class SmartPopUpFirstBinding extends ViewDataBinding {
  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextView title;

  public final TextInputLayout firstLayout;

  public final TextInputLayout secondLayout;

  protected SmartPopUpViewModel viewModel;

  protected SmartPopUpFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText firstInput, TextInputEditText secondInput, TextView title,
      TextInputLayout firstLayout, TextInputLayout secondLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.title = title;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  public abstract void setViewModel(SmartPopUpViewModel viewModel);

  /**
   * Uses the default binding component from DataBindingUtil and hands off to the four-argument
   * overload.
   */
  public static SmartPopUpFirstBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartPopUpFirstBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates the fixed layout and returns its binding, which is cast to this
    // type; attachToRoot decides whether the view is added to root.
    return (SmartPopUpFirstBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_pop_up_first, root, attachToRoot, bindingComponent);
  }
}
