/*
 * Binding base for a zodiac link row: it exposes the row's sign TextView and holds a
 * ZodiacBody.LinkBody that a subclass's setViewModel stores.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.zodiac.ZodiacBody;

public abstract class ItemZodiacLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView signText;

  @Bindable
  protected ZodiacBody.LinkBody mViewModel;

  protected ItemZodiacLinkBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView signText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signText = signText;
  }

  public abstract void setViewModel(@Nullable ZodiacBody.LinkBody viewModel);
}
