/*
 * Binding for the second smart pop-up layout: three TextInputEditText fields and three
 * TextInputLayouts named for email, password and code, plus a bindable SmartPopUpViewModel. It is
 * built by inflation. The inflate without a component adds the default one, and the overload
 * inflates R.layout.fragment_smart_pop_up_second through ViewDataBinding.inflateInternal and casts
 * it.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.smart_popup.SmartPopUpViewModel;

public abstract class FragmentSmartPopUpSecondBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailEdit;
  @NonNull
  public final TextInputEditText passwordEdit;
  @NonNull
  public final TextInputEditText codeEdit;
  @NonNull
  public final TextInputLayout emailLayout;
  @NonNull
  public final TextInputLayout passwordLayout;
  @NonNull
  public final TextInputLayout codeLayout;
  /**
   * Protected, so the only writer is the subclass implementation of setViewModel.
   */
  @Bindable
  protected SmartPopUpViewModel viewModel;
  /**
   * The six arguments after the ViewDataBinding ones form two triples of one type each, edits then
   * layouts, in email, password, code order. Swapping two within a triple still compiles but binds
   * the wrong view.
   */
  protected FragmentSmartPopUpSecondBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextInputEditText emailEdit, TextInputEditText passwordEdit, TextInputEditText codeEdit
      , TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputLayout codeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEdit = emailEdit;
    this.passwordEdit = passwordEdit;
    this.codeEdit = codeEdit;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.codeLayout = codeLayout;
  }
  /**
   * Nullable per its annotation; what null does is up to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable SmartPopUpViewModel viewModel);
  /**
   * root may be null. When attachToRoot is true, the inflated view is added to root.
   */
  public static FragmentSmartPopUpSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentSmartPopUpSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if inflateInternal returns a binding of another type.
    return (FragmentSmartPopUpSecondBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_smart_pop_up_second, root, attachToRoot, component);
  }
}
