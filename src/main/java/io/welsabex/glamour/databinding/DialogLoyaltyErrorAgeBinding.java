/*
 * Holds typed references to the views of dialog_loyalty_error_age and inflates that layout through
 * the data binding library. The three-argument inflate passes the default component to the
 * four-argument one, which calls inflateInternal with the layout id and casts the result. So the
 * binding the library creates for this layout must extend this class.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

/**
 * Views of dialog_loyalty_error_age. The layout declares no variables, so this binding has no
 * setters.
 */
public abstract class DialogLoyaltyErrorAgeBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once by the constructor, so they keep the views found when
   * the layout was inflated.
   */
  public final MaterialButton acceptButton;

  public final MaterialButton cancelButton;

  public final Guideline contentEnd;

  public final Guideline contentStart;

  public final Guideline contentTop;

  public final ImageView header;

  public final TextView intro;

  public final TextView title;

  /**
   * Subclasses must pass the views in this order; note the guidelines come as end, start, then
   * top.
   */
  protected DialogLoyaltyErrorAgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton acceptButton, MaterialButton cancelButton, Guideline contentEnd, Guideline contentStart,
      Guideline contentTop, ImageView header, TextView intro, TextView title) {
    // _localFieldCount tells the base class how many observed slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.contentEnd = contentEnd;
    this.contentStart = contentStart;
    this.contentTop = contentTop;
    this.header = header;
    this.intro = intro;
    this.title = title;
  }

  public static DialogLoyaltyErrorAgeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoyaltyErrorAgeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the library returns a binding of another type for this
    // layout.
    return (DialogLoyaltyErrorAgeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loyalty_error_age, root, attachToRoot, component);
  }
}
