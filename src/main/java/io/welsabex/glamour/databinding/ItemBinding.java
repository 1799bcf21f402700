/*
 * Binds a PagerItemViewModel to a thumbnail item made of a root ConstraintLayout, two images, a
 * divider and a caption. setViewModel, reached directly or through variable id 33, stores the
 * model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets the full-rebind bit 0x2.
 * executeBindings reads the image resource, the play flag and the sponsored flag once from the
 * model and pushes them to the views. The model itself is not observed, so changes inside it
 * appear only after setViewModel or invalidateAll is called again.
 */
package io.welsabex.glamour.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class ItemBinding extends ThumbnailBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Every bit is set at construction, and the constructor's invalidateAll then replaces the
     * flags with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five views are mapped by index. Index 0 is the root layout kept in this class, and
        // indices 1 to 4 are handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        // Index 0 is not passed to the superclass. It is held here, and its tag is cleared like
        // the others.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 33 is accepted. The cast throws if the object is not a PagerItemViewModel, while
        // null is accepted and clears the model.
        if (33 == variableId) {
            setViewModel((io.welsabex.glamour.feature.shared.vm.PagerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable io.welsabex.glamour.feature.shared.vm.PagerItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.welsabex.glamour.feature.shared.vm.PagerItemViewModel viewModel = mViewModel;
        // 0x3 combines the model bit and the full-rebind bit. Either bit means every view below is
        // rewritten together.
        long viewModelDirty = dirtyFlags & 0x3L;
        boolean viewModelShowPlay = false;
        boolean viewModelIsSponsored;
        io.welsabex.glamour.repository.glamour.ImageResource viewModelImageUrl;
        // With a null model the defaults apply: no image resource, showPlay false and isSponsored
        // false. Example: after setViewModel(null), loadImageFromModel gets a null resource, and
        // setVisibleOrGone gets false for the secondary image, the divider and the caption.
        if (viewModelDirty != 0 && viewModel != null) {
            viewModelShowPlay = viewModel.getShowPlay();
            viewModelIsSponsored = viewModel.isSponsored();
            viewModelImageUrl = viewModel.getImageUrl();
        } else {
            viewModelIsSponsored = false;
            viewModelImageUrl = null;
        }
        if (viewModelDirty != 0) {
            io.welsabex.glamour.glide.ImageLoadersKt.loadImageFromModel(this.primaryImage, viewModelImageUrl, null, null, null);
            ViewExtensionsKt.setVisibleOrGone(this.secondaryImage, viewModelShowPlay);
            // The divider and the caption share the sponsored flag, so their visibility always
            // changes together.
            ViewExtensionsKt.setVisibleOrGone(this.divider, viewModelIsSponsored);
            ViewExtensionsKt.setVisibleOrGone(this.caption, viewModelIsSponsored);
        }
    }
}
