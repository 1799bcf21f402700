/*
 * Binds the shop detail card: a logo, five texts filled from a ShopDetailsViewModel, root
 * visibility driven by the shop id, and two click routes into a ShopFinderViewModel.
 * setMapViewModel sets dirty bit 1 and setListViewModel sets bit 2, each storing its model in a
 * field of the ShopFinderBinding2 base; invalidateAll sets bit 4. executeBindings reapplies
 * content under mask 5 and wires both listeners under bit 4. onViewClick reads both models at
 * click time and dispatches on the listener's source id.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.shopfinder.vm.ShopDetailsViewModel;
import io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel;
import io.welsabex.glamour.generated.callback.ClickListener;
import io.welsabex.glamour.glide.ImageLoadersKt;
import io.welsabex.glamour.repository.glamour.ImageResource;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

public class ShopFinderDetailBinding2 extends ShopFinderBinding2 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    static {
        // Views with no binding expression are found by id and placed at indices 8 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.txt_other_locations, 10);
        sViewsWithIds.put(R.id.list_other_locations, 11);
    }

    public ShopFinderDetailBinding2(DataBindingComponent bindingComponent, View view) {
        // The array has 12 entries: 0 is the root, 1 to 5 the bound TextViews, 6 the button, 7 the
        // logo, 8 the guideline, 9 the divider, and 10 and 11 the other-locations text and list.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ShopFinderDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (Button) bindings[6], (View) bindings[9], (Guideline) bindings[8], (ImageView) bindings[7], (RecyclerView) bindings[11], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.logoImage.setTag(null);
        this.addressText.setTag(null);
        this.distanceText.setTag(null);
        this.openingText.setTag(null);
        this.phoneText.setTag(null);
        this.websiteText.setTag(null);
        setRootTag(view);
        // Source id 2 is attached to the button and id 1 to openingText in executeBindings;
        // onViewClick switches on these ids.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Bit 4 alone makes both mask 5 and mask 4 true, so the first pass fills the content
            // and wires the listeners.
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
        if (33 == variableId) {
            setMapViewModel((ShopDetailsViewModel) variable);
        } else if (1 == variableId) {
            setListViewModel((ShopFinderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListViewModel(ShopFinderViewModel ListViewModel) {
        // Bit 2 is in no mask; the list model is read only in onViewClick, so setting it updates
        // no view.
        this.listViewModel = ListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setMapViewModel(ShopDetailsViewModel MapViewModel) {
        this.mapViewModel = MapViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                // A click on openingText needs both models; the map model's shop URL is handed to
                // openShopUrl.
                ShopDetailsViewModel shopViewLocationshasUrl = this.mapViewModel;
                ShopFinderViewModel shopViewLocationshasUrl1 = this.listViewModel;
                boolean shopViewLocationshasUrl2 = false;
                if (shopViewLocationshasUrl1 != null) {
                    shopViewLocationshasUrl2 = true;
                }
                if (!shopViewLocationshasUrl2 || shopViewLocationshasUrl == null) {
                    break;
                }
                shopViewLocationshasUrl1.openShopUrl(shopViewLocationshasUrl.getShopUrl());
                break;
            case 2:
                // A click on the button only requires the list model; the map model is passed
                // through even when it is null.
                ShopDetailsViewModel viewModel = this.mapViewModel;
                ShopFinderViewModel shopFinderViewModel = this.listViewModel;
                if (shopFinderViewModel != null) {
                    shopFinderViewModel.showShopDetails(viewModel);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter that runs during binding
            // leaves a bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String addressVal = null;
        ShopDetailsViewModel mapViewModel = this.mapViewModel;
        String addressStreet = null;
        ImageResource addressLogo = null;
        String distanceSub = null;
        String addressSub = null;
        String hasUrl = null;
        String phoneTitle1 = null;
        String shopId = null;
        String distance = null;
        boolean shopdEmpty = false;
        // Mask 5 is bit 1 plus bit 4. Without a map model every local stays null, so the texts are
        // cleared and shopId is null.
        if (((5L & dirtyFlags) != 0L) && (mapViewModel != null)) {
            addressVal = mapViewModel.getCity();
            distance = mapViewModel.getTitle();
            addressLogo = mapViewModel.getLogo();
            distanceSub = mapViewModel.getSubtitle();
            shopId = mapViewModel.getId();
            hasUrl = mapViewModel.getShopUrl();
            addressSub = mapViewModel.getStreet();
        }
        // For example, an id of null or "" makes the test true, which is negated to false, so the
        // root is set gone; an id of "a" gives true and the root is shown.
        if ((dirtyFlags & 5L) != 0L) {
            // The root is only shown when the shop has a non-empty id.
            shopdEmpty = (shopId != null ? shopId.isEmpty() : true) == false;
        }
        if ((dirtyFlags & 5L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.rootLayout, shopdEmpty);
            ImageLoadersKt.loadImageFromModel(this.logoImage, addressLogo, null, true, null);
            // Pairing of getters to views: city goes to addressText, street to distanceText, shop
            // URL to openingText, subtitle to phoneText and title to websiteText.
            TextViewBindingAdapter.setText(this.addressText, addressVal);
            TextViewBindingAdapter.setText(this.distanceText, addressSub);
            TextViewBindingAdapter.setText(this.openingText, hasUrl);
            TextViewBindingAdapter.setText(this.phoneText, distanceSub);
            TextViewBindingAdapter.setText(this.websiteText, distance);
        }
        // The listeners depend only on bit 4, so model changes never re-wire them; the callbacks
        // read whatever models are current when clicked.
        if ((dirtyFlags & 4L) != 0L) {
            this.button.setOnClickListener(this.mCallback2);
            this.openingText.setOnClickListener(this.mCallback1);
        }
    }
}
