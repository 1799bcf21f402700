/*
 * Abstract binding for the dialog_voucher layout. It exposes the dialog's apply, cancel, redeem
 * and retry buttons, the code input field and its TextInputLayout, a close icon, title and hint
 * texts and a progress bar, plus a VoucherViewModel variable. Callers get an instance through
 * inflate, which hands the dialog_voucher layout id to inflateInternal, and the concrete subclass
 * supplies setViewModel.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lanvevio.android.R;

public abstract class DialogVoucherBinding extends ViewDataBinding {
  public final MaterialButton applyButton;

  public final MaterialButton cancelButton;

  /**
   * In the concrete binding this field is two-way bound to the view model's voucher code, and its
   * text is what the apply button submits.
   */
  public final TextInputEditText amountInput;

  public final MaterialButton redeemButton;

  public final ImageView closeIcon;

  public final TextView titleText;

  public final ContentLoadingProgressBar progressBar;

  public final MaterialButton retryButton;

  public final TextInputLayout inputLayout;

  public final TextView hintText;

  protected io.welsabex.glamour.feature.voucher.vm.VoucherViewModel viewModel;

  protected DialogVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton applyButton, MaterialButton cancelButton, TextInputEditText amountInput,
      MaterialButton redeemButton, ImageView closeIcon, TextView titleText,
      ContentLoadingProgressBar progressBar, MaterialButton retryButton,
      TextInputLayout inputLayout, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.amountInput = amountInput;
    this.redeemButton = redeemButton;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.inputLayout = inputLayout;
    this.hintText = hintText;
  }

  public abstract void setViewModel(
      io.welsabex.glamour.feature.voucher.vm.VoucherViewModel viewModel);

  public static DialogVoucherBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVoucherBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false a non-null root only supplies layout params; with true the inflated
    // view is added to it as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_voucher, root, attachToRoot, component);
  }
}
