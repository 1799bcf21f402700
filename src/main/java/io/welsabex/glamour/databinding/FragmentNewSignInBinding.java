/*
 * Exposes the views of the fragment_new_sign_in layout as public final fields and holds the
 * SignInViewModel variable that a subclass binds to them. The static inflate methods create the
 * binding from the layout resource through ViewDataBinding.inflateInternal. The three-argument
 * form only supplies DataBindingUtil's default component to the four-argument one. Callers inflate
 * first and then call setViewModel, which the subclass turns into a rebind.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import io.welsabex.glamour.feature.new_sign_in.SignInViewModel;

public abstract class FragmentNewSignInBinding extends ViewDataBinding {
  @NonNull
  public final Button registerButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton termsButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbarSecondary;

  /**
   * Set only through setViewModel; the subclass reads it both when binding and at click time.
   */
  @Bindable
  protected SignInViewModel mViewModel;

  /**
   * Receives each view already located by the subclass and stores it without any lookup, so the
   * argument order must match the subclass's call.
   */
  protected FragmentNewSignInBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull Button registerButton, @NonNull MaterialButton loginButton,
      @NonNull MaterialButton helpButton, @NonNull TextView emailText, @NonNull TextView errorText,
      @NonNull Toolbar toolbar, @NonNull MaterialButton termsButton, @NonNull TextView titleText,
      @NonNull ImageButton closeButton, @NonNull TextView messageText,
      @NonNull TextView subtitleText, @NonNull Toolbar toolbarSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerButton = registerButton;
    this.loginButton = loginButton;
    this.helpButton = helpButton;
    this.emailText = emailText;
    this.errorText = errorText;
    this.toolbar = toolbar;
    this.termsButton = termsButton;
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.toolbarSecondary = toolbarSecondary;
  }

  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @NonNull
  public static FragmentNewSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which stays null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_sign_in, root, attachToRoot, component);
  }
}
