/*
 * Binds the shop finder tab layout to a ShopfinderTabViewModel. Location permission state, the
 * loading flag and the shops-by-city list decide which of two general-error includes and the
 * map/list area are shown, and the view model is passed on to the included map/list binding.
 * LiveData changes and setTabViewModel set bits in mDirtyFlags; executeBindings copies and clears
 * them, re-reads the dirty expressions, re-registers LiveData and sets visibility. Branch bits
 * 0x40 and 0x80 are added to the local copy only inside executeBindings, to gate reading the shop
 * list on the loading flag.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import de.lanvevio.android.R;

import io.welsabex.glamour.feature.deals.shopfinder_tab.ShopfinderTabViewModel;
import io.welsabex.glamour.feature.general_error_display.ErrorDisplayData;
import io.welsabex.glamour.feature.shopfinder.dataprovider.ShopDataProvider2;
import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem;
import io.welsabex.glamour.widgets.ViewExtensionsKt;

import java.util.List;

import kotlin.Pair;

public class FragmentShopfinderTabBindingImpl extends FragmentShopfinderTabBinding {

    /**
     * Seven slots: 0 is the root FrameLayout, 1 the ConstraintLayout, 2 the container, 3 and 5 the
     * general-error includes, 4 the map/list include and 6 the shops RecyclerView found by id.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray viewsWithIds;
    // Dirty mask values for expression invalidation; executeBindings uses the set bits
    // to decide which views to update.
    private long mDirtyFlags = -1L;
    // views
    private final LayoutGeneralErrorBinding mboundView3;
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final LayoutGeneralErrorBinding mboundView5;

    static {
        // The include index is the parent view's slot: slot 0 holds the error include in slot 3,
        // slot 1 holds the map/list include in slot 4, and slot 2 holds the second error include
        // in slot 5.
        includes.setIncludes(0
            , new String[] {"layout_general_error"}
            , new int[] {3}
            , new int[] {R.layout.layout_general_error});
        includes.setIncludes(1
            , new String[] {"layout_shopfiner_tab_map"}
            , new int[] {4}
            , new int[] {R.layout.layout_shopfiner_tab_map});
        includes.setIncludes(2
            , new String[] {"layout_general_error"}
            , new int[] {5}
            , new int[] {R.layout.layout_general_error});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.shopsRecyclerView, 6);
    }

    public FragmentShopfinderTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private FragmentShopfinderTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable fields: 0 is the listLayout binding itself, and 1 to 3 are the
        // state, loading and shops LiveData.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[2]
            , (LayoutShopfinerTabMapBinding) bindings[4]
            , (RecyclerView) bindings[6]
            );
        this.container.setTag(null);
        // listLayout is both contained and observed as local field 0.
        setContainedBinding(this.listLayout);
        this.mboundView3 = (LayoutGeneralErrorBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (LayoutGeneralErrorBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 lies in no mask of executeBindings, so a change here only requests a rebind that
     * runs the included bindings.
     */
    private boolean onChangeListLayout(LayoutShopfinerTabMapBinding listLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x8 is part of 0x3c, so a shops change also re-reads isLoading and recomputes the 0x40
     * not-loading branch.
     */
    private boolean onChangeTabViewModelShopsByCity(LiveData<List<Pair<String, List<ShopMarkerItem>>>> tabViewModelShopsByCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 feeds mask 0x3c: loading decides which branch bit is chosen and whether the general
     * error is visible.
     */
    private boolean onChangeTabViewModelIsLoading(LiveData<Boolean> tabViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 feeds mask 0x32, which covers permission visibility only.
     */
    private boolean onChangeTabViewModelState(LiveData<ShopDataProvider2.LocationPermissionState> tabViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any local bit is set or any of the three included bindings has work.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in every mask, so it forces a full pass that includes the listLayout view
            // model and the error data.
            mDirtyFlags = 0x20L;
        }
        mboundView3.invalidateAll();
        listLayout.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListLayout((LayoutShopfinerTabMapBinding) object, fieldId);
            case 1:
                return onChangeTabViewModelState((LiveData<ShopDataProvider2.LocationPermissionState>) object, fieldId);
            case 2:
                return onChangeTabViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeTabViewModelShopsByCity((LiveData<List<Pair<String, List<ShopMarkerItem>>>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        listLayout.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 32 is handled, the id that setTabViewModel notifies.
        if (32 == variableId) {
            setTabViewModel((ShopfinderTabViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTabViewModel(ShopfinderTabViewModel tabViewModel) {
        this.viewModel = tabViewModel;
        synchronized (this) {
            // Bit 0x10 lies in 0x30, 0x32 and 0x3c, so a new view model re-reads everything and
            // re-registers all LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock. The branch bits ORed in later apply to this local
            // copy only and never reach mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ShopfinderTabViewModel tabViewModel = this.viewModel;
        boolean showGeneralError = false;
        List<Pair<String, List<ShopMarkerItem>>> missingShops = null;
        ErrorDisplayData tabViewModelGeneralError;
        Boolean permissionGranted;
        boolean permissionDenied;
        boolean isLoading;
        ErrorDisplayData tabViewModelLoadingError;
        // 0x3e covers every bit except 0x1. When none of them is set, all values stay false or
        // null.
        if ((dirtyFlags & 0x3eL) != 0L) {
            // The general and loading errors are plain getters, not LiveData, so they are
            // refreshed only for a new view model or a full invalidation.
            if ((dirtyFlags & 0x30L) != 0L && tabViewModel != null) {
                tabViewModelGeneralError = tabViewModel.getGeneralError();
                tabViewModelLoadingError = tabViewModel.getLoadingError();
            } else {
                tabViewModelGeneralError = null;
                tabViewModelLoadingError = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<ShopDataProvider2.LocationPermissionState> tabViewModelState;
                if (tabViewModel != null) {
                    tabViewModelState = tabViewModel.getState();
                } else {
                    tabViewModelState = null;
                }
                updateLiveDataRegistration(1, tabViewModelState);
                ShopDataProvider2.LocationPermissionState tabViewModelStateValue;
                if (tabViewModelState != null) {
                    tabViewModelStateValue = tabViewModelState.getValue();
                } else {
                    tabViewModelStateValue = null;
                }
                if (tabViewModelStateValue != null) {
                    permissionGranted = tabViewModelStateValue.getPermissionGranted();
                } else {
                    permissionGranted = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing state or a missing
                // permission flag counts as denied.
                permissionDenied = !ViewDataBinding.safeUnbox(permissionGranted);
            } else {
                permissionDenied = false;
                permissionGranted = null;
            }
            long loadingFlags = dirtyFlags & 0x3cL;
            if (loadingFlags != 0L) {
                LiveData<Boolean> tabViewModelIsLoading;
                if (tabViewModel != null) {
                    tabViewModelIsLoading = tabViewModel.isLoading();
                } else {
                    tabViewModelIsLoading = null;
                }
                updateLiveDataRegistration(2, tabViewModelIsLoading);
                // A null LiveData or a null value reads as not loading.
                isLoading = ViewDataBinding.safeUnbox(tabViewModelIsLoading != null ? tabViewModelIsLoading.getValue() : null);
                if (loadingFlags != 0L) {
                    // the shops are only read while not loading
                    if (isLoading) {
                        // 0x80 marks loading. While loading, shopsByCity is neither read nor
                        // re-registered; 0x40 lets the block below read and observe it.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                isLoading = false;
            }
        } else {
            permissionDenied = false;
            isLoading = false;
            tabViewModelGeneralError = null;
            permissionGranted = null;
            tabViewModelLoadingError = null;
        }
        boolean shopsByCityNull;
        if ((dirtyFlags & 0x40L) != 0L) {
            LiveData<List<Pair<String, List<ShopMarkerItem>>>> tabViewModelShopsByCity;
            if (tabViewModel != null) {
                tabViewModelShopsByCity = tabViewModel.getShopsByCity();
            } else {
                tabViewModelShopsByCity = null;
            }
            updateLiveDataRegistration(3, tabViewModelShopsByCity);
            // A missing LiveData counts the same as a null list.
            if ((tabViewModelShopsByCity != null ? tabViewModelShopsByCity.getValue() : missingShops) == null) {
                shopsByCityNull = true;
            } else {
                shopsByCityNull = false;
            }
        } else {
            shopsByCityNull = false;
        }
        long loadingFlags = dirtyFlags & 0x3cL;
        // The general error shows only when not loading with no shop list. For example, a null
        // list after loading makes it visible, while loading always hides it.
        if (loadingFlags != 0L && !isLoading) {
            showGeneralError = shopsByCityNull;
        }
        // Passes the view model down and sets each error include's data: mboundView3 gets the
        // loading error and mboundView5 the general error.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.listLayout.setViewModel(tabViewModel);
            this.mboundView3.setErrorData(tabViewModelLoadingError);
            this.mboundView5.setErrorData(tabViewModelGeneralError);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // The loading-error include shows when permission is denied; for example, a null state
            // gives permissionGranted null, so denied is true and it shows. The ConstraintLayout
            // follows permissionGranted.
            ViewExtensionsKt.setVisibleOrGone(this.mboundView3.getRoot(), permissionDenied);
            ViewExtensionsKt.setVisibleOrGone(this.mboundView1, permissionGranted);
        }
        if (loadingFlags != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.mboundView5.getRoot(), showGeneralError);
        }
        // Included bindings run last, after their data was set above.
        executeBindingsOn(mboundView3);
        executeBindingsOn(listLayout);
        executeBindingsOn(mboundView5);
    }
}
