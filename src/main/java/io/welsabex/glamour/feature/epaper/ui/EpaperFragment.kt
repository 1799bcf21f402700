/*
 * Screen that shows a purchased item's pages in a ViewPager. The view model is built from the
 * purchasesItem navigation argument. The toolbar shows the item title and a close action, and an
 * invoice also gets a share menu that sends subscriptionId as plain text. Once the view exists,
 * the pages stream is observed for the view's lifetime, and a new adapter and tracking listener
 * are installed whenever the list changes. onDestroyView detaches the listener and drops the
 * view-bound references.
 */
package io.welsabex.glamour.feature.epaper.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.databinding.FragmentEpaperBinding
import io.welsabex.glamour.feature.epaper.vm.EpaperViewModel
import io.welsabex.glamour.legacy.applyInsetsToChild
import io.welsabex.glamour.legacy.core.rx.subscribeFlowable
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EpaperFragment : Fragment() {
    private val args: EpaperFragmentArgs by navArgs()

    /**
     * Reports the title and the zero-based position each time the pager settles on a newly
     * selected page.
     */
    private class TrackingPageListener(
        private val title: String,
        private val tracker: AppTracker
    ) :
        ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            tracker.navigateToEPaper(title, position)
        }
    }

    private val viewModel by viewModel<EpaperViewModel>(parameters = { parametersOf(args.purchasesItem) })
    private val appTracker by inject<AppTracker>()
    private var binding: FragmentEpaperBinding? = null
    private var pagerAdapter: EpaperPagerAdapter? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEpaperBinding.inflate(inflater, container, false).apply {
            toolbar.apply {
                addNavigateUp(parentFragmentManager, de.lanvevio.android.R.drawable.ic_close_black_24dp)
                title = viewModel.purchasesItem.title
            }
            // Only invoices get the menu. The click handler returns true to consume a share click
            // and false to leave other items unhandled.
            if (viewModel.purchasesItem.isInvoice) {
                toolbar.inflateMenu(de.lanvevio.android.R.menu.menu_purchase)
                toolbar.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        de.lanvevio.android.R.id.share_invoice -> {
                            shareText(viewModel.subscriptionId)
                            true
                        }
                        else -> false
                    }
                }
            }
            root.applyInsetsToChild()
        }
        // binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener must be removed before binding is cleared, because binding is the only
        // route to the pager.
        pageChangeListener?.let {
            binding?.pager?.removeOnPageChangeListener(it)
        }
        pageChangeListener = null
        pagerAdapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.setViewModel(viewModel)
            binding.lifecycleOwner = viewLifecycleOwner
            viewModel.pagesStream
                .subscribeFlowable(
                    viewLifecycleOwner,
                    onNext = { pages ->
                        if (pagerAdapter?.pages != pages) {
                            pagerAdapter = EpaperPagerAdapter(requireContext(), pages, viewModel.loadingText).also { adapter ->
                                binding.pager.adapter = adapter
                                val title = viewModel.purchasesItem.title
                                val listener = TrackingPageListener(title, appTracker)
                                binding.pager.addOnPageChangeListener(listener)
                                pageChangeListener = listener
                            }
                        }
                    }
                )
            // Applies the pending data-binding values now instead of on the next frame.
            binding.executePendingBindings()
        }
    }

    private fun shareText(pdf: String?) {
        // Nothing happens when the id is null; otherwise a chooserless ACTION_SEND is started with
        // the id as its text.
        pdf?.let { t ->
            with(Intent(Intent.ACTION_SEND)) {
                putExtra(Intent.EXTRA_TEXT, t)
                type = "text/plain"
                startActivity(this)
            }
        }
    }
}
