/*
 * Turns a list of detail items into RecyclerView rows, using each item's layout resource id as its
 * view type. onCreateViewHolder builds the holder for that layout: the barcode, map and text rows
 * get extra setup there. onBindViewHolder first does per-type setup, then sets every row's item,
 * listener and lifecycle owner. Header rows subscribe to three shared boolean LiveData flags
 * through a per-binding observer map. onViewRecycled removes those subscriptions and releases map
 * state, so a reused view keeps none of its old observers.
 */
package io.welsabex.glamour.feature.details.shared.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import de.lanvevio.android.R
import io.welsabex.glamour.databinding.BarcodeDetailsBinding
import io.welsabex.glamour.databinding.DealOptionsBinding
import io.welsabex.glamour.databinding.DetailsSectionBinding
import io.welsabex.glamour.databinding.HtmlTextBinding
import io.welsabex.glamour.databinding.MapDetailsBinding
import io.welsabex.glamour.feature.details.shared.vm.DetailViewModel as DetailItem
import io.welsabex.glamour.feature.details.shared.ui.ImageListAdapter as BarcodeImageAdapter
import io.welsabex.glamour.feature.details.shared.vm.DetailsViewModel
import io.welsabex.glamour.feature.details.shared.vm.NearestShops
import io.welsabex.glamour.feature.shared.ui.GravityViewHolder
import io.welsabex.glamour.feature.shopfinder.ui.ShopMapController
import io.welsabex.glamour.feature.shopfinder.vm.ShopDetailsViewModel
import io.welsabex.glamour.feature.shopfinder.vm.ShopFinderViewModel
import io.welsabex.glamour.feature.shopfinder.vm.ShopMarkerItem
import io.welsabex.glamour.legacy.DataBindingViewHolder
import io.welsabex.glamour.widgets.HighlightLinkMovementMethod

/**
 * The three boolean LiveData flags are shared by every header row. lifecycleOwner is the owner for
 * their observers and becomes each binding's lifecycle owner, which MapViewHolder later reads to
 * observe nearestShops.
 */
class DetailAdapter(
    private val layoutInflater: LayoutInflater,
    private val detailActionListener: DetailsViewModel,
    private val nearestShops: LiveData<NearestShops>,
    private val lifecycleOwner: LifecycleOwner,
    private val isShoppingWeek: LiveData<Boolean>,
    private val isFavorite: LiveData<Boolean>,
    private val isAnonymous: LiveData<Boolean>
) : ListAdapter<DetailItem, DataBindingViewHolder>(object :
    DiffUtil.ItemCallback<DetailItem>() {
    override fun areItemsTheSame(oldItem: DetailItem, newItem: DetailItem): Boolean {
        // This `when` is used as an expression with no else, so every DetailItem subtype needs a
        // branch here. A text item is the same as any other text item; all other types use equality.
        return when (oldItem) {
            is DetailItem.DealInfoViewModel -> oldItem == newItem
            is DetailItem.ProductInfoViewModel -> oldItem == newItem
            is DetailItem.CouponViewModel -> oldItem == newItem
            is DetailItem.MapViewModel -> oldItem == newItem
            is DetailItem.RegisterViewModel -> oldItem == newItem
            is DetailItem.ArticleTeaserViewModel -> oldItem == newItem
            is DetailItem.BarcodeViewModel -> oldItem == newItem
            is DetailItem.CardViewModel -> oldItem == newItem
            is DetailItem.DealTeaserViewModel -> oldItem == newItem
            is DetailItem.ProductTeaserViewModel -> oldItem == newItem
            is DetailItem.TextLinkViewModel -> oldItem == newItem
            is DetailItem.TitleViewModel -> oldItem == newItem
            is DetailItem.TextViewModel -> newItem is DetailItem.TextViewModel
            is DetailItem.BottomActionViewModel -> oldItem == newItem
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. Two text items are
     * compared by plainText alone, so a text item with the same plainText, say "Hi" before and
     * after, is not rebound even if its other fields changed. Every other pair reaching this point
     * was already judged equal, so the fallback returns true for them.
     */
    override fun areContentsTheSame(oldItem: DetailItem, newItem: DetailItem): Boolean {
        if (oldItem is DetailItem.TextViewModel && newItem is DetailItem.TextViewModel) {
            return oldItem.plainText == newItem.plainText
        }
        return oldItem == newItem
    }

}) {

    // One pool is shared by the inner image list of every barcode row, so image views that leave
    // one barcode row can be reused by another.
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    // Header observers registered per binding, so a rebind replaces them instead of adding more.
    private val headerObservers = HashMap<ViewDataBinding, List<Pair<LiveData<Boolean>, Observer<Boolean>>>>()

    // Removes whatever this binding had registered, then observes each pair with lifecycleOwner
    // and records the list. Because of this, a header binding holds at most one set of observers
    // however often it is rebound. LiveData delivers its latest value on observe once the owner is
    // started, so header flags show at once.
    private fun observeHeader(binding: ViewDataBinding, vararg observers: Pair<LiveData<Boolean>, Observer<Boolean>>) {
        stopHeaderObservers(binding)
        observers.forEach { (data, observer) -> data.observe(lifecycleOwner, observer) }
        headerObservers[binding] = observers.toList()
    }

    // Does nothing for a binding that has no entry, because remove then returns null.
    private fun stopHeaderObservers(binding: ViewDataBinding) {
        headerObservers.remove(binding)?.forEach { (data, observer) -> data.removeObserver(observer) }
    }

    // The layout id itself is the view type, so onCreateViewHolder can inflate viewType directly
    // with no extra lookup.
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is DetailItem.DealTeaserViewModel -> R.layout.layout_detail_all_deal
        is DetailItem.ArticleTeaserViewModel -> R.layout.layout_detail_all_article
        is DetailItem.ProductTeaserViewModel -> R.layout.layout_detail_all_product
        is DetailItem.BarcodeViewModel -> R.layout.layout_detail_all_barcode
        is DetailItem.CardViewModel -> {
            // A purchased card item gets the show-card layout; purchased = false gives the
            // buy-card layout.
            if (item.purchased)
                R.layout.layout_detail_all_show_card
            else
                R.layout.layout_detail_all_buy_card
        }
        is DetailItem.RegisterViewModel -> R.layout.layout_detail_all_register
        is DetailItem.TextViewModel -> R.layout.layout_detail_all_text
        is DetailItem.TitleViewModel -> R.layout.layout_detail_all_title
        is DetailItem.TextLinkViewModel -> R.layout.layout_detail_all_link
        is DetailItem.MapViewModel -> R.layout.layout_detail_all_map
        is DetailItem.DealInfoViewModel -> R.layout.layout_detail_deal_header
        is DetailItem.ProductInfoViewModel -> R.layout.layout_detail_product_header
        else -> {
            // the value returned by Log.e is used as the view type
            Log.e(
                DetailAdapter::class.simpleName, "Unknown viewtype at position: $position"
            )
        }
    }

    // The per-type block runs first. The common block after it applies to every row, whatever its
    // type.
    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        when (holder.itemViewType) {
            // A null image list becomes an empty list, so the inner adapter is cleared instead of
            // keeping the images of the item this view showed before.
            R.layout.layout_detail_all_barcode -> {
                (holder.binding as? BarcodeDetailsBinding)?.apply {
                    // This cast holds because getItemViewType chooses the barcode layout only for
                    // BarcodeViewModel items.
                    val viewModel = getItem(position) as DetailItem.BarcodeViewModel
                    (recyclerView.adapter as BarcodeImageAdapter).items = (
                        viewModel.image ?: emptyList()
                    )
                }
            }
            R.layout.layout_detail_all_map -> {
                (holder.binding as? MapDetailsBinding)?.apply {
                    // The map row's layout gets the same nearestShops LiveData that MapViewHolder
                    // observes for markers.
                    stateLiveData = nearestShops
                }
            }
            R.layout.layout_detail_deal_header -> {
                (holder.binding as? DetailsSectionBinding)?.apply {
                    // Deal header: the shopping-week flag drives enabled, favorite drives selected
                    // and anonymous drives expanded.
                    observeHeader(
                        this,
                        isShoppingWeek to ShoppingWeekObserver(this),
                        isFavorite to FavoriteObserver(this),
                        isAnonymous to AnonymousObserver(this)
                    )
                }
            }
            R.layout.layout_detail_product_header -> {
                (holder.binding as? DealOptionsBinding)?.apply {
                    // Product header: favorite drives expanded and anonymous drives checked, which
                    // are different properties from the deal header's.
                    observeHeader(
                        this,
                        isFavorite to ProductFavoriteObserver(this),
                        isAnonymous to ProductAnonymousObserver(this)
                    )
                }
            }
        }
        with(holder.binding) {
            // binding variable ids: 33 is the item, 1 the action listener
            setVariable(33, getItem(position))
            setVariable(1, detailActionListener)
            // The binding needs a lifecycle owner before LiveData used in its layout can update
            // it. MapViewHolder also relies on this owner being set before its onMapReady runs.
            // executePendingBindings applies the values now rather than on the next frame.
            lifecycleOwner = this@DetailAdapter.lifecycleOwner
            executePendingBindings()
        }
        // Asks for the map again on every bind. After clearMap has run on recycling, this is what
        // makes onMapReady build a new controller and observe nearestShops again.
        if (holder is MapViewHolder) {
            (holder.binding as? MapDetailsBinding)?.mapView?.getMapAsync(holder)
        }
    }

    // The types listed first get GravityViewHolder. Any type not handled below, such as the
    // register and title layouts, falls to the plain DataBindingViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        R.layout.layout_detail_all_deal,
        R.layout.layout_detail_all_product,
        R.layout.layout_detail_all_article,
        R.layout.layout_detail_all_show_card,
        R.layout.layout_detail_all_buy_card,
        R.layout.layout_detail_all_link,
        R.layout.layout_detail_deal_header,
        R.layout.layout_detail_product_header -> {
            GravityViewHolder(DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, viewType, parent, false))
        }
        R.layout.layout_detail_all_barcode -> {
            DataBindingViewHolder(
                DataBindingUtil.inflate<BarcodeDetailsBinding>(
                    layoutInflater, viewType, parent, false
                ).apply {
                    // Together with recycleChildrenOnDetach, this returns a detached barcode row's
                    // image views to the shared pool.
                    recyclerView.setRecycledViewPool(recycledViewPool)
                    recyclerView.run {
                        adapter = BarcodeImageAdapter(layoutInflater)
                        layoutManager = FlexboxLayoutManager(context).also { fm ->
                            fm.recycleChildrenOnDetach = true
                        }
                    }
                }
            )
        }
        R.layout.layout_detail_all_map -> {
            DataBindingUtil.inflate<MapDetailsBinding>(
                layoutInflater, viewType, parent, false
            ).run {
                // The MapViewHolder constructor creates and resumes the MapView and requests the
                // map, so no other setup is needed here.
                MapViewHolder(nearestShops, detailActionListener, this)
            }
        }

        R.layout.layout_detail_all_text -> {
            DataBindingUtil.inflate<HtmlTextBinding>(
                layoutInflater, viewType, parent, false
            ).run {
                // Links in contentText are handled without linkify, and each clicked url is passed
                // to detailActionListener.isValid.
                HighlightLinkMovementMethod.createForTextViewsNoLinkify(this.contentText)
                    .setClickListenerLambda { _, url ->
                        detailActionListener.isValid(url)
                    }
                GravityViewHolder(this)
            }
        }
        else -> {
            DataBindingViewHolder(DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, viewType, parent, false))
        }
    }

    // Runs when a row goes into the pool. Header observers are removed so the flags stop writing
    // into a binding that will show another item. A map holder also drops its controller and its
    // nearestShops observer.
    override fun onViewRecycled(holder: DataBindingViewHolder) {
        super.onViewRecycled(holder)
        stopHeaderObservers(holder.binding)
        if (holder is MapViewHolder) {
            holder.clearMap()
        }
    }

    // Holds a MapView whose lifecycle starts in the constructor with no saved state. onMapReady
    // builds a ShopMapController with all gestures disabled, and it wires cluster clicks and info
    // clicks to copy the shop id to the clipboard.
    class MapViewHolder(
        private val nearestShops: LiveData<NearestShops>,
        private val detailActionListener: DetailsViewModel,
        binding: MapDetailsBinding
    ) : DataBindingViewHolder(binding), OnMapReadyCallback {
        private var shopFinderController: ShopMapController? = null
        private val shopsObserver = NearestShopsObserver()
        private val mapView: MapView = binding.mapView.apply {
            // The MapView gets onCreate and onResume only here, once for the holder's whole life,
            // before the map is first requested.
            onCreate(null)
            onResume()
            getMapAsync(this@MapViewHolder)
        }

        override fun onMapReady(map: GoogleMap) {
            val ctx = binding.root.context
            MapsInitializer.initialize(ctx)
            map.uiSettings.setAllGesturesEnabled(false)
            // onMapReady can run several times for one holder, because the constructor and every
            // bind both request the map, so the old controller is released before it is replaced.
            shopFinderController?.release()
            shopFinderController = ShopMapController(
                ctx, map, object : ShopFinderViewModel {
                    override fun onShopClusterClick(item: ShopMarkerItem.ShopClusterItem) {
                        detailActionListener.copyToClipboard(item.id)
                    }

                    override fun onUrlClick(url: String) {
                        // not implemented
                    }

                    override fun onShopDetailsClick(item: ShopDetailsViewModel) {
                        // not implemented
                    }

                    override fun onPlaceClick(item: ShopMarkerItem.PlaceItem) {}

                    override fun onShopInfoClick(item: ShopMarkerItem.ShopClusterItem) {
                        detailActionListener.copyToClipboard(item.id)
                    }

                }, { _, _, _ -> }
            )
            // Observes only when the binding has a lifecycle owner, which onBindViewHolder sets.
            // Removing first matters because LiveData rejects the same observer added again under
            // a different owner.
            binding.lifecycleOwner?.let {
                nearestShops.removeObserver(shopsObserver)
                nearestShops.observe(it, shopsObserver)
            }
        }

        /**
         * Called from onViewRecycled. It clears the controller so a later BoundsRunnable or
         * onChanged finds nothing to act on.
         */
        fun clearMap() {
            shopFinderController?.release()
            shopFinderController = null
            // Only this holder's observer of nearestShops is removed.
            nearestShops.removeObserver(shopsObserver)
        }

        private inner class NearestShopsObserver : Observer<NearestShops> {
            /**
             * When location is null, the camera stays where it is, but the markers are still
             * replaced. The camera move is posted so that it runs after layout, because
             * newLatLngBounds needs a map view that has been measured.
             */
            override fun onChanged(t: NearestShops) {
                t.location?.let {
                    mapView.post(BoundsRunnable(it))
                }
                // Each shop becomes a cluster item with the address "street, city", for example
                // "Main St 1, Springfield". The flag after the discount text is true only when the
                // brand has non-empty discount text. A shop with a null brand gets a null logo, a
                // null discount and false. If the controller is null, these items are not shown.
                shopFinderController?.replaceItems(t.shops.map { shop ->
                    ShopMarkerItem.ShopClusterItem(
                        shop.id,
                        shop.title,
                        "${shop.street}, ${shop.city}",
                        shop.brand?.logo,
                        LatLng(shop.latitude, shop.longitude),
                        shop.brand?.discountText,
                        !shop.brand?.discountText.isNullOrEmpty(),
                        false,
                        false,
                        false,
                        shop.brand
                    )
                })
            }

            private inner class BoundsRunnable(private val bounds: LatLngBounds) : Runnable {

                override fun run() {
                    // Uses padding 0, so the bounds fill the map edge to edge. If clearMap ran
                    // before this posted task, the controller is null and the camera does not
                    // move.
                    shopFinderController?.googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
                }

            }

        }
    }

    // Each header observer writes a single property of its binding, and the binding shows that
    // change on its next binding pass.
    private class ShoppingWeekObserver(private val binding: DetailsSectionBinding) : Observer<Boolean> {
        override fun onChanged(isShoppingWeek: Boolean) {
            binding.enabled = isShoppingWeek
        }
    }

    private class FavoriteObserver(private val binding: DetailsSectionBinding) : Observer<Boolean> {
        override fun onChanged(isFavorite: Boolean) {
            binding.selected = isFavorite
        }
    }

    private class AnonymousObserver(private val binding: DetailsSectionBinding) : Observer<Boolean> {
        override fun onChanged(isAnonymous: Boolean) {
            binding.expanded = isAnonymous
        }
    }

    // The product header uses expanded for favorite, while the deal header uses expanded for
    // anonymous.
    private class ProductFavoriteObserver(private val binding: DealOptionsBinding) : Observer<Boolean> {
        override fun onChanged(isFavorite: Boolean) {
            binding.expanded = isFavorite
        }
    }

    private class ProductAnonymousObserver(private val binding: DealOptionsBinding) : Observer<Boolean> {
        override fun onChanged(isAnonymous: Boolean) {
            binding.checked = isAnonymous
        }
    }
}
