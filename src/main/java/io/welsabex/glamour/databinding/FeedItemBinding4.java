/*
 * Binds a Zodiac item to a feed row: an image, a label and a date-range subtitle. A click on the
 * root view is passed to FeedActions.onSubscriptionChanged. Setters record dirty bits (1 for the
 * item, 2 for the view model, 4 for a full refresh) and schedule a rebind. executeBindings clears
 * the bits under the lock and updates only the views whose masks match.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.welsabex.glamour.feature.feed.vm.FeedActions;
import io.welsabex.glamour.feature.shared.resources.ImageResources;
import io.welsabex.glamour.feature.shared.resources.StringResources;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.repository.glamour.Zodiac;

public class FeedItemBinding4 extends FeedItemBinding3 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout container;
    private final View.OnClickListener callback;
    /**
     * The value is -1 until the constructor's invalidateAll sets it to 4. hasPendingBindings
     * reports any nonzero value as pending work.
     */
    private long mDirtyFlags = -1L;

    public FeedItemBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views: the root container at index 0, then the image, title
        // and subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FeedItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.image.setTag((Object) null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag((Object) null);
        this.title.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        this.setRootTag(root);
        this.callback = new ClickListener(this, 1);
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
            this.mDirtyFlags = 4L;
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
        if (33 == variableId) {
            this.setItem((Zodiac) variable);
        } else if (1 == variableId) {
            this.setViewModel((FeedActions) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 2 is in no mask in executeBindings. The model therefore affects only later clicks, which
     * read this field when they happen.
     */
    public void setViewModel(FeedActions viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItem(Zodiac item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        Zodiac item = this.item;
        FeedActions viewModel = this.viewModel;
        boolean viewModelBoolean = viewModel != null;
        if (viewModelBoolean) {
            viewModel.onSubscriptionChanged(item);
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Zodiac item = this.item;
        String feedItemVisibility = null;
        ImageResources titleImageThursdayItemType = null;
        StringResources titleTextViewText = null;
        // Mask 5 is the item bit or a full refresh. Example: setItem(z) sets flags 1, and 1 & 5 =
        // 1, so the image, label and date range are read again from z. A null item writes null
        // into all three views.
        long feedItemVisibilityTitleThursdayIsToday = dirtyFlags & 5L;
        if (feedItemVisibilityTitleThursdayIsToday != 0L && item != null) {
            titleImageThursdayItemType = item.getImage();
            titleTextViewText = item.getLabel();
            feedItemVisibility = item.getDateRange();
        }

        if (feedItemVisibilityTitleThursdayIsToday != 0L) {
            ViewBindingAdaptersKt.setImage(this.image, titleImageThursdayItemType);
            ViewBindingAdaptersKt.setTextResource(this.title, titleTextViewText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, feedItemVisibility);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // The listener is attached to the root container only on a full refresh, because the
            // same instance serves the binding's whole life.
            this.container.setOnClickListener(this.callback);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
