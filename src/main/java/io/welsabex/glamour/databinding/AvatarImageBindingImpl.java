/*
 * Loads an ImageResource into a single ImageView, which is also the root view, through
 * loadImageFromModel. The image is loaded whenever the item is set or the binding is invalidated.
 * Setters mark mDirtyFlags and request a rebind, and executeBindings swaps the flags to zero under
 * the lock before loading.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AvatarImageBindingImpl extends ItemImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * 0x1 marks a new image item and 0x2 a full rebind. -1 keeps all bits set until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AvatarImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AvatarImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view itself is the ImageView, so mapBindings returns one element and the
        // superclass receives it as imageView.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[0]
        );
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 11 is the only one handled, and its value is stored in the inherited product
        // field. Other ids return false.
        if (11 == variableId) {
            setImageItem((io.welsabex.glamour.repository.glamour.ImageResource) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageItem(@Nullable io.welsabex.glamour.repository.glamour.ImageResource ImageItem) {
        this.product = ImageItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter running during the bind
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.welsabex.glamour.repository.glamour.ImageResource imageItem = this.product;

        // 0x3 covers a new item or a full rebind. A null item is passed to the loader as is, with
        // null for the three remaining parameters.
        if ((dirtyFlags & 0x3L) != 0) {
                    io.welsabex.glamour.glide.ImageLoadersKt.loadImageFromModel(this.imageView, imageItem, null, null, null);

        }
    }
}
