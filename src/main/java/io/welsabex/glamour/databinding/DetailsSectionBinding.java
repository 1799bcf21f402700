/*
 * Abstract binding for a details row that holds seven typed view references and five bindable
 * variables. Subclasses supply the views through the constructor and implement the three Boolean
 * setters, while the matching getters here return whatever was last stored in the protected
 * fields.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;

public abstract class DetailsSectionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final ImageView iconEnd;
  @NonNull
  public final ImageView iconStart;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;
  @Bindable
  protected DetailsViewModel detailsViewModel;
  /**
   * These are boxed Booleans, so expanded, selected and enabled can be null until set, and code
   * that reads the getters must handle null before unboxing.
   */
  @Bindable
  protected Boolean expanded;
  @Bindable
  protected DetailViewModel.DealInfoViewModel sectionViewModel;
  @Bindable
  protected Boolean selected;
  @Bindable
  protected Boolean enabled;
  /**
   * Views are matched by position, not by name, and several arguments share a type, so passing
   * them in a different order still compiles but wires the wrong view.
   */
  protected DetailsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CheckBox checkBox, ImageView iconEnd, ImageView iconStart, TextView priceText
      , ImageView image, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.priceText = priceText;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
  public abstract void setExpanded(@Nullable Boolean expanded);
  public abstract void setSelected(@Nullable Boolean selected);
  public abstract void setEnabled(@Nullable Boolean enabled);

  public Boolean getExpanded() { return expanded; }
  public Boolean getSelected() { return selected; }
  public Boolean getEnabled() { return enabled; }
}
