/*
 * Binds a deal teaser header: it loads a header image and an optional logo, sets the title and
 * subtitle, and forwards a tap on the whole root to the details view model. Two setters store the
 * teaser and the details model and set dirty bits, and executeBindings reads and clears the bits
 * and touches only the affected views. No LiveData is observed, so views change only after a
 * setter or invalidateAll.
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
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class ItemDetailsBinding extends DetailsHeaderBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener callback;
    /**
     * Bits: 1 is the teaser, 2 the details model and 4 a full rebind.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The barrier has no binding expression, so it is found by id into slot 5; the other slots
        // come from binding tags.
        sViewsWithIds.put(R.id.barrier, 5);
    }

    public ItemDetailsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemDetailsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always reports no change.
        super(component, view, 0,  (Barrier) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.headerImage.setTag(null);
        this.logoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // The single click source id 1 is passed to onViewClick, which does not look at the id.
        this.callback = new ClickListener(this, 1);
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
            // Bit 4 is part of both masks tested in executeBindings, so a full pass sets up
            // clipping and the click listener and refreshes all content.
            this.mDirtyFlags = 4;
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
        if (33 == variableId) {
            setItemVm((DetailViewModel.DealTeaserViewModel) variable);
        } else if (1 == variableId) {
            setDetailsVm((DetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 2 is not tested in executeBindings; the details model is read only at tap time.
     */
    public void setDetailsVm(DetailsViewModel detailsVm) {
        this.detailsViewModel = detailsVm;
        synchronized(this) {
                this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 1 together with the full-rebind bit makes up mask 5, which refreshes the images and
     * texts.
     */
    public void setItemVm(DetailViewModel.DealTeaserViewModel itemVm) {
        this.headerState = itemVm;
        synchronized(this) {
                this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        DetailViewModel.DealTeaserViewModel detailViewModel = this.headerState;
        DetailsViewModel detailsVm = this.detailsViewModel;
        boolean hasDetailsVm = detailsVm != null;
        if (hasDetailsVm) {
            detailsVm.showError(detailViewModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean logoVisible;
        String subtitle;
        ImageResource image;
        ImageResource logo;
        String title;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DetailViewModel.DealTeaserViewModel detailViewModel = this.headerState;
        logoVisible = false;
        subtitle = null;
        image = null;
        logo = null;
        title = null;
        // Example: after setItemVm alone the flags are 1, and 1 & 5 is not 0, so the teaser's
        // image, logo, title and subtitle are read. With a null teaser all stay null and the logo
        // is hidden.
        if ((5 & dirtyFlags) != 0) {
            if (detailViewModel != null) {
                image = detailViewModel.getImage();
                logo = detailViewModel.getLogo();
                title = detailViewModel.getTitle();
                subtitle = detailViewModel.getSubtitle();
            }
            // The logo view is shown only when the teaser supplies a logo resource.
            if (logo != null) {
                logoVisible = true;
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // setClipToOutline exists from API 21, so older devices skip clipping the header image
            // to its outline.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.headerImage.setClipToOutline(true);
            }
            this.rootLayout.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 5) != 0) {
            // The image loads and the text updates share mask 5, so a new teaser always reloads
            // both images, even when they are null.
            ImageLoadersKt.loadImageFromModel(this.headerImage, image, null, null, null);
            ViewExtensionsKt.setVisibleOrGone(this.logoImage, logoVisible);
            ImageLoadersKt.loadImageFromModel(this.logoImage, logo, null, Boolean.TRUE, null);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
}
