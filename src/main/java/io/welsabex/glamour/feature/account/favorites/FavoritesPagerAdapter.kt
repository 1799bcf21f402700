/*
 * Supplies the favourites pager with one fresh fragment per FavoriteTab entry, finding the tab
 * whose code equals the page index. The page count is the number of tabs, so the tab codes have to
 * cover 0 until that count minus one. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible
 * page reach the resumed state.
 */
package io.welsabex.glamour.feature.account.favorites

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import io.welsabex.glamour.feature.account.favorites.articles.FavoriteArticlesFragment
import io.welsabex.glamour.feature.account.favorites.deals.FavoriteDealsFragment
import io.welsabex.glamour.feature.account.favorites.products.FavoriteProductsFragment
import java.util.Locale

@Suppress("DEPRECATION")
class FavoritesPagerAdapter(
        fm: FragmentManager,
        private val context: Context
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return FavoriteTab.values().size
    }

    override fun getItem(i: Int): Fragment {
        // An index with no matching tab code throws instead of returning a fragment, so a gap in
        // the codes fails as soon as the pager asks for that page.
        return when (FavoriteTab.values().firstOrNull { tab -> tab.code == i }
                ?: throw IllegalStateException("Unknown FavoritesMode")) {
            FavoriteTab.ARTIKEL -> FavoriteArticlesFragment()
            FavoriteTab.PRODUKTE -> FavoriteProductsFragment()
            FavoriteTab.DEALS -> FavoriteDealsFragment()
        }
    }

    override fun getPageTitle(i: Int): CharSequence {
        val name = FavoriteTab.values().firstOrNull { tab -> tab.code == i }?.name
        // The title keeps the first character of the enum name and lowercases the rest, so ARTIKEL
        // becomes "Artikel".
        return "${name?.get(0)}${name?.substring(1)?.toLowerCase(Locale.getDefault())}"
    }
}
