/*
 * Binds a title text, a primary button, a close button, a progress bar and two containers to a
 * TextState and two click listeners. Each setter stores its value in a base-class field, ORs in a
 * dirty bit and schedules a rebind. executeBindings later snapshots and clears the bits, then
 * updates only the views whose inputs changed. The bits are 1 for the click listener, 2 for the
 * view model, 4 for the close listener, and 8 for a full rebind, which every mask in
 * executeBindings includes. The text state sets the title and decides whether the frame, the
 * constraint layout and the progress bar are visible.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import io.welsabex.glamour.feature.shared.TextState;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class ButtonProgressBinding extends ConnectionLayoutBinding {

    /**
     * There are no included layouts and no views found only by id, so mapBindings fills all six
     * slots from the layout's binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout frameLayout;
    private final ConstraintLayout constraintLayout;
    private long mDirtyFlags;
    private final ProgressBar progressBar;

    public ButtonProgressBinding(DataBindingComponent bindingComponent, View root) {
        // The array is indexed by slot: 0 frame, 1 constraint layout, 2 close button, 3 title, 4
        // primary button, 5 progress bar. The private constructor casts them in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ButtonProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[4], (ImageButton) bindings[2], (TextView) bindings[3]);
        // The value -1 marks every bit, but invalidateAll below replaces it with 8, which is
        // enough because 8 is part of every mask tested in executeBindings.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the binding markers that mapBindings read to locate these
        // views.
        this.primaryButton.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while a setter or invalidateAll has marked work that executeBindings
            // has not yet consumed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, telling the caller the variable is not part of this layout.
        // A known id with a value of the wrong type throws ClassCastException at the cast.
        if (24 == variableId) {
            setCloseListener((View.OnClickListener) variable);
            return true;
        } else if (29 == variableId) {
            setViewModel((TextState) variable);
            return true;
        } else if (3 != variableId) {
            return false;
        } else {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
    }

    @Override
    public void setClickListener(View.OnClickListener getClickListener) {
        this.clickListener = getClickListener;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is kept for the next one.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setCloseListener(View.OnClickListener getCloseListener) {
        this.closeListener = getCloseListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TextState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and reset under the lock, so work marked after this point
            // is handled by a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener primaryClickListener = this.clickListener;
        TextState textState = this.viewModel;
        View.OnClickListener closeClickListener = this.closeListener;
        CharSequence textText = null;
        // Each mask combines one variable's bit with the full-rebind bit 8: 9 for the click
        // listener, 10 for the view model, 12 for the close listener. For example, after only
        // setViewModel, dirtyFlags is 2, so only the mask of 10 is nonzero and both listeners are
        // left untouched.
        long dirtyFlags2 = dirtyFlags & 9;
        long dirtyFlags3 = dirtyFlags & 10;
        boolean hasListener = false;
        boolean isVisible;
        boolean isDismissed;
        boolean isContentVisible;
        if (dirtyFlags3 != 0) {
            boolean isHidden;
            if (textState != null) {
                isHidden = textState.isHidden();
                isVisible = textState.isVisible();
                isDismissed = textState.isDismissed();
                textText = textState.getText();
            } else {
                textText = null;
                isHidden = false;
                isVisible = false;
                isDismissed = false;
            }
            isContentVisible = !isHidden;
        } else {
            // These defaults are never applied, because the views that use them are updated only
            // when the mask of 10 is set.
            isContentVisible = false;
            isVisible = false;
            isDismissed = false;
        }
        long dirtyFlags4 = dirtyFlags & 12;
        if (dirtyFlags4 != 0) {
            // The close button is shown only when a close listener is present, so passing null
            // both removes the handler and hides the button.
            hasListener = closeClickListener != null;
        }
        if (dirtyFlags2 != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
        }
        if (dirtyFlags4 != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
            ViewExtensionsKt.setVisibleOrGone(this.closeButton, hasListener);
        }
        if (dirtyFlags3 != 0) {
            TextViewBindingAdapter.setText(this.titleText, textText);
            // The frame shows unless the state is hidden, the constraint layout shows when the
            // state is dismissed, and the progress bar shows when the state is visible.
            ViewExtensionsKt.setVisibleOrGone(this.frameLayout, isContentVisible);
            ViewExtensionsKt.setVisibleOrGone(this.constraintLayout, isDismissed);
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, isVisible);
        }
    }
}
