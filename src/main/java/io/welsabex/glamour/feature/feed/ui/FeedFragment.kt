/*
 * Shows a feed screen with a category tab strip, a list of feed items and navigation, clipboard
 * and dialog reactions driven by FeedViewModel. onViewCreated creates the adapter and ad provider
 * for the current view, then subscribes every view-scoped observer to the view model's LiveData
 * and observable streams. Data flows from the view model into the adapter and tabs, and user
 * choices (tab selection, list events) flow back into the view model. The two injected stats
 * objects are shared by the adapter and the scroll listener, which tells them whether the list is
 * settling. Scroll requests wait for the first layout if the list has no children yet.
 */
package io.welsabex.glamour.feature.feed.ui

import androidx.lifecycle.observe
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import de.lanvevio.android.R
import io.welsabex.glamour.AppNavigation
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentFeedBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.feature.comments.ui.SignInRequiredDialog
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.feature.feed.vm.FeedViewModel
import io.welsabex.glamour.legacy.core.rx.subscribeObservable
import io.welsabex.glamour.legacy.navigation.LegacyDirection
import io.welsabex.glamour.widgets.recyclerview.observe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.welsabex.glamour.feature.feed.ui.ArticleBookmarkState as ArticleStatsLive
import io.welsabex.glamour.feature.feed.ui.LinkStatsTransformer as DealStatsLive

class FeedFragment : BaseFragment(R.layout.fragment_feed) {

    private val args: FeedFragmentArgs by navArgs()

    override val binding by viewBinding(FragmentFeedBinding::bind)

    override val viewModel: FeedViewModel by viewModel()

    private val articleStatsLive: ArticleStatsLive by inject()
    private val dealsStatsLive: DealStatsLive by inject()
    private val appTracker: AppTracker by inject()

    /**
     * Created anew in each onViewCreated, so it belongs to the current view rather than to the
     * fragment instance.
     */
    private var feedAdapter: FeedAdapter? = null

    private var adViewProvider: AdViewProvider? = null

    /**
     * Passes false to both stats objects only while the list is settling after a fling, and true
     * for idle or dragging states.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            articleStatsLive.refresh(newState != RecyclerView.SCROLL_STATE_SETTLING)
            dealsStatsLive.refresh(newState != RecyclerView.SCROLL_STATE_SETTLING)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh creation marks the signup as pending, so recreating the fragment from saved
        // state does not repeat it.
        if (args.scrollToScratchCard) {
            if (savedInstanceState == null) {
                viewModel.markSignupPending()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        appTracker.navigateToDiscover()
    }

    override fun onStop() {
        super.onStop()
        // Reloads every time the fragment leaves the foreground, so the feed is already refreshed
        // when the user returns.
        viewModel.reloadFeed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            observe(viewLifecycleOwner)
            onFlingListener
            addOnScrollListener(scrollListener)
        }
        // Tied to the view lifecycle owner so that ad views follow the view rather than the
        // fragment.
        adViewProvider = AdViewProvider(viewLifecycleOwner, appTracker)

        feedAdapter = FeedAdapter(
            LayoutInflater.from(context),
            adViewProvider!!,
            viewModel,
            viewLifecycleOwner,
            articleStatsLive,
            dealsStatsLive,
            appTracker,
            viewModel.carouselSize
        )
        // The adapter is attached on the first emission only, so the list stays without an adapter
        // until items arrive; later emissions just submit the new list.
        viewModel.filteredFeedItems.observe(viewLifecycleOwner) { items ->
            with(binding.recyclerView) {
                feedAdapter?.let {
                    if (adapter == null) {
                        adapter = it
                    }
                    it.submitList(items)
                }
            }
        }

        // Each emission rebuilds all tabs and marks as selected the one whose text equals the
        // current categoryLiveData value.
        viewModel.categories.observe(viewLifecycleOwner) {
            binding.categoriesTabs.removeAllTabs()
            it.forEach {
                binding.categoriesTabs.addTab(
                    binding.categoriesTabs.newTab().setText(it),
                    it == viewModel.categoryLiveData.value
                )
            }
        }
        binding.categoriesTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // If the tab or its text is null, toString yields the string "null", which is what
                // selectCategory then receives.
                viewModel.selectCategory(tab?.text.toString())
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
        viewModel.loginDialogEvents.observe(viewLifecycleOwner) {
            // The dialog appears only when getContentIfNotHandled returns non-null.
            if (it.getContentIfNotHandled() != null) {
                SignInRequiredDialog.newInstance(R.string.sign_in_required_favorites_intro)
                    .show(childFragmentManager, "siginrequired")
            }
        }

        viewModel.categoryActions.subscribeObservable(viewLifecycleOwner) {
            articleStatsLive.selectArticle(it)
        }

        viewModel.scrollToIndex.observe(viewLifecycleOwner) {
            scrollToPosition(it)
        }

        viewModel.navigationActions
            .subscribeObservable(viewLifecycleOwner) {
                navigateWithAction(it)
            }

        viewModel.codeCopyEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                copyToClipboard(it)
            }
        }

        viewModel.refreshEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                viewModel.refreshFeed()
            }
        }

        viewModel.bannerData.observe(viewLifecycleOwner) { status ->
            if (status.isFailed) {
                Toast.makeText(requireContext(), R.string.all_error_unknown, Toast.LENGTH_LONG)
                    .show()
                viewModel.refreshFeed()
            }
        }

        // Yields true or false only while the empty state is shown, and takes that value from
        // errorVisible; otherwise it yields null. For example, empty true with error true gives
        // true, empty true with error false or null gives false, and empty false gives null. When
        // errorVisible is null, a LiveData that emits false stands in for it. Because of
        // distinctUntilChanged, navigation fires only when the result changes, not on repeated
        // equal values.
        viewModel.emptyVisible.switchMap { emptyVisible ->
            (viewModel.errorVisible ?: liveData { emit(false) }).map { errorVisible ->
                when {
                    emptyVisible -> errorVisible ?: false
                    else -> null
                }
            }
        }.distinctUntilChanged()
            .observe(viewLifecycleOwner) { status ->
                when (status) {
                    // A null status maps to null, so the let block is skipped and no navigation or
                    // refresh happens.
                    true -> AppNavigation.positiveResultAction()
                    false -> AppNavigation.negativeResultAction()
                    else -> null
                }?.let {
                    navigateWithAction(LegacyDirection(it))
                    viewModel.refreshFeed()
                }
            }

        viewModel.loadingVisible.observe(viewLifecycleOwner) { isCodeVisible ->
            if (isCodeVisible) {
                // Falls back to an empty string when there is no scratch card or no code, and
                // copies that instead.
                val code = viewModel.scratchCard.value?.code ?: ""
                copyToClipboard(code)
                viewModel.refreshFeed()
            }
        }
    }

    /**
     * Does nothing, not even the toast, when the fragment has no context or the service is not a
     * ClipboardManager.
     */
    private fun copyToClipboard(text: String) {
        (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.apply {
            setPrimaryClip(ClipData.newPlainText(getString(R.string.details_clipboard_code_label), text))
            Toast.makeText(
                context,
                R.string.details_copied_to_clipboard,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun scrollToPosition(position: Int) {
        val recyclerView = binding.recyclerView
        // Builds the scroll as a lambda so that it can run at once or later from the layout
        // listener.
        val smoothScroller: () -> LinearLayoutManager? = {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            layoutManager?.run {
                val target = findViewByPosition(position)
                // A smooth scroll starts when the target is not laid out, or when
                // isViewPartiallyVisible with completelyVisible false reports it.
                if (target == null || isViewPartiallyVisible(
                        target,
                        false,
                        true
                    )
                ) {
                    // Posting defers the scroll until after the current layout or frame work has
                    // finished.
                    recyclerView.post {
                        val scroller: CenteredScroller = CenteredScroller(
                            recyclerView.context,
                            position
                        )
                        startSmoothScroll(scroller)
                    }
                }
            }
            layoutManager
        }
        // Having children means the list has been laid out at least once, so positions can be
        // resolved.
        if (recyclerView.childCount > 0) {
            smoothScroller()
        } else {
            // wait for the first layout before scrolling
            recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so it fires on one layout only.
                    recyclerView.removeOnLayoutChangeListener(this)
                    smoothScroller()
                }
            })
        }
    }

    // Smooth scroller that places the target item in the middle of the list.
    private class CenteredScroller(context: Context, position: Int) :
        LinearSmoothScroller(context) {

        init {
            // A SmoothScroller needs a target position before startSmoothScroll is called.
            targetPosition = position
        }

        /**
         * Ignores snapPreference and returns the offset that puts the view's midpoint on the box's
         * midpoint. For example, a view spanning 100 to 300 (mid 200) in a box spanning 0 to 1000
         * (mid 500) gives 300, moving the view to span 400 to 600.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            val viewMid = viewStart + (viewEnd - viewStart) / 2
            val boxMid = boxStart + (boxEnd - boxStart) / 2

            return boxMid - viewMid
        }
    }
}
