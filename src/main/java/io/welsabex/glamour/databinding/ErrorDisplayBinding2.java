/*
 * Binds an ErrorDisplayData to a layout with a header, an image, two text views and a clickable
 * action container, and sends taps on that container to the data's callback. Setters and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and refreshes only the views they cover. Bit 1 marks a new errorData, and bit
 * 2 marks a full refresh that also attaches the click listener.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.general_error_display.ErrorDisplayData;
import io.welsabex.glamour.feature.general_error_display.GeneralErrorDisplay;
import io.welsabex.glamour.feature.shared.resources.ImageResources;
import io.welsabex.glamour.feature.shared.resources.StringResources;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.ClickListener;

public class ErrorDisplayBinding2 extends LayoutGeneralErrorBinding implements ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final View.OnClickListener clickListener;

  private final TextView descriptionView;

  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 2, so the first
   * pass is a full bind.
   */
  private long mDirtyFlags = -1L;

  /**
   * With no id map, mapBindings finds all six views by their tags and puts them in slots 0 to 5.
   */
  public ErrorDisplayBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ErrorDisplayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        );
    // Clears the lookup tags on each bound view once its slot has been resolved.
    this.actionContainer.setTag(null);
    this.headerView.setTag(null);
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.descriptionView = (TextView) bindings[5];
    this.descriptionView.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean hasTasks = true;
    if (7 == variableId) {
      setErrorData((ErrorDisplayData) variable);
    }
    else {
      hasTasks = false;
    }
    return hasTasks;
  }

  @Override
  public void setErrorData(ErrorDisplayData ErrorData) {
    this.errorData = ErrorData;
    synchronized(this) {
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public final void onViewClick(int sourceId, View view) {
    // localize variables for thread safety
    final ErrorDisplayData errorData = this.errorData;
    final boolean errorDataJavaLangObjectNull = (errorData != null);
    if (errorDataJavaLangObjectNull) {
      final GeneralErrorDisplay errorDataCallback = errorData.getCallback();
      final boolean errorDataCallbackJavaLangObjectNull = (errorDataCallback != null);
      if (errorDataCallbackJavaLangObjectNull) {
        errorDataCallback.showError();
      }
    }
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a setter that runs during this pass sets new
    // bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ErrorDisplayData errorData = this.errorData;
    boolean errorDataHeaderJavaLangObjectNull = false;
    ImageResources errorDataImage = null;
    StringResources errorDataHeader = null;
    StringResources errorDataButtonText = null;
    StringResources errorDataText = null;
    boolean errorDataImageJavaLangObjectNull = false;
    // Mask 3 covers a new errorData (bit 1) or a full refresh (bit 2); for example, after
    // setErrorData alone the flags are 1, so 1 & 3 = 1 refreshes the views.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null errorData all four resources stay null, so the header and image are hidden and
      // both text views receive null.
      if (errorData != null) {
        // read errorData.image
        errorDataImage = errorData.getImage();
        // read errorData.header
        errorDataHeader = errorData.getHeader();
        // read errorData.buttonText
        errorDataButtonText = errorData.getButtonText();
        // read errorData.text
        errorDataText = errorData.getText();
      }
      // hide the image and the header when they are missing
      errorDataImageJavaLangObjectNull = errorDataImage == null;
      errorDataHeaderJavaLangObjectNull = errorDataHeader == null;
    }
    // Continuing the example, flags 1 give 1 & 2 = 0, so the listener is attached only on a full
    // refresh and stays in place afterwards.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionContainer.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdaptersKt.setGone(this.headerView, errorDataHeaderJavaLangObjectNull);
      ViewBindingAdaptersKt.setTextResource(this.headerView, errorDataHeader);
      ViewBindingAdaptersKt.setGone(this.imageView, errorDataImageJavaLangObjectNull);
      ViewBindingAdaptersKt.setImage(this.imageView, errorDataImage);
      ViewBindingAdaptersKt.setTextResource(this.descriptionView, errorDataButtonText);
      ViewBindingAdaptersKt.setTextResource(this.textView, errorDataText);
    }
  }
}
