/*
 * Binds the deal detail screen to a DealDetailsViewModel and observes seven of its LiveData values
 * as local fields 0 to 6: related items, title, coupon text, offers visibility, selected coupon, a
 * loading flag and the screen status. Each change sets its own bit in dirtyFlags and schedules a
 * rebind. executeBindings then re-reads only the LiveData whose bit is set, or all of them when
 * the view-model bit 128 or the full-refresh bit 256 is set, and writes just the affected views.
 * Clicks and menu selections come back through onViewClick and onMenuItemSelected and go to the
 * current view model. An included layout receives the screen status and a reload handler, and is
 * invalidated, given the lifecycle owner and executed together with this binding.
 */
package io.welsabex.glamour.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.details.deal.vm.DealDetailsViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.shared.resources.ImageResources;
import io.welsabex.glamour.feature.shared.ui.ViewBindingAdaptersKt;
import io.welsabex.glamour.feature.shared.vm.PagerItemViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.generated.callback.MenuItemClickListener;
import io.welsabex.glamour.legacy.core.ResourceStatus;
import io.welsabex.glamour.legacy.widgets.ParallaxToolbarLayout;
import io.welsabex.glamour.widgets.HiddenByDefaultBottomAppBar;
import io.welsabex.glamour.widgets.PagerIndicatorView;
import io.welsabex.glamour.widgets.ViewExtensionsKt;
import io.welsabex.glamour.widgets.recyclerview.AutoScrollPagerRecyclerView;

import java.util.List;

public class DealDetailsBinding extends FragmentDealDetailBinding implements ClickListener.ClickHandler, MenuItemClickListener.MenuItemClickHandler {
    /**
     * The size 14 matches the length of the binding array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Included layout; it shows the screen status, sends reload clicks to source id 2, and its
     * pending work counts as this binding's.
     */
    private final LegacyActionBinding allConnectionLayout;

    private final Button actionButton;

    private final Toolbar.OnMenuItemClickListener menuItemClickListener;

    private final View.OnClickListener pagerClickListener;

    private final View.OnClickListener shareClickListener;

    private final View.OnClickListener actionClickListener;

    /**
     * Shows the coupon text from getCouponText; the deal title goes to titleView instead.
     */
    private final TextView titleText;

    /**
     * Bits 1 to 64 stand for local fields 0 to 6, 128 for the view model and 256 for a full
     * refresh; the start value -1 sets every bit for the first pass.
     */
    private long dirtyFlags = -1;

    static {
        // The include sits inside the root at index 0 and is stored at binding index 10.
        sIncludes.setIncludes(0, new String[] {"layout_all_connection"}, new int[] {10}, new int[] {R.layout.layout_all_connection});

        // These three views are found by id in slots 11 to 13; slots 1 to 9 are found through
        // their binding tags.
        sViewsWithIds.put(R.id.appBar, 11);
        sViewsWithIds.put(R.id.rcv, 12);
        sViewsWithIds.put(R.id.bottom_appbar, 13);
    }

    public DealDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root, nine tagged views, the include and three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DealDetailsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 7 is the local field count, one per observed LiveData, matching the ids that
        // onFieldChange switches on.
        super(bindingComponent, root, 7, (AppBarLayout) bindings[11], (ImageButton) bindings[6],
                (HiddenByDefaultBottomAppBar) bindings[13],
                (ParallaxToolbarLayout) bindings[1], (PagerIndicatorView) bindings[3],
                (RecyclerView) bindings[12],
                (AutoScrollPagerRecyclerView) bindings[2], (CoordinatorLayout) bindings[0],
                (ExtendedFloatingActionButton) bindings[7], (Toolbar) bindings[4],
                (TextView) bindings[5]);
        // Tags used to locate the views are cleared once the array is built.
        this.backButton.setTag(null);
        this.parallaxToolbar.setTag(null);
        this.pagerIndicator.setTag(null);
        this.allConnectionLayout = ((LegacyActionBinding) bindings[10]);
        // Registers the include as a child binding of this one.
        setContainedBinding(this.allConnectionLayout);
        this.titleText = ((TextView) bindings[8]);
        this.titleText.setTag(null);
        this.actionButton = ((Button) bindings[9]);
        this.actionButton.setTag(null);
        this.imagePager.setTag(null);
        this.coordinator.setTag(null);
        this.fab.setTag(null);
        this.toolbar.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The ids passed here are the sourceId values the handlers switch on: 1 menu, 2 reload
        // from the include, 3 the floating button, 4 the coupon button.
        this.actionClickListener = new ClickListener(this, 4);
        this.menuItemClickListener = new MenuItemClickListener(this, 1);
        this.pagerClickListener = new ClickListener(this, 2);
        this.shareClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The include keeps its own flags, so pending work there must be checked separately.
        if (this.allConnectionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed; every mask tested in executeBindings contains 256,
            // so the next pass rewrites every view and rewires the listeners.
            this.dirtyFlags = 256;
        }
        // The include is invalidated too, so both refresh in the same pass.
        this.allConnectionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; each handler turns it into
        // one dirty bit, from 1 for slot 0 up to 64 for slot 6.
        switch (localFieldId) {
            case 0 :
                return onChangeDeals((LiveData<List<PagerItemViewModel>>) object, fieldId);
            case 1 :
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeSubtitle((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeFlagB((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeDealState((LiveData<DetailViewModel.CouponViewModel>) object, fieldId);
            case 5 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeLegacyState((LiveData<ResourceStatus>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDeals(LiveData<List<PagerItemViewModel>> object, int fieldId) {
        // fieldId 0 means the whole value changed, which is what a LiveData update reports;
        // returning true has a rebind scheduled, and the other ids leave the flags alone.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTitle(LiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(LiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFlagB(LiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeDealState(LiveData<DetailViewModel.CouponViewModel> object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLegacyState(LiveData<ResourceStatus> object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes its LiveData with the same owner.
        this.allConnectionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 32 is the viewModel variable id; for any other id the method returns false so the caller
        // knows nothing was set.
        if (32 == variableId) {
            setViewModel((DealDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onMenuItemSelected(int sourceId, MenuItem clickedMenuItem) {
        DealDetailsViewModel vm = this.viewModel;
        boolean viewModelNotNull = vm != null;
        // Returns false without a view model or item, so the selection is not consumed; otherwise
        // the view model's answer decides.
        return viewModelNotNull && clickedMenuItem != null ? vm.onMenuItemSelected(clickedMenuItem.getItemId())
                : false;
    }

    @Override
    public final void onViewClick(int sourceId, View source) {
        DetailViewModel.CouponViewModel coupon;
        LiveData<DetailViewModel.CouponViewModel> couponState;
        // sourceId 2 reloads the deal, 3 opens promotions and 4 dispatches the coupon; each step
        // is skipped while no view model is set.
        switch (sourceId) {
            case 2:
                DealDetailsViewModel vm = this.viewModel;
                boolean viewModelNotNull = vm != null;
                if (viewModelNotNull) {
                    vm.reloadDeal();
                }
                break;
            case 3:
                DealDetailsViewModel vm2 = this.viewModel;
                boolean viewModelNotNull2 = vm2 != null;
                if (viewModelNotNull2) {
                    vm2.openPromotions();
                }
                break;
            case 4:
                DealDetailsViewModel vm3 = this.viewModel;
                boolean viewModelNotNull3 = vm3 != null;
                if (viewModelNotNull3) {
                    couponState = vm3.getSelectedCoupon();
                    boolean selectedCoupon = couponState != null;
                    if (selectedCoupon) {
                        // getValue can be null if the LiveData has no value yet; that null is
                        // passed on to dispatchCouponClick unchanged.
                        coupon = couponState.getValue();
                        vm3.dispatchCouponClick(coupon);
                    }
                }
                break;
        }
    }

    /**
     * Bit 128 is in every group mask, so the next pass re-reads all seven LiveData from the new
     * view model and re-points the observers at them.
     */
    public void setViewModel(DealDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        // Snapshot and clear under the lock: a change that arrives during the pass sets fresh bits
        // and triggers another pass, so it is not lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DealDetailsViewModel dm = this.viewModel;
        ResourceStatus resourceStatus = null;
        int dealsCount;
        boolean hasDeals;
        String dealTitle;
        String couponText;
        Boolean offersVisible;
        ImageResources imageResources;
        String couponCode;
        int couponTextTint;
        boolean screenStateFailed;
        Drawable parallaxToolbarForeground;
        boolean couponActive;
        // each bit of the dirty flags marks one observed LiveData or the view model as changed
        if ((511 & j) != 0) {
            // Mask 385 = 256 + 128 + 1, covering a full refresh, a new view model or a
            // related-items change. Example: a list of three gives dealsCount 3 and hasDeals true,
            // while a null LiveData or list gives 0 and false.
            if ((j & 385) != 0) {
                LiveData<List<PagerItemViewModel>> deals;
                if (dm != null) {
                    deals = dm.getRelatedItems();
                } else {
                    deals = null;
                }
                // Points local field 0 at the current LiveData so that its later changes come back
                // through onFieldChange; after a view-model change this swaps the observed object.
                updateLiveDataRegistration(0, deals);
                List<PagerItemViewModel> dealList;
                if (deals != null) {
                    dealList = deals.getValue();
                } else {
                    dealList = null;
                }
                if (dealList != null) {
                    dealsCount = dealList.size();
                } else {
                    dealsCount = 0;
                }
                hasDeals = dealsCount > 0;
            } else {
                dealsCount = 0;
                hasDeals = false;
            }
            // The groups below follow the same scheme with bits 2, 4, 8, 16, 32 and 64. For
            // example, a title change alone sets 2, so only this group and the titleView write
            // run.
            if ((j & 386) != 0) {
                LiveData<String> title;
                if (dm != null) {
                    title = dm.getDealTitle();
                } else {
                    title = null;
                }
                updateLiveDataRegistration(1, title);
                if (title != null) {
                    dealTitle = title.getValue();
                } else {
                    dealTitle = null;
                }
            } else {
                dealTitle = null;
            }
            if ((j & 388) != 0) {
                LiveData<String> subtitle;
                if (dm != null) {
                    subtitle = dm.getCouponText();
                } else {
                    subtitle = null;
                }
                updateLiveDataRegistration(2, subtitle);
                if (subtitle != null) {
                    couponText = subtitle.getValue();
                } else {
                    couponText = null;
                }
            } else {
                couponText = null;
            }
            if ((j & 392) != 0) {
                LiveData<Boolean> flagB;
                if (dm != null) {
                    flagB = dm.getOffersVisible();
                } else {
                    flagB = null;
                }
                updateLiveDataRegistration(3, flagB);
                if (flagB != null) {
                    offersVisible = flagB.getValue();
                } else {
                    offersVisible = null;
                }
            } else {
                offersVisible = null;
            }
            long couponFlags = j & 400;
            if (couponFlags != 0) {
                LiveData<DetailViewModel.CouponViewModel> dealState;
                if (dm != null) {
                    dealState = dm.getSelectedCoupon();
                } else {
                    dealState = null;
                }
                updateLiveDataRegistration(4, dealState);
                DetailViewModel.CouponViewModel coupon;
                if (dealState != null) {
                    coupon = dealState.getValue();
                } else {
                    coupon = null;
                }
                // Without a coupon the button gets no image and no text, and the coupon counts as
                // inactive.
                if (coupon != null) {
                    imageResources = coupon.getImageResources();
                    couponActive = coupon.isActive();
                    couponCode = coupon.getCode();
                } else {
                    couponCode = null;
                    imageResources = null;
                    couponActive = false;
                }
                if (couponFlags != 0) {
                    j |= couponActive ? 4096 : 2048;
                }
                // Active coupons get black text, inactive ones grey_3.
                couponTextTint = couponActive ? getColorFromResource(this.actionButton, R.color.black)
                        : getColorFromResource(this.actionButton, R.color.grey_3);
            } else {
                couponCode = null;
                imageResources = null;
                couponTextTint = 0;
                couponActive = false;
            }
            long loadingFlags = j & 416;
            if (loadingFlags != 0) {
                LiveData<Boolean> isLoading;
                if (dm != null) {
                    isLoading = dm.getVisible();
                } else {
                    isLoading = null;
                }
                updateLiveDataRegistration(5, isLoading);
                // A null LiveData or a null value unboxes to false, which shows the gradient.
                boolean loading = safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if (loadingFlags != 0) {
                    j |= loading ? 1024 : 512;
                }
                // The gradient foreground is set only while the flag is false; when the flag is
                // true the foreground is cleared.
                if (!loading) {
                    parallaxToolbarForeground = AppCompatResources.getDrawable(this.parallaxToolbar.getContext(),
                            R.drawable.gradient_deals_details);
                } else {
                    parallaxToolbarForeground = null;
                }
            } else {
                parallaxToolbarForeground = null;
            }
            if ((j & 448) != 0) {
                LiveData<ResourceStatus> screenState;
                if (dm != null) {
                    screenState = dm.getScreenState();
                } else {
                    screenState = null;
                }
                updateLiveDataRegistration(6, screenState);
                // resourceStatus stays null unless the LiveData holds a value, and a null status
                // counts as not failed.
                if (screenState != null) {
                    resourceStatus = screenState.getValue();
                }
                if (resourceStatus != null) {
                    screenStateFailed = resourceStatus.isFailed();
                } else {
                    screenStateFailed = false;
                }
            } else {
                screenStateFailed = false;
            }
        } else {
            // With no bit in 511 set, only defaults are assigned; every write block below tests a
            // subset of 511, so none of them runs.
            resourceStatus = null;
            parallaxToolbarForeground = null;
            dealTitle = null;
            couponCode = null;
            imageResources = null;
            couponText = null;
            offersVisible = null;
            couponActive = false;
            dealsCount = 0;
            hasDeals = false;
            couponTextTint = 0;
            screenStateFailed = false;
        }
        if ((j & 448) != 0) {
            // The back button is visible only when the status reports failure; the include gets
            // the same status.
            ViewExtensionsKt.setVisibleOrGone(this.backButton, screenStateFailed);
            this.allConnectionLayout.setLegacyItem(resourceStatus);
        }
        if ((416 & j) != 0) {
            this.parallaxToolbar.setForeground(parallaxToolbarForeground);
        }
        if ((385 & j) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.pagerIndicator, hasDeals);
            this.imagePager.setDotsNumber(dealsCount);
        }
        // Runs only on a full refresh. The listeners read this.viewModel at click time, so a new
        // view model needs no rewiring.
        if ((256 & j) != 0) {
            this.allConnectionLayout.setClickHandler(this.pagerClickListener);
            this.imagePager.setPagerIndicator(this.pagerIndicator);
            this.fab.setOnClickListener(this.shareClickListener);
            this.toolbar.setOnMenuItemClickListener(this.menuItemClickListener);
        }
        if ((388 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, couponText);
        }
        if ((400 & j) != 0) {
            ViewBindingAdaptersKt.setCompoundDrawable(this.actionButton, imageResources);
            TextViewBindingAdapter.setText(this.actionButton, couponCode);
            this.actionButton.setTextColor(couponTextTint);
            // The listener is always attached, but the button is clickable only while the coupon
            // is active.
            ViewBindingAdapter.setOnClick(this.actionButton, this.actionClickListener, couponActive);
        }
        if ((392 & j) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.fab, offersVisible);
        }
        if ((386 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleView, dealTitle);
        }
        // Runs the include's pending bindings now, after it has received the new status above.
        ViewDataBinding.executeBindingsOn(this.allConnectionLayout);
    }
}
