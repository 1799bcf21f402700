/*
 * Hosts the horoscope pager. On first creation it selects the sign from the navigation argument
 * and reloads, then observes the view model's list paired with the selected entry. Each emission
 * rebuilds the adapter only when needed, updates the header image and moves the pager to the
 * selected entry. Swiping sends the shown page's sign back to the view model as the new selection.
 */
package io.welsabex.glamour.feature.zodiac.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import de.lanvevio.android.R
import io.welsabex.glamour.base.BaseFragment
import io.welsabex.glamour.databinding.FragmentZodiacPagerBinding
import io.welsabex.glamour.feature.shared.viewBinding
import io.welsabex.glamour.feature.zodiac.vm.ZodiacPagerViewModel
import io.welsabex.glamour.legacy.navigation.addNavigateUp
import io.welsabex.glamour.widgets.PagerIndicatorBinder
import org.koin.androidx.viewmodel.ext.android.viewModel

class ZodiacPagerFragment : BaseFragment(R.layout.fragment_zodiac_pager) {
    private val args by navArgs<ZodiacPagerFragmentArgs>()

    override val binding: FragmentZodiacPagerBinding by viewBinding(FragmentZodiacPagerBinding::bind)
    private var pagerAdapter: ZodiacPagerAdapter? = null

    override val viewModel: ZodiacPagerViewModel by viewModel()
    private val tabsHelper = PagerIndicatorBinder()

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {

        // Does nothing while no adapter exists yet; otherwise the page position indexes the
        // current adapter's list.
        override fun onPageSelected(position: Int) {
            pagerAdapter?.let { adapter ->
                val item = adapter.items[position]
                viewModel.selectZodiac(item.sign.apiName)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.addNavigateUp(
            parentFragmentManager,
            R.drawable.ic_arrow_back_in_circle
        )
        binding.toolbar.inflateMenu(R.menu.menu_share)

        // Runs only on first creation, so a configuration change does not reset the selection or
        // trigger another reload in the retained view model.
        if (savedInstanceState == null) {
            viewModel.selectZodiac(args.id)
            viewModel.reload()
        }

        tabsHelper.attach(binding.pagerIndicator, binding.pager)

        viewModel.getZodiacsWithSelection().observe(viewLifecycleOwner) {
            val horoscpes = it.first
            val selection = it.second

            // Only rebuild the adapter when the list itself changed or the pager has none yet
            if (pagerAdapter?.items != horoscpes || binding.pager.adapter == null) {
                pagerAdapter = ZodiacPagerAdapter(childFragmentManager, horoscpes)
                binding.pager.adapter = pagerAdapter
            }
            binding.setImageResources(selection.sign.logo)

            // If the selection is not in the list, indexOf gives -1, which ViewPager clamps to
            // page 0.
            binding.pager.currentItem = horoscpes.indexOf(selection)
        }
        binding.pager.addOnPageChangeListener(pageChangeListener)
    }
}
