/*
 * Binds a force update screen whose only action button asks ForceUpdateViewModel to post an update
 * event. The button gets one shared click listener on a full rebind. That listener calls
 * onViewClick, which reads the view model at click time, so replacing the view model needs no
 * rebind of the button. No LiveData is observed.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.force_update.ForceUpdateViewModel;

public class ForceUpdateBinding extends FragmentForceUpdateBinding implements io.welsabex.glamour.generated.callback.ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 2);
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.text_space, 4);
    sViewsWithIds.put(R.id.placeholder_text, 5);
  }
  private final ConstraintLayout rootLayout;
  private final Button actionButton;
  /**
   * Sends clicks back to onViewClick with source id 1.
   */
  private final View.OnClickListener clickListener;
  /**
   * Bits: 0x1 view model, 0x2 full rebind.
   */
  private long mDirtyFlags = -1L;

  public ForceUpdateBinding(DataBindingComponent bindings, View root) {
    this(bindings, root, mapBindings(bindings, root, 6, sIncludes, sViewsWithIds));
  }

  private ForceUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed local fields; the header views go to the superclass.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (Space) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionButton = (Button) bindings[1];
    this.actionButton.setTag(null);
    setRootTag(root);
    clickListener = new io.welsabex.glamour.generated.callback.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 32 is the binding id of the view model variable
      if (32 == variableId) {
          setViewModel((ForceUpdateViewModel) variable);
      }
      else  {
          variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(ForceUpdateViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x1 is set, but executeBindings acts only on 0x2, because the click path reads
        // mViewModel directly.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can request a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.actionButton.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void onViewClick(int sourceId, android.view.View callbackView) {
    // localize variables for thread safety
    // viewModel
    ForceUpdateViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // A click before any view model is set does nothing.
    if (viewModelJavaLangObjectNull) {



        viewModel.postUpdateEvent();
    }
  }
}
