/*
 * Abstract binding for the fragment_sign_up_permissions layout. It exposes a continue button, two
 * check boxes, a close button, the root layout, title and description texts and a toolbar, plus a
 * SignUpNavigationViewModel variable whose setter the concrete class supplies. Callers use
 * inflate, which resolves the default binding component and passes the layout id to
 * inflateInternal.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

public abstract class FragmentSignUpPermissionsBinding extends ViewDataBinding {
  public final MaterialButton continueButton;

  public final CheckBox marketingCheckBox;

  public final CheckBox termsCheckBox;

  public final ImageButton closeButton;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView descriptionText;

  public final Toolbar toolbar;

  protected io.welsabex.glamour.feature.auth.signup.vm.SignUpNavigationViewModel viewModel;

  protected FragmentSignUpPermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton continueButton, CheckBox marketingCheckBox,
      CheckBox termsCheckBox, ImageButton closeButton, ConstraintLayout rootLayout,
      TextView titleText, TextView descriptionText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.marketingCheckBox = marketingCheckBox;
    this.termsCheckBox = termsCheckBox;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(
      io.welsabex.glamour.feature.auth.signup.vm.SignUpNavigationViewModel viewModel);

  public static FragmentSignUpPermissionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpPermissionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies the layout params; when attachToRoot is true it also receives the inflated
    // view as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_up_permissions, root, attachToRoot, component);
  }
}
