/*
 * Hosts the favorite-products screen, with a list of favorited products and a list of suggested
 * articles, each fed by a LiveData from FavoriteProductsViewModel. Both are observed against the
 * view lifecycle. Row callbacks either forward a removal to the view model or build a
 * TrackedDirection that logs an analytics event and navigates. onViewCreated wires both lists
 * before it subscribes to navigation events, and onStop notifies the view model.
 */
package io.welsabex.glamour.feature.account.favorites.products

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import de.lanvevio.android.R
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentFavoriteProductsBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.account.favorites.articles.ArticleFavoritesListener
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.repository.glamour.ContentItem
import io.welsabex.glamour.repository.glamour.Product
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteProductsFragment : BaseFragment(R.layout.fragment_favorite_products) {

    /**
     * Set when the lists are built and nulled in onDestroyView; the adapter keeps its own
     * reference to the same object.
     */
    private var productListener: ProductFavoritesListener? = null
    override val viewModel: FavoriteProductsViewModel by viewModel()
    override val binding: FragmentFavoriteProductsBinding by viewBinding(FragmentFavoriteProductsBinding::bind)
    private val appTracker: AppTracker by inject()

    private fun setupRecyclerViews() {
        binding.favoritesRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // A removal is tracked and then forwarded to the view model; an add opens product detail
        // through a TrackedDirection whose track lambda logs the product id.
        val listener = object : ProductFavoritesListener {
            override fun onProductRemoved(item: Product) {
                viewModel.trackProductClick(item)
                viewModel.toggleFavorite(item)
            }

            override fun onProductAdded(product: Product) {
                TrackedDirection(
                    AppNavigation.showProductDetail(product.id),
                    track = {
                        appTracker.trackOpenProduct(product.id)
                    }).run {
                    this@FavoriteProductsFragment.navigateWithAction(this)
                }
            }
        }.also { productListener = it }
        val adapter = FavoriteProductsAdapter(listener, layoutInflater)
        binding.favoritesRecyclerView.adapter = adapter

        // Observing with viewLifecycleOwner stops list updates once the view is destroyed; each
        // emission is diffed against the current list.
        viewModel.favoriteProducts.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        val suggestionListener = object : ArticleFavoritesListener {
            // Removal does nothing for suggestions; only opening an article is handled.
            override fun onArticleRemoved(item: ContentItem.Article) {
                // no op
            }

            override fun onArticleAdded(article: ContentItem.Article) {
                TrackedDirection(
                    AppNavigation.showArticle(article.id),
                    track = {
                        appTracker.trackOpenArticle(article.id)
                    }).run {
                    this@FavoriteProductsFragment.navigateWithAction(this)
                }
            }
        }
        val suggestionsAdapter = SuggestionsAdapter(suggestionListener, layoutInflater)
        binding.suggestionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.suggestionsRecyclerView.adapter = suggestionsAdapter

        viewModel.favoriteSuggestions.observe(viewLifecycleOwner) {
            suggestionsAdapter.submitList(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        productListener = null
    }

    /**
     * Runs each time the fragment stops, so the provider's clearAll is called on every stop.
     */
    override fun onStop() {
        super.onStop()
        viewModel.onViewStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()

        // A null from getContentIfNotHandled skips navigation; otherwise the direction, such as
        // sign-up from the empty-state button, is run.
        viewModel.navigationEventsData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navigateWithAction(it) }
        }
    }
}
