/*
 * Binds a zodiac headline item to two TextViews inside a LinearLayout. setZodiacItem stores the
 * HeadlineBody, sets bit 0x1, notifies id 18 and requests a rebind. executeBindings then writes
 * the headline to mboundView1 and the text to mboundView2 when bit 0x1 or the full-invalidation
 * bit 0x2 is set.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ZodiacItemBinding2 extends ItemZodiacBodyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    /**
     * Starts with every bit set, so the binding reports pending work until executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ZodiacItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ZodiacItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used, and the parent is given no views; all three views are held
        // as fields of this class.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, part of the 0x3 mask, so both texts are
                // rewritten.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 18 is the only variable id accepted; any other id returns false.
        if (18 == variableId) {
            setZodiacItem((io.welsabex.glamour.feature.zodiac.ZodiacBody.HeadlineBody) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setZodiacItem(io.welsabex.glamour.feature.zodiac.ZodiacBody.HeadlineBody ZodiacItem) {
        this.mZodiacItem = ZodiacItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is copied once, so both texts come from the same item even if setZodiacItem
        // runs during the pass.
        io.welsabex.glamour.feature.zodiac.ZodiacBody.HeadlineBody zodiacItem = mZodiacItem;
        java.lang.String zodiacItemHeadline = null;
        java.lang.String zodiacItemText = null;

        // 0x3 is item 0x1 or invalidate 0x2. A null item leaves both strings null, and both are
        // still written below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (zodiacItem != null) {
                    // read zodiacItem.headline
                    zodiacItemHeadline = zodiacItem.getHeadline();
                    // read zodiacItem.text
                    zodiacItemText = zodiacItem.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, zodiacItemHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, zodiacItemText);
        }
    }
}
