/*
 * Abstract binding for an intro screen with a button, a close control, two guidelines, a header
 * image and two texts; it declares no bindable variables, so it only gives typed access to those
 * views.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class IntroBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton accept;
  @NonNull
  public final ImageButton close;
  @NonNull
  public final Guideline contentEnd;
  @NonNull
  public final Guideline contentStart;
  @NonNull
  public final ImageView header;
  @NonNull
  public final TextView intro;
  @NonNull
  public final TextView title;
  /**
   * The two Guidelines and the two TextViews are told apart only by argument position, so a
   * subclass must pass them in this order.
   */
  protected IntroBinding(Object _bindingComponent, View _root, int _localFieldCount
      , MaterialButton accept, ImageButton close, Guideline contentEnd, Guideline contentStart
      , ImageView header, TextView intro, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.close = close;
    this.contentEnd = contentEnd;
    this.contentStart = contentStart;
    this.header = header;
    this.intro = intro;
    this.title = title;
  }
}
