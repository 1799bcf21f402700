/*
 * Binds the glide* layout attributes of an ImageView to the ImageView extensions that load either
 * a model or a URL string.
 */
package io.welsabex.glamour.glide

import android.widget.ImageView
import androidx.databinding.BindingAdapter

object GlideBindingAdapters {
    /**
     * With requireAll false, data binding calls this when any one of the attributes is set and
     * passes null for the others.
     */
    @JvmStatic
    @BindingAdapter("glideImage", "glidePlaceholder", "glideFitCenter", "glideCircleCrop", requireAll = false)
    fun loadImage(view: ImageView, model: Any?, showPlaceholder: Boolean?, fitCenter: Boolean?, circleCrop: Boolean?) =
        view.loadImageFromModel(model, showPlaceholder, fitCenter, circleCrop)

    @JvmStatic
    @BindingAdapter("glideUrl", "glidePlaceholder", "glideFitCenter", "glideCircleCrop", requireAll = false)
    fun loadUrl(view: ImageView, url: String?, showPlaceholder: Boolean?, fitCenter: Boolean?, circleCrop: Boolean?) =
        view.loadImageFromString(url, showPlaceholder, fitCenter, circleCrop)
}
