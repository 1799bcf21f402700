/*
 * Data binding for an image-crop screen, holding the CropImageView, cancel and next buttons, a
 * barrier, and the ProfileViewModel that the layout reads.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel;
import io.welsabex.glamour.widgets.CropImageView;

public abstract class FragmentCropImageBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;
  @NonNull
  public final Barrier barrier;
  @NonNull
  public final Button nextButton;
  @NonNull
  public final CropImageView cropImage;
  @Bindable
  protected ProfileViewModel viewModel;
  protected FragmentCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button cancelButton, Barrier barrier, Button nextButton, CropImageView cropImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.barrier = barrier;
    this.nextButton = nextButton;
    this.cropImage = cropImage;
  }
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);
}
