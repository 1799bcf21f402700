/*
 * Shows shops on a map and in a list grouped by city, with both fed from ShopfinderTabViewModel.
 * onViewCreated starts the observers and requests the map asynchronously. When the map arrives,
 * onMapReady builds the ShopMapController, which reports camera bounds back to the view model, and
 * triggers the first shop refresh. mapController stays null until then, so any position, shop or
 * bounds update that arrives earlier is dropped by the safe calls.
 */
package io.welsabex.glamour.feature.deals.shopfinder_tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentShopfinderTabBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.shared.LocationPermission
import io.welsabex.glamour.feature.shared.ui.FABBindedOnScrollListener
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.feature.shopfinder.ui.ShopMapController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopfinderTabFragment : BaseFragment(R.layout.fragment_shopfinder_tab),
    OnMapReadyCallback {

    override val binding by viewBinding(FragmentShopfinderTabBinding::bind)

    override val viewModel: ShopfinderTabViewModel by viewModel()

    private val locationPermission by inject<LocationPermission>()

    private val fabBindedOnScrollListener by inject<FABBindedOnScrollListener>()

    private val appTracker: AppTracker by inject()

    /**
     * Null until onMapReady, replaced on each map callback, and released in onDestroy.
     */
    private var mapController: ShopMapController? = null


    /**
     * Set once the user location has been received
     */
    private val locationReady: MutableLiveData<Boolean> = MutableLiveData(false)

    private fun observeViewModel() {

        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this)

        // This flag is local to the call, so it resets whenever the view is recreated, and the
        // bounds observer is always tied to the current view lifecycle.
        var boundsObserved = false
        viewModel.state.observe(viewLifecycleOwner, Observer {
            if (it.isReady) {
                // Bounds are followed from the first ready state on, once; shops load on each one.
                if (!boundsObserved) viewModel.searchBounds.observe(viewLifecycleOwner, Observer { bounds ->
                    try {
                        // newLatLngBounds with zero padding fits the search bounds exactly. If the
                        // camera move fails, the error is only printed and the camera stays where
                        // it was.
                        mapController?.googleMap?.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                bounds,
                                0
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
                boundsObserved = true

                // Shops load on every ready state, not only on the first one.
                viewModel.loadShops()
            }
        })

        viewModel.userLocation.observe(viewLifecycleOwner, Observer {
            mapController?.updateMyPosition(it)
            locationReady.value = true
        })

        viewModel.shops.observe(viewLifecycleOwner, Observer {
            mapController?.replaceItems(it)
        })
    }

    private fun setupRecyclerView() {
        val inflater = LayoutInflater.from(context)
        val adapter = ShopfinderTabAdapter(inflater, viewModel, requireContext())

        viewModel.shopsByCity.observe(viewLifecycleOwner, Observer {

            // The adapter, layout manager and scroll listener are attached on the first emission
            // only, so later lists do not stack extra scroll listeners and are just submitted.
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.adapter = adapter
                binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                binding.recyclerView.addOnScrollListener(fabBindedOnScrollListener)
            }

            adapter.submitList(it)
        })
    }

    override fun onMapReady(map: GoogleMap?) {
        map?.let {
            // Releases any earlier controller before replacing it, so only the newest controller
            // is kept for the map.
            mapController?.release()
            mapController = ShopMapController(requireContext(), map, viewModel) { bounds, isFirst, hasMovedByUser ->
                viewModel.searchInBounds(
                    bounds,
                    isFirst,
                    hasMovedByUser
                )
            }
            // This is the first shop load once a controller exists, and onResume only refreshes
            // after this has happened.
            viewModel.refreshShops()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mapController?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A null id means the permission handler did not take this request, so it falls through to
        // the default handling.
        val id = locationPermission.handlePermissionResult(this, requestCode, grantResults)
        if (id == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }


    override fun onResume() {
        super.onResume()
        appTracker.trackOpenShopfinder(null)

        //If the mapController was already initialised trigger a refresh of the shops
        if (mapController != null) {
            viewModel.refreshShops()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        // Each retry event asks for location permission again.
        viewModel.retryEvents.observe(viewLifecycleOwner, Observer {
            locationPermission.requestLocationPermission(this)
        })

        viewModel.navigationEventsSource.observe(viewLifecycleOwner, Observer { navigationEvent ->
            val event = navigationEvent.consume()
            // Only a non-null result from consume() triggers navigation.
            if (event != null)
                navigateWithAction(event)
        })

        setupRecyclerView()

    }

}
