/*
 * Binds one pager item: an image, a title and a subtitle inside a root ConstraintLayout, plus an
 * included thumbnail layout, all driven by one PagerItemViewModel. setPageViewModel marks bit 0x2
 * and requests a rebind. executeBindings then copies the model's image, texts and placeholder
 * state into the views and forwards the same model to the thumbnail. The included binding is kept
 * in step: invalidation, pending checks, the lifecycle owner and every binding pass are passed on
 * to it, and a change it reports sets bit 0x1.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import de.lanvevio.android.R;
import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class PagerItemBinding extends ImageTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // The array has five slots. The root in slot 0 includes one layout, and that layout's
        // binding is stored in slot 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"layout_all_pager_page"}, new int[]{4}, new int[]{R.layout.layout_all_pager_page});
        VIEW_IDS = null;
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a thumbnail change, 0x2 a new page model and 0x4 a full rebind.
     */
    private long dirtyFlags = -1L;

    public PagerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private PagerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included thumbnail is the only tracked field,
        // under local id 0.
        super(bindingComponent, root, 1,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (ThumbnailBinding) bindings[4],
                (TextView) bindings[2]
        );
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        // Links the included thumbnail binding to this one as its container.
        setContainedBinding(this.thumbnail);
        this.titleText.setTag(null);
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
        // Pending work in the thumbnail counts as pending here too, because this binding runs the
        // thumbnail's pass.
        if (thumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // The thumbnail is invalidated as well, so a full rebind also refreshes the included
        // layout.
        thumbnail.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int androidxDatabindingViewDataBinding) {
        // Only local field 0, the thumbnail, is handled. Any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludedPage((ThumbnailBinding) object, androidxDatabindingViewDataBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner v) {
        super.setLifecycleOwner(v);
        // The included binding gets the same owner so that its own LiveData observation follows
        // the same lifecycle.
        thumbnail.setLifecycleOwner(v);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setPageViewModel((PagerItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPageViewModel(PagerItemViewModel pageViewModel) {
        this.mViewModel = pageViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    // Field id 0 means every property of the included layout changed.
    private boolean onChangeIncludedPage(ThumbnailBinding includedPage, int androidxDatabindingViewDataBinding) {
        // Any other property id returns false, so only whole-layout changes mark bit 0x1.
        if (androidxDatabindingViewDataBinding == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleTextValue = null;
        java.lang.String subtitleTextValue = null;
        io.welsabex.glamour.repository.glamour.ImageResource viewModelImageResource = null;
        boolean viewModelImagePlaceholder = false;
        PagerItemViewModel viewModel = this.mViewModel;

        // Mask 0x6 passes for a new page model (0x2) or a full rebind (0x4). A thumbnail-only
        // change (flags 0x1) skips this block and reaches only the thumbnail pass at the end.
        if ((dirtyFlags & 0x6L) != 0) {
            // With no model, the texts and the image resource stay null and the placeholder stays
            // false.
            if (viewModel != null) {
                viewModelImageResource = viewModel.getImageUrl();
                titleTextValue = viewModel.getTitle();
                subtitleTextValue = viewModel.getSubtitle();
                viewModelImagePlaceholder = viewModel.isPlaceholder();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setPlaceholder(this.image, viewModelImagePlaceholder);
            ImageLoadersKt.loadImage(this.image, viewModelImageResource, java.lang.Boolean.FALSE, java.lang.Boolean.TRUE, null);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
            ViewExtensionsKt.setPlaceholder(this.subtitleText, viewModelImagePlaceholder);
            // The thumbnail gets the same page model, so it is rebound whenever this item's model
            // changes.
            this.thumbnail.setViewModel(viewModel);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            ViewExtensionsKt.setPlaceholder(this.titleText, viewModelImagePlaceholder);
        }
        // Runs the thumbnail's pending bindings on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.thumbnail);
    }
}
