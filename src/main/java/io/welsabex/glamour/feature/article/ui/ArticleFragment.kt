/*
 * Shows an article's HTML in a web view that is the only child of a container, and sends clicks on
 * its links to the view model. The view model is created with the navigation id. Once the view
 * exists, the fragment observes the view model's navigation targets, HTML content, login state and
 * sign-in prompts. Pause and resume are passed on to the web view, and the id of the article being
 * read is saved so a recreated fragment reopens it.
 */
package io.welsabex.glamour.feature.article.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import android.webkit.WebView
import androidx.navigation.fragment.navArgs
import de.lanvevio.android.R
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentArticleBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.article.vm.ArticleViewModel
import io.welsabex.glamour.feature.comments.ui.SignInRequiredDialog
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.legacy.core.rx.subscribeObservable
import io.welsabex.glamour.widgets.CallbackWebView
import io.welsabex.glamour.widgets.CallbackWebView.LinkClickCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ArticleFragment : BaseFragment(R.layout.fragment_article),
    LinkClickCallback {
    private val args by navArgs<ArticleFragmentArgs>()
    /**
     * Koin passes args.id to the view model as its constructor parameter, so the args are read
     * when the view model is first requested.
     */
    override val viewModel: ArticleViewModel by viewModel { parametersOf(args.id) }

    override val binding by viewBinding(FragmentArticleBinding::bind)

    /**
     * Only the child at index 0 is checked, so the container holds at most one web view: identical
     * HTML keeps it, and any other HTML replaces it with a new one.
     */
    private fun loadHtml(html: String) {
        with(binding.container) {
            // Keep the existing webview if it already shows this html; otherwise clean it up before replacing it
            (getChildAt(0) as? CallbackWebView)?.let {
                if (it.html == html) {
                    return
                } else {
                    removeView(it)
                    // Clearing the callback before destroy means the discarded view no longer
                    // refers back to this fragment.
                    it.linkClickCallback = null
                    it.destroy()
                }
            }
            addView(CallbackWebView(requireContext()).apply {
                linkClickCallback = this@ArticleFragment
                this.html = html
            })
        }
    }

    /**
     * Lets the web view pause its own processing while the fragment is not in the foreground; an
     * empty container or a child that is not a WebView is skipped.
     */
    override fun onPause() {
        super.onPause()
        (binding.container.getChildAt(0) as? WebView)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        (binding.container.getChildAt(0) as? WebView)?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only stored when an article is set; a missing key makes restore fall back to the
        // view model's current article.
        viewModel.currentArticle?.let { outState.putString(KEY_CURRENT_ARTICLE, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A saved id wins; otherwise the view model's current article (it starts as args.id) stays,
        // so a recreated view returns to the article being read, not the first one.
        viewModel.apply {
            (savedInstanceState?.getString(KEY_CURRENT_ARTICLE) ?: currentArticle)
                .also { setCurrentArticle(it) }

            navigationTargets.subscribeObservable(viewLifecycleOwner) { navigateWithAction(it) }
            content.observe(viewLifecycleOwner) { loadHtml(it) }
            // True shows the filled favorite icon and false shows the outlined one.
            loggedIn.observe(viewLifecycleOwner) {
                binding.buttonFavorite.setImageResource(
                    if (it) R.drawable.ic_favorite_primary_24dp else R.drawable.ic_favorite_border_primary_24dp
                )
            }
            showLoginDialog.observe(
                viewLifecycleOwner
            ) {
                SignInRequiredDialog.newInstance(R.string.sign_in_required_favorites_intro)
                    .show(childFragmentManager, "siginrequired")
            }
        }
    }

    /**
     * The Boolean from handleLink goes back to CallbackWebView unchanged.
     */
    override fun onLinkClick(url: String): Boolean {
        return viewModel.handleLink(url)
    }

    companion object {
        private const val KEY_CURRENT_ARTICLE = "current_article"
    }
}
