/*
 * Abstract binding base for a map details layout. It exposes the map view and the address text,
 * and holds the details view model, a LiveData of nearest shops and a map item model. Only the
 * LiveData has an abstract setter, which subclasses must implement, and a getter that returns the
 * stored field.
 */
package io.welsabex.glamour.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.MapView;

import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel;
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel;
import io.welsabex.glamour.feature.details.shared.vm.NearestShops;

public abstract class MapDetailsBinding extends ViewDataBinding {

    public final MapView mapView;

    public final TextView addressText;

    protected DetailsViewModel viewModel;

    /**
     * Data binding observes a LiveData only while a lifecycle owner is set on the binding.
     */
    protected LiveData<NearestShops> stateLiveData;

    protected DetailViewModel.MapViewModel detailsItem;

    protected MapDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            MapView mapView, TextView addressText) {
        super(bindingComponent, root, localFieldCount);
        this.mapView = mapView;
        this.addressText = addressText;
    }

    public abstract void setStateLiveData(LiveData<NearestShops> stateLiveData);

    public LiveData<NearestShops> getStateLiveData() { return stateLiveData; }
}
