/*
 * Drives a loading, error and content display from a ResourceStatus and wires a click listener
 * onto the action button. setClickHandler and setLegacyItem store their value, set dirty bit 1 or
 * 2 and request a rebind, while invalidateAll sets bit 4. executeBindings reads and clears the
 * flags under the lock and applies only the groups whose bits are set. The container visibility,
 * the progress bar state and the contentLayout visibility all derive from the status; the listener
 * is assigned on its own.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;
import com.google.android.material.button.MaterialButton;

import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class LoadingImageBinding extends LegacyActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only R.id.image is found by id, at slot 4. The constructor takes slots 0 to 3 as the
        // root container, the progress bar, contentLayout and the action button.
        SparseIntArray viewArray = new SparseIntArray();
        sViewsWithIds = viewArray;
        viewArray.put(R.id.image, 4);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout contentLayout;
    private final FrameLayout container;
    private final ContentLoadingProgressBar progressBar;

    public LoadingImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LoadingImageBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[4],(MaterialButton)bindings[3]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with bit 4, which falls in both masks used by executeBindings,
        // so the first pass sets the visibility and the listener.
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 24 takes the click handler and id 29 takes the status; every other id returns false.
        if (24 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (29 != variableId){
            return false;
        } else {
            setLegacyItem((ResourceStatus) variable);
        }
        return true;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLegacyItem(ResourceStatus legacyItem) {
        this.legacyItem = legacyItem;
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        ResourceStatus legacyItem = this.legacyItem;
        // bit 0: click handler changed, bit 1: legacy item changed
        long j = dirtyFlags & 5;
        // Mask 5 is the handler bit plus the invalidate bit, and mask 6 is the status bit plus the
        // invalidate bit. After only setClickHandler the flags are 1, so 1 & 6 is 0 and the
        // visibility is left untouched.
        long j2 = dirtyFlags & 6;
        boolean loading = false;
        boolean error = false;
        boolean contentVisible = false;
        if (j2 != 0) {
            if (legacyItem != null) {
                contentVisible = legacyItem.isSuccess();
                loading = legacyItem.isLoading();
                error = legacyItem.isFailed();
            }
            // The XOR negates the success flag, so the container is visible while the status is
            // not successful. For a null status all three flags start false, so the container ends
            // visible, the progress bar not loading and contentLayout gone.
            contentVisible ^= true;
        }
        if ((dirtyFlags & 6) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.container, contentVisible);
            ViewBindingAdaptersKt.setLoading(this.progressBar, loading);
            ViewExtensionsKt.setVisibleOrGone(this.contentLayout, error);
        }
        // The listener is reassigned only when the handler or invalidate bit is set; a null
        // handler is passed through unchanged.
        if (j != 0) {
            this.actionButton.setOnClickListener(clickHandler);
        }
    }
}
