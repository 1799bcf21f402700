/*
 * Supplies a ViewPager with one page view per string in pages, each loaded as an image by Glide.
 * instantiateItem inflates a page directly into the container, shows the loading text, and starts
 * the image load. PageImageListener clears the loading flag whether the load succeeds or fails.
 * The inflated root view is the key object, so isViewFromObject compares by equality and
 * destroyItem removes that same view.
 */
package io.welsabex.glamour.feature.epaper.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.welsabex.glamour.databinding.LayoutEpaperPageBinding
import io.welsabex.glamour.glide.GlideHelper

class EpaperPagerAdapter(
    private val context: Context,
    val pages: List<String>,
    private val loadingText: String
) : PagerAdapter() {

    private class PageImageListener(private val binding: LayoutEpaperPageBinding) : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            binding.setLoading(false)
            // Returning false lets Glide continue with its normal handling, such as showing an
            // error drawable or setting the image.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            binding.setLoading(false)
            return false
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so the view is already inside the container and must not be
        // added again; destroyItem is what removes it.
        val binding = LayoutEpaperPageBinding.inflate(inflater, container, true)
        binding.setLoading(true)
        binding.tvLoading.text = loadingText
        GlideHelper.getRequestManager(container.context)
            .asDrawable()
            .load(pages[position])
            .fitCenter()
            .listener(PageImageListener(binding))
            .into(binding.image)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    /**
     * The page count is the size of the list passed in at construction.
     */
    override fun getCount() = pages.size

    override fun getPageTitle(position: Int): CharSequence {
        // Titles are the zero-based position as text, so the first page is titled "0".
        return position.toString()
    }
}
