/*
 * Concrete binding for the intro layout that only looks views up and never binds data. The
 * constructor maps eight slots, the root plus seven views found by id, casts them into the base
 * class fields and marks the binding dirty. executeBindings then just clears the flag, because
 * nothing is observed or set.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.lanvevio.android.R;

public class IntroBindingImpl extends IntroBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts; seven views are located by id and take slots 1 to 7, with
    // slot 0 being the root.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentStart, 1);
    sViewsWithIds.put(R.id.contentEnd, 2);
    sViewsWithIds.put(R.id.close, 3);
    sViewsWithIds.put(de.lanvevio.android.R.id.title, 4);
    sViewsWithIds.put(R.id.header, 5);
    sViewsWithIds.put(R.id.intro, 6);
    sViewsWithIds.put(R.id.accept, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;
  private long mDirtyFlags = -1L;

  public IntroBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private IntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow the id table above; for example, the accept button is slot 7 and the
    // title text is slot 4.
    super(bindingComponent, root, 0, (MaterialButton) bindings[7], (ImageButton) bindings[3], (Guideline) bindings[2], (Guideline) bindings[1], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[4]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is zero, so no change can
    // mark the bindings dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is reported as set and the value is discarded.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
