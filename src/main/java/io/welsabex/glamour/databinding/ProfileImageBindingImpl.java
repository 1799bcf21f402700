/*
 * Binds an image-cropping screen to a ProfileViewModel: it observes the view model's data
 * LiveData, shows its Uri in the crop view and sends the two button clicks back to the model.
 * Changes set bits in mDirtyFlags: 0x1 for the Uri LiveData, 0x2 for the view model and 0x4 for
 * full invalidation. executeBindings takes and clears them under the lock, fetches the LiveData
 * again on any bit and attaches listeners only on full invalidation.
 */
package io.welsabex.glamour.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel;
import io.welsabex.glamour.widgets.CropImageView;

public class ProfileImageBindingImpl extends FragmentCropImageBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the barrier is found by id, at slot 4; slots 1 to 3 come from tagged views and slot 0
    // is the root.
    sViewsWithIds.put(R.id.barrier, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;
  private long mDirtyFlags = -1L;

  public ProfileImageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ProfileImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (Button) bindings[3], (Barrier) bindings[4], (Button) bindings[2], (CropImageView) bindings[1]);
    this.cancelButton.setTag(null);
    this.nextButton.setTag(null);
    this.cropImage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Source id 1 triggers emitCrop and id 2 triggers emitCancel in onViewClick; executeBindings
    // gives the first to the next button and the second to the cancel button.
    this.mCallback3 = new io.welsabex.glamour.generated.callback.ClickListener(this, 1);
    this.mCallback4 = new io.welsabex.glamour.generated.callback.ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 still falls inside the 0x7 mask, so a full invalidation fetches the Uri again as well
      // as attaching listeners.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the LiveData from getDataLiveData; other ids are ignored.
    switch (localFieldId) {
      case 0: {
        return onUriChanged((LiveData<Uri>) object, fieldId);
      }
    }
    return false;
  }

  private boolean onUriChanged(LiveData<Uri> Uri, int fieldId) {
    switch (fieldId) {
      // field id 0 stands for all properties
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 33 is the variable id of the view model
    if (33 == variableId) {
      setViewModel((ProfileViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ProfileViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 0x2 forces the LiveData to be looked up again on the new model, so the old model's
      // data stops being observed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public final void onViewClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel ViewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Clicks made before a view model is set are ignored.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          ViewModel.emitCrop();
        }
        break;
      }
      case 2: {
        io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel ViewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          ViewModel.emitCancel();
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<Uri> viewModelDataLiveData = null;
    Uri viewModelDataLiveDataGetValue = null;
    io.welsabex.glamour.feature.account.profile.vm.ProfileViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          viewModelDataLiveData = viewModel.getDataLiveData();
        }
        // A null LiveData, which occurs when no view model is set, clears the observation for
        // local field 0.
        updateLiveDataRegistration(0, viewModelDataLiveData);

        if (viewModelDataLiveData != null) {
          viewModelDataLiveDataGetValue = viewModelDataLiveData.getValue();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Listeners only change on full invalidation, because the callbacks are created once in
        // the constructor.
        this.cancelButton.setOnClickListener(mCallback4);
        this.nextButton.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The Uri can be null, either for an unset view model or for a LiveData with no value, and
        // it is passed on as is.
        this.cropImage.setImageURI(viewModelDataLiveDataGetValue);
    }
  }
}
