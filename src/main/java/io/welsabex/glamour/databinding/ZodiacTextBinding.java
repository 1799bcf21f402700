/*
 * Binds a single TextView to a zodiac LinkBody and shows the body's link text. setViewModel stores
 * the body, marks bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2. executeBindings
 * copies the result of getLink into the view when either bit is set.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.welsabex.glamour.feature.zodiac.ZodiacBody;

public class ZodiacTextBinding extends ItemZodiacLinkBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    /**
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows the flags to
     * 0x2.
     */
    private long dirtyFlags = -1L;

    public ZodiacTextBinding(DataBindingComponent bindingComponent, View root) {
        // There is one slot, the root view, and that root is the sign TextView itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    private ZodiacTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
        this.signText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int androidxDatabindingViewDataBinding) {
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 18 is accepted. A value of another type throws ClassCastException at the cast.
        if (18 == variableId) {
            setViewModel((ZodiacBody.LinkBody) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ZodiacBody.LinkBody linkBody) {
        this.mViewModel = linkBody;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter call during the pass
        // schedules a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ZodiacBody.LinkBody linkBody = this.mViewModel;
        java.lang.CharSequence linkBodySign = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null body, null text is passed to the view.
            if (linkBody != null) {
                linkBodySign = linkBody.getLink();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.signText, linkBodySign);
        }
    }
}
