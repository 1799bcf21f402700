/*
 * Shows one deal's details: an image pager in a collapsing app bar, a list of detail rows, and a
 * bottom bar that appears only when the bar is mostly collapsed. onAttach opens a Koin scope keyed
 * by the deal id, and onDestroy closes it. onViewCreated wires the toolbar, the detail list and
 * the header pager, then observes the view model's one-shot events and LiveData. Adapters live in
 * nullable fields cleared in onDestroyView, so observers skip work when they are absent.
 */
package io.welsabex.glamour.feature.details.deal.ui

import androidx.lifecycle.observe
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import io.welsabex.glamour.analytics.AppTracker
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentDealDetailBinding
import io.welsabex.glamour.feature.comments.ui.SignInRequiredDialog
import io.welsabex.glamour.feature.details.deal.vm.DealDetailsViewModel
import io.welsabex.glamour.feature.details.shared.ui.DetailAdapter
import io.welsabex.glamour.feature.details.shared.ui.BarcodeSpacingDecoration
import io.welsabex.glamour.feature.shared.ui.PagerPageAdapter
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.extensions.navigateWithAction
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import io.welsabex.glamour.repository.billing.BillingRepository
import kotlin.math.abs
import kotlin.math.roundToInt
import de.lanvevio.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class DealDetailFragment : BaseFragment(R.layout.fragment_deal_detail) {

    override val binding by viewBinding(FragmentDealDetailBinding::bind)

    private val args: DealDetailFragmentArgs by navArgs()

    /**
     * Resolved lazily with args.id as its parameter, so the id is read only on first access, after
     * the arguments exist.
     */
    override val viewModel: DealDetailsViewModel by viewModel { parametersOf(args.id) }

    /**
     * Nullable so they can be released with the view while the fragment itself lives on.
     */
    private var detailAdapter: DetailAdapter? = null
    private var dealAdapter: PagerPageAdapter? = null

    private val billingRepository by inject<BillingRepository>()
    private val appTracker by inject<AppTracker>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The scope id is the deal id; getOrCreateScope reuses an existing scope when the fragment
        // attaches again.
        getKoin().getOrCreateScope(args.id, named("deals"))
    }

    override fun onDestroy() {
        // Kept over a configuration change: the retained view model still uses this scope's provider.
        if (activity?.isChangingConfigurations != true) getKoin().getScopeOrNull(args.id)?.close()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detailAdapter = null
        dealAdapter = null
        viewModel.retryLoading()
    }

    override fun onResume() {
        super.onResume()

        // A blank id is reported as "(not-set)", and the report repeats on every resume.
        val id = args.id.ifBlank { "(not-set)" }

        appTracker.navigateToDeal(id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupDetailList()
        setupHeaderList()

        // Each event yields its content once, so a recreated view does not copy or navigate again.
        viewModel.copyCodeEvents.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let(::copyToClipboard)
        }
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { action -> navigateWithAction(action) }
        }
        viewModel.finishEvents.observe(viewLifecycleOwner) {
            // Handled once, so a replay after the view is recreated does not toggle again.
            it.getContentIfNotHandled() ?: return@observe
            // If buyEnabled has no value yet, the event is dropped, since it was already marked
            // handled above.
            val signInRequired = viewModel.buyEnabled.value ?: return@observe

            if (signInRequired) {
                SignInRequiredDialog.newInstance(R.string.sign_in_required_favorites_intro)
                    .show(
                        childFragmentManager,
                        "SIGN_IN_POPUP",
                    )
            } else {
                viewModel.fetchDeal(args.id)
            }
        }
        viewModel.couponEnabled.observe(viewLifecycleOwner) {
            binding.rcv.apply {
                // Only the bottom padding changes; left, top and right padding are kept.
                val bottomPadding = if (it) {
                    resources.getDimension(R.dimen.list_bottom_padding_big).roundToInt()
                } else {
                    resources.getDimension(R.dimen.padding_large).roundToInt()
                }
                setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
            }
        }

        // The 55% and 45% thresholds leave a gap where nothing changes: with a range of 200 px, an
        // offset of -120 shows the bar (120 > 110), -80 hides it (80 < 90), and -100 leaves it as
        // it was.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val fullScroll = abs(verticalOffset) > appBarLayout.totalScrollRange * 0.55

            // performShow also needs a selected coupon; performHide has no such condition.
            if (fullScroll && viewModel.selectedCoupon.value != null) {
                binding.bottomAppBar.performShow()
            }
            if (abs(verticalOffset) < appBarLayout.totalScrollRange * 0.45) {
                binding.bottomAppBar.performHide()
            }
        })
    }

    /**
     * If there is no context or no clipboard service, nothing is copied and no toast is shown.
     */
    private fun copyToClipboard(code: String) {
        (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.let { clipboard ->
                val clip = ClipData.newPlainText(getString(R.string.details_clipboard_code_label), code)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, R.string.details_copied_to_clipboard, Toast.LENGTH_SHORT).show()
            }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            inflateMenu(R.menu.menu_deal_detail)
            addNavigateUp(parentFragmentManager, R.drawable.ic_arrow_back_in_circle)
        }
        binding.backButton.setOnClickListener { it.findNavController().navigateUp() }
        // Another listener on the same app bar; the flag is true only when fully collapsed, e.g.
        // range 200 and offset -200 give 0, while offset -199 gives false.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            viewModel.setVisibleFlag(abs(verticalOffset) - appBarLayout.totalScrollRange == 0)
        })
    }

    private fun setupDetailList() {
        binding.rcv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
        // Without the decoration drawable the list is left without an adapter
        val drawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.shape_padded_item_decoration,
            null
        ) ?: return
        // The spacing is padding_large truncated to whole pixels.
        binding.rcv.addItemDecoration(
            BarcodeSpacingDecoration(
                divider = drawable,
                spacing = resources.getDimension(R.dimen.padding_large).toInt()
            )
        )

        // The adapter gets view-model LiveData and the view lifecycle owner, so its rows can
        // observe state themselves.
        detailAdapter = DetailAdapter(
            layoutInflater = LayoutInflater.from(context),
            detailActionListener = viewModel,
            nearestShops = viewModel.headerState,
            lifecycleOwner = viewLifecycleOwner,
            isShoppingWeek = viewModel.loadingVisible,
            isFavorite = viewModel.trackingState,
            isAnonymous = viewModel.buyEnabled
        )

        viewModel.items.observe(viewLifecycleOwner) { items ->
            binding.rcv.apply {
                // Emissions are ignored when there is no adapter, i.e. when the drawable was
                // missing or the view has been torn down.
                val adapter = detailAdapter ?: return@apply
                // The adapter is attached on the first emission and not replaced afterwards.
                if (this.adapter == null) this.adapter = adapter
                adapter.submitList(items)
            }
        }
    }

    private fun setupHeaderList() {
        // The pager does not advance on its own; pages change only by user swipes.
        binding.imagePager.enableAutoScroll = false

        dealAdapter = PagerPageAdapter(LayoutInflater.from(context)) {
            // Each click passes an empty string together with the clicked item.
            viewModel.onPagerItemClicked("", it)
        }

        viewModel.relatedItems.observe(viewLifecycleOwner) { items ->
            binding.imagePager.apply {
                dealAdapter?.let {
                    it.setItems(items)
                    // Items are set before the adapter is attached, so the first attach already
                    // has data.
                    if (adapter == null) adapter = it
                }
            }
        }
    }
}
