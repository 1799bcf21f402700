/*
 * Lists the user's favourite articles. When the view is created it builds a click listener, hands
 * it to a FavoriteArticlesAdapter and observes the view model's articles and navigation streams
 * with the view lifecycle. One listener path navigates itself, and the other goes through the view
 * model. Every stop triggers a refresh, and the listener is dropped with the view.
 */
package io.welsabex.glamour.feature.account.favorites.articles

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import de.lanvevio.android.R
import io.welsabex.glamour.NavGraphDirections
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentFavoriteArticlesBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.shared.directions.TrackedDirection
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.navigation.NavigationEvent
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.repository.glamour.ContentItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteArticlesFragment : BaseFragment(R.layout.fragment_favorite_articles) {

    private var listener: ArticleFavoritesListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // A new listener is built on the next onViewCreated.
        listener = null
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop of the fragment, not only when the view is destroyed.
        viewModel.refresh()
    }

    override val viewModel: FavoriteArticlesViewModel by viewModel()
    override val binding: FragmentFavoriteArticlesBinding by viewBinding(FragmentFavoriteArticlesBinding::bind)
    private val appTracker by inject<AppTracker>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listener = object : ArticleFavoritesListener {
                override fun onArticleRemoved(item: ContentItem.Article) {
                    // Tracking is called before the view model is asked to open the article.
                    viewModel.trackArticle(item)
                    viewModel.openArticle(item)
                }

                override fun onArticleAdded(article: ContentItem.Article) {
                    // Navigates directly to the article by id. The TrackedDirection carries a
                    // lambda that reports the opening to AppTracker.
                    navigateWithAction(
                        TrackedDirection(
                            NavGraphDirections.showArticle(articleID = article.id),
                            track = {
                                appTracker.trackOpenArticle(article.id)
                            }
                        )
                    )
                }
            }

        // The listener must be assigned above this line, or the adapter would pass null to every
        // row.
        val adapter = FavoriteArticlesAdapter(listener, layoutInflater)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            // An explicit this is needed here, because a bare adapter inside run names the local
            // val, not the RecyclerView's property.
            this.adapter = adapter
        }

        // Observing with viewLifecycleOwner ends the observers with the view, and a recreated view
        // registers fresh ones.
        viewModel.articles.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })

        viewModel.navigation.observe(viewLifecycleOwner, Observer<NavigationEvent<out LegacyDirection>> { event ->
            val direction = event.getContentIfNotHandled()
            // Navigation runs only when getContentIfNotHandled gives back a direction. A null
            // result is ignored.
            if (direction != null) {
                navigateWithAction(direction)
            }
        })

    }
}
