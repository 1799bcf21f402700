/*
 * Binds a deal-info section view model to a favorite row: a checkbox, a remote image, online and
 * in-store availability icons, a sponsored marker, and subtitle and price text. Each setter stores
 * its value in an inherited field, ORs one bit into mDirtyFlags and schedules a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose masks
 * intersect them. Bit 32 is the full refresh set by invalidateAll and is part of every mask, so
 * the first pass binds every view. A checkbox click reaches onViewClick through ClickListener.
 */
package io.welsabex.glamour.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.repository.glamour.ImageResource;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class DetailsFavoriteBinding extends DetailsSectionBinding implements ClickListener.ClickHandler {

    /**
     * Both tables are null, as the static block sets them. mapBindings therefore finds the views
     * only by their binding tags, with no included layouts and no views matched by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout container;
    private final View.OnClickListener callback;
    /**
     * Dirty bits: 1 is selected, 2 is the enabled field (written by setExpanded), 4 is the section
     * view model, 8 is the expanded field (written by setEnabled), 16 is the DetailsViewModel and
     * 32 is a full refresh. The value is -1 until the constructor's invalidateAll narrows it to
     * 32.
     */
    private long mDirtyFlags = -1L;

    public DetailsFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects eight views, with the root container at index 0. The private
        // constructor then casts each slot to the view type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DetailsFavoriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[7], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[3]);
        this.checkBox.setTag((Object) null);
        this.iconStart.setTag((Object) null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag((Object) null);
        this.iconEnd.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.image.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.setRootTag(root);
        this.callback = new ClickListener(this, 1);
        // Marks everything dirty and schedules the first bind, so every view is set once even if
        // no setter is ever called.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            this.setSelected((Boolean) variable);
        } else if (14 == variableId) {
            this.setExpanded((Boolean) variable);
        } else if (33 == variableId) {
            this.setDetails((DetailViewModel.DealInfoViewModel) variable);
        } else if (17 == variableId) {
            this.setEnabled((Boolean) variable);
        } else if (1 == variableId) {
            this.setViewModel((DetailsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setExpanded(Boolean expanded) {
        this.enabled = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.expanded = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        DetailsViewModel detailsViewModel = this.detailsViewModel;
        boolean detailsViewModelBoolean = detailsViewModel != null;
        if (detailsViewModelBoolean) {
            detailsViewModel.hideLoading();
        }

    }

    /**
     * Bit 16 is in none of the masks that executeBindings checks, so this setter schedules a
     * rebind but changes no view. The model matters only to later clicks.
     */
    public void setViewModel(DetailsViewModel viewModel) {
        this.detailsViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 4 feeds mask 36, which reloads the image and both availability icons and resets the
     * sponsored, subtitle and price views.
     */
    public void setDetails(DetailViewModel.DealInfoViewModel details) {
        this.sectionViewModel = details;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A setter called during the bind then
        // marks its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean selected = this.selected;
        Boolean enabled = this.enabled;
        DetailViewModel.DealInfoViewModel details = this.sectionViewModel;
        Boolean expanded = this.expanded;
        boolean sponsored = false;
        // safeUnbox turns a null Boolean into false, so an unset selected value leaves the
        // checkbox unchecked. Example: flags 1 gives 1 & 33 = 1, so only the checked state is
        // recomputed in this step.
        boolean checkBoxChecked = (dirtyFlags & 33L) != 0L ? ViewDataBinding.safeUnbox(selected) : false;
        long enabledDirty = dirtyFlags & 34L;
        Drawable checkBoxDrawable;
        // Example: after setExpanded(true), flags 2 gives 2 & 34 = 2. enabledValue is then true
        // and the primary border drawable is chosen; false or null selects selector_favorite.
        if (enabledDirty != 0L) {
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirty != 0L) {
                dirtyFlags |= enabledValue ? 512L : 256L;
            }

            Context context;
            int drawableRes;
            if (enabledValue) {
                context = this.checkBox.getContext();
                drawableRes = R.drawable.ic_favorite_border_primary_24dp;
            } else {
                context = this.checkBox.getContext();
                drawableRes = R.drawable.selector_favorite;
            }
            checkBoxDrawable = AppCompatResources.getDrawable(context, drawableRes);
        } else {
            checkBoxDrawable = null;
        }

        long detailsDirty = dirtyFlags & 36L;
        String subtitle;
        Drawable onlineDrawable;
        Drawable storeDrawable;
        ImageResource image;
        String price;
        if (detailsDirty != 0L) {
            boolean availableOnline = false;
            boolean availableInStore = false;
            // With null details, the subtitle, price and image become null. Both availability
            // flags stay false, so the inactive icons are shown.
            if (details != null) {
                price = details.getTitle();
                availableOnline = details.isValidOnline();
                sponsored = details.isSponsored();
                image = details.getImageUrl();
                availableInStore = details.isValidAtPOS();
                subtitle = details.getSubtitle();
            } else {
                subtitle = null;
                price = null;
                image = null;
            }

            if (detailsDirty != 0L) {
                dirtyFlags |= availableOnline ? 2048L : 1024L;
            }

            if ((dirtyFlags & 36L) != 0L) {
                dirtyFlags |= availableInStore ? 128L : 64L;
            }

            // The online icon goes to iconEnd and the store icon to image. Each drawable is
            // resolved with the context of the view that shows it.
            onlineDrawable = AppCompatResources.getDrawable(this.iconEnd.getContext(),
                    availableOnline ? R.drawable.ic_online_active : R.drawable.ic_online_inactive);
            storeDrawable = AppCompatResources.getDrawable(this.image.getContext(),
                    availableInStore ? R.drawable.ic_store_active : R.drawable.ic_store_inactive);
        } else {
            subtitle = null;
            onlineDrawable = null;
            storeDrawable = null;
            price = null;
            image = null;
        }

        long expandedDirty = dirtyFlags & 40L;
        if ((dirtyFlags & 34L) != 0L) {
            // Applied only when the background was recomputed, so a bind for selection alone keeps
            // the current drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.checkBox, checkBoxDrawable);
        }

        if ((dirtyFlags & 32L) != 0L) {
            this.checkBox.setOnClickListener(this.callback);
        }

        if ((dirtyFlags & 33L) != 0L) {
            this.checkBox.setChecked(checkBoxChecked);
        }

        if ((dirtyFlags & 36L) != 0L) {
            // priceText receives the view model's title. titleText gets no text here; only its
            // visibility follows the sponsored flag. The subtitle and price strings also go to
            // setVisibleIfNotBlank with their views.
            ImageLoadersKt.loadImageFromModel(this.iconStart, image, Boolean.FALSE, Boolean.TRUE, null);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconEnd, onlineDrawable);
            ViewExtensionsKt.setVisibleOrGone(this.titleText, sponsored);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, storeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            ViewBindingAdaptersKt.setVisibleIfNotBlank(this.subtitleText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
            ViewBindingAdaptersKt.setVisibleIfNotBlank(this.priceText, price);
        }

        if (expandedDirty != 0L) {
            // Both availability icons share the expanded field's visibility. Mask 40 covers its
            // bit 8 and the full refresh.
            ViewExtensionsKt.setVisibleOrGone(this.iconEnd, expanded);
            ViewExtensionsKt.setVisibleOrGone(this.image, expanded);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
