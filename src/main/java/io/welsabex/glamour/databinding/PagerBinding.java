/*
 * Binds a paging list with a counter text and a dot indicator. Setters store values and OR bits
 * into mDirtyFlags: 1 for the text set by setTitle, 4 for auto-scroll and 8 for the position,
 * while 32 marks a full invalidation. Each view's mask in executeBindings also includes bit 32, so
 * a single invalidateAll refreshes all of them. Linking the list to its indicator happens only on
 * that full pass.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel;
import io.welsabex.glamour.widgets.PagerIndicatorView;
import io.welsabex.glamour.widgets.ViewExtensionsKt;
import io.welsabex.glamour.widgets.recyclerview.AutoScrollPagerRecyclerView;

public class PagerBinding extends LayoutAllPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;

    public PagerBinding(DataBindingComponent component, View root) {
        // 4 sizes the bindings array for indices 0 through 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private PagerBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings) {
        super(
                component,
                root,
                0,
                (TextView) bindings[1],
                (PagerIndicatorView) bindings[3],
                (AutoScrollPagerRecyclerView) bindings[2]);
        this.counterText.setTag(null);
        this.pagerIndicator.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.pagerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 alone passes every mask in executeBindings.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Ids 9, 10, 27, 8 and 26 are handled; any other id returns false.
        if (9 == variableId) {
            setTitle((String) object);
        } else if (10 == variableId) {
            setSubtitle((String) object);
        } else if (27 == variableId) {
            // setAutoScroll takes a primitive, so a null Boolean here fails when it is unboxed.
            setAutoScroll((Boolean) object);
        } else if (8 == variableId) {
            setPosition((Integer) object);
        } else if (26 != variableId) {
            return false;
        } else {
            setViewModel((PagerItemViewModel) object);
        }
        return true;
    }

    public void setPosition(Integer num) {
        this.currentPosition = num;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();

    }

    /**
     * Stores into the subtitle field, which executeBindings writes into counterText.
     */
    public void setTitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();

    }

    public void setSubtitle(String str) {
        this.title = str;
    }


    public void setAutoScroll(boolean z) {
        this.autoScroll = z;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();

    }

    public void setViewModel(PagerItemViewModel pagerItemViewModel) {
        this.viewModel = pagerItemViewModel;

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String subtitle = this.subtitle;
        boolean autoScrollFlag = this.autoScroll;
        Integer currentPosition = this.currentPosition;

        // Each mask is the view's own bit plus 32. Example: after setPosition(3) the flags are 8;
        // 8 & 40 = 8 runs the dots update, while 8 & 33 and 8 & 36 are both 0.
        long subtitleBits = (0b100001) & dirtyFlags;
        long autoScrollBits = (0b100100) & dirtyFlags;
        long positionBits = (0b101000) & dirtyFlags;
        int pos = 0;
        if (positionBits != 0) {
            // safeUnbox turns a null position into 0.
            pos = ViewDataBinding.safeUnbox(currentPosition);
        }
        if (subtitleBits != 0) {
            TextViewBindingAdapter.setText(this.counterText, subtitle);
        }
        if (autoScrollBits != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.pagerIndicator, autoScrollFlag);
        }
        if (positionBits != 0) {
            this.pagerList.setDotsNumber(pos);
        }
        if ((32 & dirtyFlags) != 0) {
            // Runs once per full invalidation, after the visibility has been set above.
            this.pagerList.setPagerIndicator(this.pagerIndicator);
        }
    }
}
