/*
 * Binds a single label view to a ProfileEvent.NavigationEvent held in a bindable field that a
 * subclass sets. getViewModel and getItem return the same field, so both give the event most
 * recently set, or null before one is.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.account.profile.vm.ProfileEvent;

public abstract class ProfileEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @Bindable
  protected ProfileEvent.NavigationEvent mViewModel;

  protected ProfileEntryBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  @Nullable
  public ProfileEvent.NavigationEvent getViewModel() {
    return mViewModel;
  }

  /** The adapter reads the bound event under this name when the row is clicked. */
  @Nullable
  public ProfileEvent.NavigationEvent getItem() {
    return mViewModel;
  }
}
