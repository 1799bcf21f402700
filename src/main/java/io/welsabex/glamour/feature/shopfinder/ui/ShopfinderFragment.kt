/*
 * Shows a shop finder screen with a Google map and a horizontal, snapping list of other shop
 * addresses, both fed by a view model built from the brand id and a type-specific Koin qualifier.
 * Each shopState update binds the selected shop's details, refreshes the address list and places
 * the map marker. If the map is not ready yet, the shop is parked in pendingShop and applied in
 * onMapReady. A shop is selected from the navigation argument, a list tap or a settled scroll, and
 * one-off view model events open an external map or browser.
 */
package io.welsabex.glamour.feature.shopfinder.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import de.lanvevio.android.R
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentShopfinderBinding
import io.welsabex.glamour.feature.shared.Intents
import io.welsabex.glamour.feature.shared.toBounds
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.feature.shopfinder.vm.OtherAddressesViewModel
import io.welsabex.glamour.feature.shopfinder.vm.ShopDetailsViewModel
import io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel2 as ShopfinderViewModel
import io.welsabex.glamour.widgets.recyclerview.PeekingLinearLayoutManager
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class ShopfinderFragment : BaseFragment(R.layout.fragment_shopfinder), OnMapReadyCallback {

    enum class Type {
        SHOPPING,
        DEALS
        ;
        /**
         * Gives the Koin qualifier passed to the view model's parameters, so SHOPPING resolves
         * under "shopping" and DEALS under "deals".
         */
        fun qualifier() = when (this) {
            SHOPPING -> named("shopping")
            DEALS -> named("deals")
        }
    }

    override val viewModel: ShopfinderViewModel by viewModel { parametersOf(args.brandId, args.type.qualifier()) }
    override val binding by viewBinding(FragmentShopfinderBinding::bind)
    private val intents by inject<Intents>()
    private val appTracker by inject<AppTracker>()
    /**
     * Set in onMapReady and released and cleared in onDestroyView, so a recreated view never
     * reuses a controller bound to an old map.
     */
    private var shopMapController: ShopMapController? = null
    /**
     * Holds a shop that arrived before the map was ready; onMapReady applies it once and then
     * clears it.
     */
    private var pendingShop: ShopDetailsViewModel? = null
    private val args by navArgs<ShopfinderFragmentArgs>()
    private val otherLocationsAdapter = ShopAddressAdapter { viewModel.selectShop(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Koin scope keyed by the brand id
        args.brandId?.let {
            // Uses the brand id as the scope id and the "deals" qualifier whatever args.type is;
            // when brandId is null no scope is created.
            getKoin().getOrCreateScope(it, named("deals"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        shopMapController?.release()
        shopMapController = null
    }

    override fun onResume() {
        super.onResume()
        appTracker.navigateToShopfinder()
    }

    override fun onStop() {
        super.onStop()
        appTracker.trackTappedCloseShopfinder()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selects the shop passed by navigation before the observers are attached, so the first
        // observed shopState can already carry it.
        args.shopId?.let {
            viewModel.selectShop(it)
        }
        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(this)
        binding.include.listOtherLocations.adapter = otherLocationsAdapter
        binding.include.listOtherLocations.layoutManager = PeekingLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false).apply { setPeekRatio(0.8f) }
        val snapHelper = LinearSnapHelper().also { it.attachToRecyclerView(binding.include.listOtherLocations) }

        binding.include.listOtherLocations.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Selection happens only once scrolling has settled, so flinging past several
                // items selects just the one the snap helper lands on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    if (layoutManager != null) {
                        // When there is no snap view this yields NO_POSITION (-1), and getOrNull
                        // then returns null, so nothing is selected; an empty list behaves the
                        // same way.
                        val firstVisibleItem = snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION
                        val id = otherLocationsAdapter.currentList.getOrNull(firstVisibleItem)?.id
                        if (id != null) {
                            viewModel.selectShop(id)
                        }
                    }
                }
            }
        })
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        viewModel.shopEvents.observe(viewLifecycleOwner) { e ->
            e.getContentIfNotHandled()?.let { intents.openMap(requireContext(), it.position, it.title) }
        }
        viewModel.urlEvents.observe(viewLifecycleOwner) { e ->
            e.getContentIfNotHandled()?.let { intents.openBrowser(requireContext(), it) }
        }
        viewModel.shopState.observe(viewLifecycleOwner) { state ->
            val shop = state.first
            if (shop != null) {
                // Rebinding and the map update run only when the shop id changes, so repeated
                // states for the same shop do not move the camera. The address list is still
                // resubmitted on every state with a shop.
                if (shop.id != binding.viewModel?.id) {
                    binding.viewModel = shop
                    shopMapController?.let {
                        updateShop(it, shop)
                    }
                        ?: run {
                            // The map callback has not fired yet, so the shop waits here. A later
                            // different shop overwrites it, and only the newest one is applied.
                            pendingShop = shop
                        }
                }
                // When state.first is null this is skipped and the list keeps its previous
                // contents.
                otherLocationsAdapter.submitList(state.second.map { OtherAddressesViewModel(it.id, it.street, it.city) })
            }
        }
    }

    private fun updateShop(it: ShopMapController, shop: ShopDetailsViewModel) {
        it.updatePositionMarker(shop)
        with(it.googleMap) {
            // The camera moves only if the shop lies outside the visible bounds or the zoom is
            // below 5. For example, a visible shop at zoom 12 leaves the camera still, while any
            // shop at zoom 4 re-frames it.
            if (isShopOutOfView(this, shop.position)) {
                // Fits the bounds that toBounds(2.0) builds around the shop position, with zero
                // padding.
                moveCamera(CameraUpdateFactory.newLatLngBounds(shop.position.toBounds(2.0), 0))
            }
        }
    }

    private fun isShopOutOfView(googleMap: GoogleMap, position: LatLng): Boolean =
        !googleMap.projection.visibleRegion.latLngBounds.contains(position) || googleMap.cameraPosition.zoom < 5

    override fun onMapReady(map: GoogleMap?) {
        if (map == null) return
        // Releases any earlier controller, in case the map callback fires more than once.
        shopMapController?.release()
        shopMapController = ShopMapController(requireContext(), map, viewModel, { _, _, _ -> })
            .also {
                pendingShop?.let { shop ->
                    updateShop(it, shop)
                    pendingShop = null
                }
            }
    }
}
