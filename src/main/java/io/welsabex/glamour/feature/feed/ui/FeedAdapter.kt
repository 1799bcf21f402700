/*
 * Binds a mixed feed list to a RecyclerView, mapping each FeedItem subtype to its own layout
 * resource, which also serves as the view type. onCreateViewHolder inflates that layout and wires
 * any nested list adapter once per holder. onBindViewHolder then pushes the item's data into those
 * nested adapters or binding variables, sets the shared action listener and the item, and runs the
 * bindings at once. Article and link holders keep a BehaviorSubject of their current item so
 * bookmark state can be exposed as LiveData. Pager holders all follow the one pagerDotsNumber
 * LiveData, each through an observer cached per binding.
 */
package io.welsabex.glamour.feature.feed.ui

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import de.lanvevio.android.R
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import io.welsabex.glamour.analytics.GlamourAnalyticsTracker as AnalyticsTracker
import io.welsabex.glamour.databinding.LayoutAllPagerBinding
import io.welsabex.glamour.databinding.LayoutFeedEventBinding
import io.welsabex.glamour.databinding.LayoutFeedZodiacPagerBinding
import io.welsabex.glamour.databinding.DialogScratchCardBinding
import io.welsabex.glamour.feature.feed.vm.ArticleStats
import io.welsabex.glamour.feature.feed.vm.DealStats
import io.welsabex.glamour.feature.feed.vm.FeedActions
import io.welsabex.glamour.feature.feed.vm.FeedItem
import io.welsabex.glamour.feature.shared.ui.AdPagerAdapter
import io.welsabex.glamour.interactor.ContestState
import io.welsabex.glamour.widgets.recyclerview.BaseRecyclerAdapter
import io.welsabex.glamour.widgets.recyclerview.BindingViewHolder
import io.welsabex.glamour.feature.feed.ui.FeedEventButtonAdapter as EventAdapter
import io.welsabex.glamour.feature.feed.ui.ZodiacPagerAdapter as ZodiacsPagerAdapter

internal class FeedAdapter constructor(
    private val inflater: LayoutInflater,
    private val ads: AdViewProvider,
    private val actionListener: FeedActions,
    private val lifecycleOwner: LifecycleOwner,
    private val articleStatsLive: ArticleBookmarkState,
    private val dealStatsLive: LinkStatsTransformer,
    private val appTracker : AnalyticsTracker,
    private val pagerDotsNumber: LiveData<Int>
) : BaseRecyclerAdapter<FeedItem>(object : DiffUtil.ItemCallback<FeedItem>() {
    /**
     * Contents are compared with ==, casting newItem to the same subtype as oldItem; a
     * ScratchCardItem always reports changed, so it is rebound on every list update.
     */
    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem) = when (oldItem) {
        is FeedItem.PagerItem -> oldItem == newItem as FeedItem.PagerItem
        is FeedItem.LinkItem -> oldItem == newItem as FeedItem.LinkItem
        is FeedItem.ZodiacsItem -> oldItem == newItem as FeedItem.ZodiacsItem
        is FeedItem.EventItem -> oldItem == newItem as FeedItem.EventItem
        is FeedItem.AdItem -> oldItem == newItem as FeedItem.AdItem
        is FeedItem.ContestItem -> oldItem == newItem as FeedItem.ContestItem
        is FeedItem.ArticleItem -> oldItem == newItem as FeedItem.ArticleItem
        is FeedItem.VideoItem -> oldItem == newItem as FeedItem.VideoItem
        is FeedItem.EmptyItem -> oldItem == newItem as FeedItem.EmptyItem
        is FeedItem.ScratchCardItem -> false
    }

    /**
     * Identity rests only on itemId, so two items with equal ids count as the same row even if
     * their other fields differ.
     */
    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem) = oldItem.itemId == newItem.itemId

    /**
     * Returns true only when both items are links, or both are articles, and their imageUrl values
     * match; any other pair gives false.
     */
    override fun getChangePayload(oldItem: FeedItem, newItem: FeedItem): Boolean =
        (oldItem is FeedItem.LinkItem && newItem is FeedItem.LinkItem && oldItem.imageUrl == newItem.imageUrl) ||
            (oldItem is FeedItem.ArticleItem && newItem is FeedItem.ArticleItem && oldItem.imageUrl == newItem.imageUrl)
}){


    // One dots observer per pager binding, so a recycled binding reuses its observer instead of
    // creating a new one on every bind.
    private val pagerDotsObservers = mutableMapOf<LayoutAllPagerBinding, Observer<Int>>()

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Reset first; only the event, zodiac and pager branches replace it with a hash of the
        // item's id, so every other type keeps -1.
        holder.itemId = -1L
        val binding = when(holder.itemViewType) {
            R.layout.layout_feed_video -> holder.binding

            // The scratch card layout gets the lifecycle owner here, and the start event is
            // tracked only while the contest state is NONE.
            R.layout.layout_feed_scratch_card -> {
                with(holder.binding) {
                   lifecycleOwner = this@FeedAdapter.lifecycleOwner
                }
                val item = getItem(position) as FeedItem.ContestItem

                if (item.contestState == ContestState.NONE) {
                    appTracker.trackPresentedScratchCardStart()
                }

                holder.binding
            }


            R.layout.layout_feed_event -> {
                // A failed cast leaves binding null, which skips the shared binding step after
                // this when.
                val binding = holder.binding as? LayoutFeedEventBinding
                binding?.apply {
                    val v = getItem(position) as FeedItem.EventItem

                     (recyclerView.adapter as EventAdapter).apply {
                        setItems(v.buttons)
                        setHighlightedId(v.color)
                    }
                    // The string id is turned into a Long through its hashCode, so two different
                    // ids can produce the same value.
                    holder.itemId = v.itemId.hashCode().toLong()
                }
            }
            R.layout.layout_feed_link -> with(holder.binding) {
                val item = getItem(position) as FeedItem.LinkItem
                setVariable(12, item.imageUrl)
                lifecycleOwner = this@FeedAdapter.lifecycleOwner
                this
            }


            R.layout.layout_feed_article -> with(holder.binding) {
                val item = getItem(position) as FeedItem.ArticleItem
                setVariable(12, item.imageUrl)
                // This cast holds because onCreateViewHolder builds an ArticleViewHolder for this
                // view type; the returned LiveData follows the bookmark state of the id passed in.
                val articleState = (holder as ArticleViewHolder).loadArticleStats(item.itemId)
                setVariable(28, articleState)
                lifecycleOwner = this@FeedAdapter.lifecycleOwner
                this
            }


            R.layout.layout_feed_zodiac_pager -> {
                val binding = holder.binding as? LayoutFeedZodiacPagerBinding
                binding?.apply {
                    val item = (getItem(position) as FeedItem.ZodiacsItem)
                    (recyclerView.adapter as ZodiacsPagerAdapter).apply {
                        setItems(item.items)
                    }
                    holder.itemId = item.itemId.hashCode().toLong()
                }
            }
            R.layout.layout_all_pager -> {
                val binding = holder.binding as? LayoutAllPagerBinding
                binding?.apply {
                    val item = (getItem(position) as FeedItem.PagerItem)
                    // The position starts at a fixed value and is then overwritten by the dots
                    // observer below whenever pagerDotsNumber emits.
                    this.position = 7
                    title = item.itemId
                    subtitle = item.headline
                    val adapter = pagerList.adapter as AdPagerAdapter
                    adapter.setItems(item.items)
                    holder.itemId = item.itemId.hashCode().toLong()
                    // Auto-scrolling is enabled only when the pager has more than one page, for
                    // example two ads or more.
                    autoScroll = item.items.size > 1
                    pagerList.setItemViewCacheSize(200)
                    // The cached observer copies each emitted value into this binding's position.
                    val dotsObserver = pagerDotsObservers.getOrPut(this) { Observer<Int> {
                        this.position = it
                    } }
                    // Removing before observing keeps the LiveData from holding this observer
                    // twice when the same binding is bound again.
                    pagerDotsNumber.removeObserver(dotsObserver)
                    pagerDotsNumber.observe(this@FeedAdapter.lifecycleOwner, dotsObserver)

                }
            }
            R.layout.layout_feed_ad -> {
                val item = getItem(position) as FeedItem.AdItem
                // The ad view is requested into the root of the inflated layout, using the item's
                // ad unit id.
                ads.getAdView(holder.binding.root as ViewGroup, item.adUnitId)
                holder.binding
            }
            else -> holder.binding
        }
        // Shared step for every non-null binding: the action listener is set, then either the
        // nested scratch card or the whole item becomes the bound data.
        if (binding != null) {
            binding.setVariable(1, actionListener)
            when(holder.itemViewType){
                R.layout.dialog_scratch_card -> {
                    val item = getItem(position) as FeedItem.ScratchCardItem
                    binding.setVariable(33, item.scratchCard)
                    val scratchBinding = holder.binding as DialogScratchCardBinding
                    with(scratchBinding.scratchView){
                        // The scratch surface gets a touch listener that keeps the parent list
                        // from taking over its drag gestures.
                        setOnTouchListener(ScratchTouchListener)
                    }

                }
                else -> binding.setVariable(33, getItem(position))
            }

            // Forces the pending binding changes onto the views now rather than on the next frame,
            // so a recycled row never shows the previous item's data.
            binding.executePendingBindings()
        }
        super.onBindViewHolder(holder, position)
    }

    // The layout resource id doubles as the view type, which lets onCreateViewHolder inflate it
    // directly.
    override fun getItemViewType(position: Int) = when(getItem(position)) {
        is FeedItem.PagerItem -> R.layout.layout_all_pager
        is FeedItem.LinkItem -> R.layout.layout_feed_link
        is FeedItem.ZodiacsItem -> R.layout.layout_feed_zodiac_pager
        is FeedItem.EventItem -> R.layout.layout_feed_event
        is FeedItem.AdItem -> R.layout.layout_feed_ad
        is FeedItem.ContestItem -> R.layout.layout_feed_scratch_card
        is FeedItem.ArticleItem -> R.layout.layout_feed_article
        is FeedItem.VideoItem -> R.layout.layout_feed_video
        is FeedItem.EmptyItem -> R.layout.layout_feed_empty
        is FeedItem.ScratchCardItem -> R.layout.dialog_scratch_card

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when(viewType) {
        R.layout.layout_feed_video -> {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_feed_video, parent, false)
             VideoViewHolder(binding)
        }
        R.layout.layout_feed_scratch_card -> {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_feed_scratch_card, parent, false)
            BindingViewHolder(binding)
        }
        R.layout.layout_feed_event -> {
            // The nested adapter and layout manager are created once per holder; binding only
            // swaps the items they show.
            val binding = DataBindingUtil.inflate<LayoutFeedEventBinding>(inflater, R.layout.layout_feed_event, parent, false).apply {
               with(recyclerView) {
                   adapter = EventAdapter(inflater, this@FeedAdapter.actionListener)
                   // Two-column grid with reverseLayout on.
                   layoutManager = GridLayoutManager(context, 2).apply {
                       reverseLayout = true
                   }
                   setHasFixedSize(true)
               }
            }
            BindingViewHolder(binding)
        }
        R.layout.layout_feed_link -> {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_feed_link, parent, false)
            LinkViewHolder(binding, null, dealStatsLive )
        }
        R.layout.layout_feed_article -> {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.layout_feed_article, parent, false)
            ArticleViewHolder(binding, null, articleStatsLive)
        }

        R.layout.layout_feed_zodiac_pager -> {
            val binding = DataBindingUtil.inflate<LayoutFeedZodiacPagerBinding>(inflater, R.layout.layout_feed_zodiac_pager, parent, false).apply {
                recyclerView.apply {
                    adapter = ZodiacsPagerAdapter(inflater, this@FeedAdapter.actionListener)
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
            }
            BindingViewHolder(binding)
        }
        R.layout.layout_all_pager -> {
            DataBindingUtil.inflate<LayoutAllPagerBinding>(inflater, R.layout.layout_all_pager, parent, false).run {
                lifecycleOwner = this@FeedAdapter.lifecycleOwner
                pagerList.apply {
                    // Clicks are forwarded only when the binding's title is non-null;
                    // onBindViewHolder sets that title to the pager item's id.
                    adapter = AdPagerAdapter(inflater) { item ->
                        title?.let { this@FeedAdapter.actionListener.onPagerItemClicked(it, item) }
                    }
                }
                BindingViewHolder(this)
            }
        }
        R.layout.dialog_scratch_card -> {
            val binding = DataBindingUtil.inflate<DialogScratchCardBinding>(inflater, R.layout.dialog_scratch_card, parent, false).apply {
                lifecycleOwner = this@FeedAdapter.lifecycleOwner
            }
            BindingViewHolder(binding)
        }
        // Ad and empty rows need no setup, so the view type itself is inflated as the layout.
        R.layout.layout_feed_ad, R.layout.layout_feed_empty -> {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
            BindingViewHolder(binding)
        }
        else -> throw IllegalStateException("Unknown viewtype $viewType")
    }


    class VideoViewHolder(viewDataBinding: ViewDataBinding) : BindingViewHolder(viewDataBinding) {

    }

    class ArticleViewHolder(viewDataBinding: ViewDataBinding, callback: ((Boolean) -> Unit)?, articleStatsLive: ArticleBookmarkState) : BindingViewHolder(viewDataBinding, callback) {
        /**
         * Keeps the latest article id; switchMap drops the bookmark stream of the previous id
         * whenever a new one is pushed.
         */
        private val articleIdSubject : BehaviorSubject<String> = BehaviorSubject.create()

        /**
         * LATEST keeps only the newest value under backpressure, and the publisher-backed LiveData
         * holds its subscription only while it has active observers.
         */
        private val articleStats =  articleIdSubject
            .switchMap { articleStatsLive.observeBookmarked(it) }
            .toFlowable(BackpressureStrategy.LATEST)
            .let { it -> LiveDataReactiveStreams.fromPublisher(it) }
            .map {
                // A bookmarked article shows the filled favorite icon; otherwise it shows the
                // outlined one.
                ArticleStats(if (it) R.drawable.ic_favorite_primary_24dp else R.drawable.ic_favorite_border_primary_24dp)
            }

        /**
         * Each call pushes the id and returns the same LiveData, so rebinding changes what it
         * emits rather than creating a new stream.
         */
        fun loadArticleStats(articleId: String) : LiveData<ArticleStats>{
            articleIdSubject.onNext(articleId)
            return articleStats
        }

    }
    class LinkViewHolder(viewDataBinding: ViewDataBinding, callback: ((Boolean) -> Unit)?, dealStatsLive: LinkStatsTransformer) : BindingViewHolder(viewDataBinding, callback) {

        /**
         * Holds the current link item, which the transformer from dealStatsLive turns into a
         * bookmark flag.
         */
        private val linkViewModelSubject : BehaviorSubject<FeedItem.LinkItem> = BehaviorSubject.create()

        private val dealStats =
            linkViewModelSubject
            .compose(dealStatsLive.buildTransformer())
            .toFlowable(BackpressureStrategy.LATEST)
            .let { it -> LiveDataReactiveStreams.fromPublisher(it) }
            .map {
                // The flag selects the filled or outlined favorite icon, as for articles.
                DealStats(if (it) R.drawable.ic_favorite_primary_24dp else R.drawable.ic_favorite_border_primary_24dp)
            }
    }

}
