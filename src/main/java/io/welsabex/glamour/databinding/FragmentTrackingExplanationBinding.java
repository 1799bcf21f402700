/*
 * Abstract binding for the tracking-explanation screen. It exposes the root ConstraintLayout,
 * three image buttons, a primary and a secondary button and five texts, plus a
 * TrackingExplanationViewModel variable. A concrete subclass passes in the views and implements
 * setViewModel. inflate builds the binding registered for R.layout.fragment_tracking_explanation.
 */
package io.welsabex.glamour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.consent.explanation.vm.TrackingExplanationViewModel;

public abstract class FragmentTrackingExplanationBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final ImageButton firstButton;

  public final ImageButton secondButton;

  public final ImageButton thirdButton;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView messageText;

  public final TextView footerText;

  public final TextView linkText;

  /**
   * Nothing in this class assigns the model; it stays null until a subclass stores one.
   */
  protected TrackingExplanationViewModel mViewModel;

  protected FragmentTrackingExplanationBinding(Object bindingComponent, View view,
      int localFieldCount, ConstraintLayout rootLayout, ImageButton firstButton,
      ImageButton secondButton, ImageButton thirdButton, Button primaryButton,
      Button secondaryButton, TextView titleText, TextView subtitleText, TextView messageText,
      TextView footerText, TextView linkText) {
    super(bindingComponent, view, localFieldCount);
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.footerText = footerText;
    this.linkText = linkText;
  }

  public abstract void setViewModel(TrackingExplanationViewModel viewModel);

  /**
   * Uses the app-wide default DataBindingComponent; root and attachToRoot have the same meaning as
   * in LayoutInflater.inflate.
   */
  public static FragmentTrackingExplanationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrackingExplanationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding class generated for this layout id.
    return (FragmentTrackingExplanationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tracking_explanation, root, attachToRoot, component);
  }
}
