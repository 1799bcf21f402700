/*
 * Binds an EventItem to a feed event layout. setItem stores the item, sets dirty bit 1 and
 * requests a rebind; executeBindings later copies the item's title, subtitle and colour into two
 * text views. invalidateAll uses bit 2 instead, and the monitor of the binding guards mDirtyFlags.
 * No observable is registered, so the views change only through setItem or invalidateAll.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.feed.vm.FeedItem.EventItem;

public class FeedItemBinding8 extends LayoutFeedEventBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps R.id.rcv to slot 3 of the four-slot array that mapBindings fills. Slot 0 is the
        // root and slots 1 and 2 are the two text views.
        SparseIntArray viewArray = new SparseIntArray();
        sViewsWithIds = viewArray;
        viewArray.put(R.id.rcv, 3);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;

    public FeedItemBinding8(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FeedItemBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.emptyText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 2, so the first pass fills every view even before an
        // item is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 33 is the only variable this layout takes; any other id returns false and the value
        // is ignored.
        if (33 == variableId) {
            setItem((EventItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(EventItem item) {
        this.itemViewModel = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int textTitleColor = 0;
        // Flags are read and cleared under the lock. A setItem racing with this pass therefore
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EventItem item = this.itemViewModel;
        String emptyText = null;
        String titleText = null;
        // Mask 3 covers both the item bit and the invalidate bit. With a null item the text views
        // get null and the colour stays 0, which as an ARGB int is fully transparent.
        if ((dirtyFlags & 3) != 0 && item != null) {
            titleText = item.getTitle();
            emptyText = item.getSubtitle();
            textTitleColor = item.getColor();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, emptyText);
            TextViewBindingAdapter.setText(this.titleText, titleText);
            this.titleText.setTextColor(textTitleColor);
        }
    }
}
