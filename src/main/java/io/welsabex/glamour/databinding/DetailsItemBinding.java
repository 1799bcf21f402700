/*
 * Binds one detail-list item: a rounded image, a title and a subtitle come from an
 * ArticleTeaserViewModel, and a click on the root is forwarded to a DetailsViewModel. Each setter
 * stores its model in a field of the DetailsInfoBinding base, sets one dirty bit and requests a
 * rebind. executeBindings later snapshots and clears the bits, then touches only the views whose
 * bits are set. Bit 1 marks the item model, bit 2 the details model and bit 4 a full rebind; the
 * constructor sets bit 4 through invalidateAll, so the first pass also wires the click listener.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.repository.glamour.ImageResource;

public class DetailsItemBinding extends DetailsInfoBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expression are found by id; the barrier is placed at index 4 of
     * the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces this with the full-rebind
     * bit 4 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 4);
    }

    public DetailsItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects 5 views into an array: index 0 is the root ConstraintLayout, 1 the
        // image, 2 and 3 the two texts and 4 the barrier.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private DetailsItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Barrier) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // A single listener with source id 1 routes root clicks back into onViewClick.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means executeBindings has work left to do.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so bits 1 and 2 are dropped; bit 4 alone already
            // makes every mask in executeBindings true.
            this.mDirtyFlags = 4L;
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
        // Unknown ids return false, which tells the caller that this layout has no such variable.
        if (33 == variableId) {
            setItemViewModel((DetailViewModel.ArticleTeaserViewModel) variable);
        } else if (1 == variableId) {
            setDetailsViewModel((DetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only onViewClick reads this model, and it does so at click time, so bit 2 is in no mask of
     * executeBindings and setting it changes no view.
     */
    public void setDetailsViewModel(DetailsViewModel DetailsViewModel) {
        this.viewModel = DetailsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItemViewModel(DetailViewModel.ArticleTeaserViewModel ItemViewModel) {
        this.detailsState = ItemViewModel;
        synchronized (this) {
            // Bit 1 is in mask 5, so the next pass reloads the image and both texts.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // Both models are read when the click happens; without a details model the click is
        // ignored, but a null item model is still passed on to showBanner.
        DetailViewModel.ArticleTeaserViewModel detailsstateviewmodel = this.detailsState;
        DetailsViewModel detailsvmitemClickdet = this.viewModel;
        boolean detailsvmhashandler = false;
        if (detailsvmitemClickdet != null) {
            detailsvmhashandler = true;
        }
        if (detailsvmhashandler) {
            detailsvmitemClickdet.showBanner(detailsstateviewmodel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a setter that runs during binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String titleString = null;
        ImageResource imageResource = null;
        String isActive = null;
        DetailViewModel.ArticleTeaserViewModel itemViewModel = this.detailsState;
        // Mask 5 is item bit 1 plus full bit 4. With a null item model the locals stay null, so
        // the image and both texts below are cleared.
        if (((5L & dirtyFlags) != 0L) && (itemViewModel != null)) {
            imageResource = itemViewModel.getImage();
            isActive = itemViewModel.getSubtitle();
            titleString = itemViewModel.getTitle();
        }
        if ((dirtyFlags & 4L) != 0L) {
            // setClipToOutline exists only from API 21, so older builds skip it.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.imageView.setClipToOutline(true);
            }
            // Clipping and the listener depend only on bit 4, so they are applied on the first
            // pass or after invalidateAll, not on every model change.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((5L & dirtyFlags) != 0L) {
            ImageLoadersKt.loadImageFromModel(this.imageView, imageResource, null,null,null);
            TextViewBindingAdapter.setText(this.titleText, titleString);
            TextViewBindingAdapter.setText(this.subtitleText, isActive);
        }
    }
}
