/*
 * Binds a layout with a ConstraintLayout root, three guidelines, two text views and two buttons,
 * reusing the field set of DialogPurchaseLostBinding. There are no variables or observed fields,
 * so nothing is recomputed: the dirty mask only records whether a pass is due, and executeBindings
 * just clears it.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

public class LoginIntroBindingImpl extends DialogPurchaseLostBinding {
  /**
   * No included layouts, so mapBindings receives null for the includes.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views found by id, each with its slot, 1 to 7; slot 0 is the root.
    sViewsWithIds.put(R.id.contentStart, 1);
    sViewsWithIds.put(R.id.contentTop, 2);
    sViewsWithIds.put(R.id.contentEnd, 3);
    sViewsWithIds.put(de.lanvevio.android.R.id.title, 4);
    sViewsWithIds.put(R.id.intro, 5);
    sViewsWithIds.put(R.id.login, 6);
    sViewsWithIds.put(R.id.confirm, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public LoginIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LoginIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed local fields. Each view argument is cast from the slot its id maps to above;
    // for example, the confirm button comes from slot 7.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Any nonzero mask makes hasPendingBindings report true until executeBindings runs.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change ever marks anything dirty, and every id returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
