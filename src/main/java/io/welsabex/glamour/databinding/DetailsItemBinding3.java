/*
 * Binds a product teaser card: an icon image, a logo image and three text views filled from a
 * ProductTeaserViewModel. A click on the root asks a DetailsViewModel to show a dialog for that
 * item. The setters store the item or the details view model in base-class fields and mark dirty
 * bits. executeBindings updates views only when the item changed or on a full rebind. The details
 * view model is read only at click time, so its bit never triggers view work. The bits are 1 for
 * the item, 2 for the details view model and 4 for a full rebind.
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

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.ProductTeaserViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.repository.glamour.ImageResource;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class DetailsItemBinding3 extends DetailsBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The barrier has an id but no binding expression, so it is found by id and placed in slot 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback6;
    private long mDirtyFlags = -1;
    private final ConstraintLayout root;

    static {
        sViewsWithIds.put(R.id.barrier, 6);
    }

    public DetailsItemBinding3(DataBindingComponent bindingComponent, View root) {
        // There are seven slots: 0 is the root ConstraintLayout and 6 the barrier. The constructor
        // casts the rest in the order the base constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DetailsItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Barrier) bindings[6], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2]);
        this.icon.setTag(null);
        this.image.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // A single click callback, attached to the root on each full rebind.
        this.mCallback6 = new ClickListener(this, 1);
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
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 33 sets the item and id 1 sets the details view model. Any other id returns false.
        if (33 == variableId) {
            setItem((ProductTeaserViewModel) variable);
        } else if (1 != variableId) {
            return false;
        } else {
            setDetailsViewModel((DetailsViewModel) variable);
        }
        return true;
    }

    public void setDetailsViewModel(DetailsViewModel detailsViewModel) {
        this.viewModel = detailsViewModel;
        synchronized (this) {
            // Bit 2 is not part of any mask in executeBindings, so this only schedules a pass with
            // no visible change.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItem(ProductTeaserViewModel item) {
        this.infoViewModel = item;
        synchronized (this) {
            // Bit 1 combines with the full-rebind bit 4 into the mask of 5 used in
            // executeBindings.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        ProductTeaserViewModel productTeaserViewModel = this.infoViewModel;
        DetailsViewModel detailsViewModel = this.viewModel;
        // The current item is passed even if it is null. Only a missing details view model drops
        // the click.
        if ((detailsViewModel != null ? 1 : 0) != 0) {
            detailsViewModel.showDialog(productTeaserViewModel);
        }
    }

    @Override
    protected void executeBindings() {
        boolean isBrandNotEmpty = false;
        String subtitle;
        CharSequence price;
        long dirtyFlags;
        ImageResource image;
        ImageResource logo;
        String title;
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            dirtyFlags = j;
        }
        ProductTeaserViewModel productTeaserViewModel = this.infoViewModel;
        // The mask 5 is the item bit 1 plus the full-rebind bit 4. After only setItem, dirtyFlags
        // is 1, so 1 & 5 = 1: the images and texts reload while the click setup is skipped.
        long dirtyFlags2 = dirtyFlags & 5;
        if (dirtyFlags2 != 0) {
            if (productTeaserViewModel != null) {
                image = productTeaserViewModel.getImage();
                title = productTeaserViewModel.getTitle();
                logo = productTeaserViewModel.getLogo();
                price = productTeaserViewModel.getPrice();
                subtitle = productTeaserViewModel.getSubtitle();
            } else {
                subtitle = null;
                image = null;
                title = null;
                logo = null;
                price = null;
            }
            // The logo image is shown only when a logo resource exists.
            if (logo != null) {
                isBrandNotEmpty = true;
            }
        } else {
            subtitle = null;
            image = null;
            title = null;
            logo = null;
            price = null;
        }
        // This runs only on a full rebind, because outline clipping and the root click handler do
        // not depend on any variable.
        if ((dirtyFlags & 4) != 0) {
            // setClipToOutline exists only from API 21, so older devices skip it.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.icon.setClipToOutline(true);
            }
            this.root.setOnClickListener(this.mCallback6);
        }
        if (dirtyFlags2 != 0) {
            ImageLoadersKt.loadImageFromModel(this.icon, image, null, null, null);
            ViewExtensionsKt.setVisibleOrGone(this.image, isBrandNotEmpty);
            ImageLoadersKt.loadImageFromModel(this.image, logo, null, Boolean.TRUE, null);
            // The values go in as the code places them: price into titleText, subtitle into
            // subtitleText, and title into bodyText.
            TextViewBindingAdapter.setText(this.titleText, price);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.bodyText, title);
        }
    }
}
