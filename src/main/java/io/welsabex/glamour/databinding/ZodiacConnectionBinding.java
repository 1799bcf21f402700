/*
 * Binds the zodiac pager screen to a ZodiacPagerViewModel. Its share-events status toggles the app
 * bar and pager and feeds an included layout_all_connection binding, and its image resources
 * LiveData sets the header image. LiveData changes and setViewModel set bits in mDirtyFlags;
 * executeBindings copies and clears them, re-reads the dirty expressions and re-registers the
 * LiveData it reads. The included layout's click calls reload and toolbar menu items go to
 * onShareSelected, each on the view model present when the event fires.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.shared.resources.ImageResources;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.feature.zodiac.vm.ZodiacPagerViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.generated.callback.MenuItemClickListener;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.legacy.widgets.ParallaxToolbarLayout;
import io.welsabex.glamour.widgets.PagerIndicatorView;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class ZodiacConnectionBinding extends FragmentZodiacPagerBinding implements ClickListener.ClickHandler,
        MenuItemClickListener.MenuItemClickHandler {

    /**
     * Eight slots: 0 to 4 are tagged views, 5 is the included binding, and 6 and 7 are views found
     * by id.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray viewsWithIds;
    // Dirty mask values for expression invalidation; executeBindings uses the set bits
    // to decide which views to update.
    private long mDirtyFlags = -1L;
    // views
    private final LegacyActionBinding mboundView5;
    // listeners
    private final View.OnClickListener mCallback51;
    private final Toolbar.OnMenuItemClickListener mCallback52;

    static {
        // The include sits inside the root (slot 0), and its binding goes to slot 5.
        includes.setIncludes(0
            , new String[] {"layout_all_connection"}
            , new int[] {5}
            , new int[] {R.layout.layout_all_connection});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.collapsing_toolbar, 6);
        viewsWithIds.put(R.id.indicator, 7);
    }

    public ZodiacConnectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ZodiacConnectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: 0 is share events and 1 is image resources.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[1]
            , (ParallaxToolbarLayout) bindings[6]
            , (ImageView) bindings[2]
            , (PagerIndicatorView) bindings[7]
            , (ViewPager) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (Toolbar) bindings[3]
            );
        // Clearing the tags removes the markers that mapBindings used to find the views.
        this.appBar.setTag(null);
        this.headerImage.setTag(null);
        this.mboundView5 = (LegacyActionBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.pager.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new ClickListener(this, 2);
        mCallback52 = new MenuItemClickListener(this, 1);
        // Starts with bit 0x10, which lies in every mask, so the first pass binds everything and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Bit 0x2: image changes re-run only the header image block (mask 0x1a). Only fieldId 0 marks
     * anything dirty.
     */
    private boolean onChangeViewModelImageResources(LiveData<ImageResources> viewModelImageResources, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1: status changes re-run the app bar, pager and included layout block (mask 0x19).
     */
    private boolean onChangeViewModelShareEvents(LiveData<ResourceStatus> viewModelShareEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateLiveDataRegistration calls: 0 is share events and 1 is image
        // resources.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShareEvents((LiveData<ResourceStatus>) object, fieldId);
            case 1:
                return onChangeViewModelImageResources((LiveData<ImageResources>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 19 goes to setImageResources and id 32 to setViewModel; any other id returns false.
        if (19 == variableId) {
            setImageResources((ImageResources) variable);
        } else {
            if (32 != variableId) {
                return false;
            }
            setViewModel((ZodiacPagerViewModel) variable);
        }
        return true;
    }

    @Override
    public final boolean onMenuItemSelected(int sourceId, MenuItem item) {
        ZodiacPagerViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull && item != null) {
            return viewModel.onShareSelected(item.getItemId());
        }
        return false;
    }

    @Override
    public void setImageResources(ImageResources imageResources) {
        // Only stores the field. executeBindings takes the header image from the view model's
        // LiveData, not from this field.
        this.imageResources = imageResources;
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        ZodiacPagerViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.reload();
        }
    }

    public void setViewModel(ZodiacPagerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 lies in 0x19 and 0x1a, so both LiveData are re-read and re-registered for
            // the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so changes arriving during binding schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ZodiacPagerViewModel viewModel = this.viewModel;
        boolean viewModelShareEventsValueIsSuccess = false;
        ImageResources viewModelImageResourcesValue = null;
        ResourceStatus viewModelShareEventsValue = null;
        // 0x1b covers every source bit used here. When none is set, all values stay null or false.
        if ((dirtyFlags & 0x1bL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<ResourceStatus> viewModelShareEvents;
                if (viewModel != null) {
                    viewModelShareEvents = viewModel.getShareEvents();
                } else {
                    viewModelShareEvents = null;
                }
                // Registration follows the current view model; a null view model or a null
                // LiveData unregisters field 0.
                updateLiveDataRegistration(0, viewModelShareEvents);
                if (viewModelShareEvents != null) {
                    viewModelShareEventsValue = viewModelShareEvents.getValue();
                } else {
                    viewModelShareEventsValue = null;
                }
                if (viewModelShareEventsValue != null) {
                    // A null status leaves success false, so the app bar and pager stay gone until
                    // a success status arrives.
                    viewModelShareEventsValueIsSuccess = viewModelShareEventsValue.isSuccess();
                }
            } else {
                viewModelShareEventsValue = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<ImageResources> viewModelImageResources;
                if (viewModel != null) {
                    viewModelImageResources = viewModel.getImageResources();
                } else {
                    viewModelImageResources = null;
                }
                updateLiveDataRegistration(1, viewModelImageResources);
                if (viewModelImageResources != null) {
                    viewModelImageResourcesValue = viewModelImageResources.getValue();
                }
            }
        } else {
            viewModelImageResourcesValue = null;
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // The app bar and pager show only on success, while the included layout gets the raw
            // status, including null.
            ViewExtensionsKt.setVisibleOrGone(this.appBar, viewModelShareEventsValueIsSuccess);
            this.mboundView5.setLegacyItem(viewModelShareEventsValue);
            ViewExtensionsKt.setVisibleOrGone(this.pager, viewModelShareEventsValueIsSuccess);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            ViewBindingAdaptersKt.setImage(this.headerImage, viewModelImageResourcesValue);
        }
        // Listeners are attached only on a full invalidation; they read this.viewModel on each
        // event.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.mboundView5.setClickHandler(mCallback51);
            this.toolbar.setOnMenuItemClickListener(mCallback52);
        }
        // The included binding runs after its status and handler were set above.
        executeBindingsOn(mboundView5);
    }
}
