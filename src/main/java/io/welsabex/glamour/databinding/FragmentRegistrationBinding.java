/*
 * Binding for the registration layout, exposing twelve views and one nested
 * ConnectionLayoutBinding, plus a bindable RegistrationViewModel set through the abstract
 * setViewModel. Unlike the bind-based bindings in this package, it is created by inflation. The
 * three-argument inflate adds the default binding component, and the four-argument overload
 * inflates R.layout.fragment_registration through ViewDataBinding.inflateInternal and casts the
 * result.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.registration.RegistrationViewModel;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;
  /**
   * Held as a ConnectionLayoutBinding rather than a View, unlike the other twelve fields.
   */
  @NonNull
  public final ConnectionLayoutBinding toolbarLayout;
  @NonNull
  public final MaterialButton primaryButton;
  @NonNull
  public final MaterialButton secondaryButton;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final CheckBox termsCheckBox;
  @NonNull
  public final TextView errorText;
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final ImageButton menuButton;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final TextView linkText;
  @NonNull
  public final Toolbar toolbar;
  @Bindable
  protected RegistrationViewModel viewModel;
  /**
   * Thirteen positional arguments follow the three ViewDataBinding ones. Several share a type (two
   * MaterialButtons, two ImageButtons, five TextViews), so a swapped argument still compiles but
   * binds the wrong view.
   */
  protected FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button nextButton, ConnectionLayoutBinding toolbarLayout, MaterialButton primaryButton
      , MaterialButton secondaryButton, TextView title, TextView subtitle, CheckBox termsCheckBox
      , TextView errorText, ImageButton backButton, ImageButton menuButton, TextView footerText
      , TextView linkText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.toolbarLayout = toolbarLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
    this.subtitle = subtitle;
    this.termsCheckBox = termsCheckBox;
    this.errorText = errorText;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.footerText = footerText;
    this.linkText = linkText;
    this.toolbar = toolbar;
  }
  /**
   * Accepts null, per its annotation. The body is supplied by a subclass.
   */
  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);
  /**
   * root may be null. When attachToRoot is true, the inflated layout is added to root, as
   * LayoutInflater does.
   */
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal produced for the layout. A binding of another type
    // makes the cast throw ClassCastException.
    return (FragmentRegistrationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, component);
  }
}
