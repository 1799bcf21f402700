/*
 * Holds a map view and a title for a details layout, with three variables that setVariable routes
 * by id to plain setters: the info item, the details view model and the shop LiveData. The setters
 * only store their references; they set no dirty bit and request no rebind. executeBindings just
 * clears mDirtyFlags, so this class writes to no view. The constructor reserves one observable
 * slot, and onFieldChange routes changes on slot 0 to onChangeData, which sets bit 1.
 */
package io.welsabex.glamour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.lanvevio.android.R;
import com.google.android.gms.maps.MapView;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel.MapViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;
import io.welsabex.glamour.feature.details.shared.vm.NearestShops;

public class MapTitleBinding extends MapDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // R.id.title goes to slot 1 and R.id.map to slot 2 of the three-slot array; slot 0 is the
        // root ConstraintLayout.
        SparseIntArray viewArray = new SparseIntArray();
        sViewsWithIds = viewArray;
        viewArray.put(R.id.title, 1);
        sViewsWithIds.put(de.lanvevio.android.R.id.map, 2);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout root;

    public MapTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MapTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (MapView)bindings[2], (TextView)bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeData(LiveData<NearestShops> observable, int fieldId) {
        // Only fieldId 0, a whole-object change such as a LiveData update, dirties the binding.
        // Returning true tells ViewDataBinding to schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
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
            // Bit 8 is kept apart from bit 1, which onChangeData uses. hasPendingBindings reports
            // true until the next executeBindings clears it.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((LiveData) object, fieldId);
            default :
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 33, 1 and 21 select the info item, the view model and the LiveData. A value of the
        // wrong type throws ClassCastException at the cast.
        if (33 == variableId) {
            setInfoItem((MapViewModel) variable);
        } else if (1 == variableId) {
            setViewModel((DetailsViewModel) variable);
        } else  if (21 == variableId) {
            setStateLiveData((LiveData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStateLiveData(LiveData<NearestShops> stateLiveData) {
        this.stateLiveData = stateLiveData;
    }

    public void setViewModel(DetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setInfoItem(MapViewModel infoItem) {
        this.detailsItem = infoItem;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
